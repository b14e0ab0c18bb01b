/*
 * Stores app state in the private SharedPreferences file "safeqrreader": the install day, the
 * rate-prompt state, keys that expire after a time, boolean flags, daily ad counters for each
 * seat, the language and a daily count. Each write is committed synchronously. Daily values stay
 * valid only while their stored date string matches today's date, and then start again from zero.
 */
package com.torronix.securereader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.torronix.securereader.course.MyAppProcess;
import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.model.SafeAdCount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PrefsStore {

    public SharedPreferences prefs;

    public static class InstanceHolder {
        public static final PrefsStore INSTANCE = new PrefsStore();

        public static PrefsStore getInstance() {
            return INSTANCE;
        }
    }

    public static PrefsStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Opens the file lazily through the application context. Both overloads share this cached
     * field, so whichever is called first creates the instance.
     */
    public final SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = MyAppProcess.appContext.getSharedPreferences("safeqrreader", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * The Context variant lets callers run before MyAppProcess.appContext is available.
     */
    public final SharedPreferences getPrefs(Context context) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences("safeqrreader", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    @SuppressLint("SimpleDateFormat")
    public void recordInstallDay() {
        String installDay = getPrefs().getString("installDay", null);
        if (installDay == null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = simpleDateFormat.format(new Date());
            getPrefs().edit().putString("installDay", format).commit();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public boolean shouldShowRate() {
        boolean showRate = getPrefs().getBoolean("showRate", false);
        if (showRate) {
            return false;
        }

        String installDay = getPrefs().getString("installDay", null);
        if (installDay == null) {
            return false;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        return !installDay.equals(format);
    }

    public void markRateShown() {
        getPrefs().edit().putBoolean("showRate", true).commit();
    }

    /**
     * Stores the save time next to the key so getBaiduKey can expire it.
     */
    public void setBaiduKey(String key) {
        getPrefs().edit().putString("baiduKey", key).commit();
        getPrefs().edit().putLong("baiduKeySaveTime", System.currentTimeMillis()).commit();
    }

    public void setReferrer(String ref) {
        getPrefs().edit().putString("referrer", ref).commit();
        getPrefs().edit().putLong("referrerSaveTime", System.currentTimeMillis()).commit();
    }

    public String getBaiduKey() {
        long keySaveTime = getPrefs().getLong("baiduKeySaveTime", 0);
        long currTime = System.currentTimeMillis();
        // 20 days = 1,728,000,000 ms, which still fits in an int. A key never saved has time 0, so
        // it counts as expired.
        long maxAge = 20 * 24 * 3600 * 1000;
        if (currTime - keySaveTime > maxAge) {
            return null;
        } else {
            return getPrefs().getString("baiduKey", null);
        }
    }

    public String getReferrer() {
        long keySaveTime = getPrefs().getLong("referrerSaveTime", 0);
        long currTime = System.currentTimeMillis();
        // 85 days = 7,344,000,000 ms exceeds the int range, so the 85L literal keeps the
        // arithmetic in long.
        long maxAge = 85L * 24 * 3600 * 1000;
        if (currTime - keySaveTime > maxAge) {
            return null;
        } else {
            return getPrefs().getString("referrer", null);
        }
    }

    /**
     * Unknown keys read as false.
     */
    public boolean getFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public void setFlag(String key, boolean flag) {
        getPrefs().edit().putBoolean(key, flag).commit();
    }

    /**
     * Adds one click or one show to today's counter for seat 0, which holds totals across seats,
     * and to the given seat's counter, then saves both and logs the counts.
     */
    public void trackAdEvent(int seatId, String pos, boolean isClick) {
        ReaderUtils.Companion.logDebug("");
        SafeAdCount total = getSafeAdCount(0);
        SafeAdCount curr = getSafeAdCount(seatId);
        AdInfo adInfo = ad.loader.AdPolicy.AdSlotChecker.findAdInfoBySeat(seatId);
        if (isClick) {
            total.setClickNum(total.getClickNum() + 1);
            curr.setClickNum(curr.getClickNum() + 1);

            ReaderUtils.Companion.logDebug("点击" + pos + " : 总次数 " + total.getClickNum());
            ReaderUtils.Companion.logDebug(adInfo.getTag() + ":" + curr.getClickNum());
        } else {
            total.setShowNum(total.getShowNum() + 1);
            curr.setShowNum(curr.getShowNum() + 1);

            ReaderUtils.Companion.logDebug("展示" + pos + " : 总次数 " + total.getShowNum());
            ReaderUtils.Companion.logDebug(adInfo.getTag() + " : " + curr.getShowNum());
        }

        getPrefs().edit().putString("adseat_" + 0, new Gson().toJson(total)).commit();
        getPrefs().edit().putString("adseat_" + seatId, new Gson().toJson(curr)).commit();


        // This list is used only for logging the other seats' counts, and seats with a zero count
        // are skipped.
        List<Integer> adSeatList = Arrays.asList(7, 8, 19, 18, 16, 17, 20, 21, 107, 10, 9, 78, 77, 353, 356, 354, 355, 235, 475, 476, 477, 502,503);
        for (Integer seat : adSeatList) {
            if (seat == seatId) {
                continue;
            }

            SafeAdCount temp = getSafeAdCount(seat);
            int num = isClick ? temp.getClickNum() : temp.getShowNum();
            if (num != 0) {
                AdInfo info = ad.loader.AdPolicy.AdSlotChecker.findAdInfoBySeat(seat);
                ReaderUtils.Companion.logDebug(info.getTag() + " : " + num);
            }
        }
        ReaderUtils.Companion.logDebug("");
    }

    @SuppressLint("SimpleDateFormat")
    public SafeAdCount getSafeAdCount(int seatId) {
        String key = "adseat_" + seatId;
        Gson gson = new Gson();
        SafeAdCount safeAdCount = gson.fromJson(getPrefs().getString(key, null), new TypeToken<SafeAdCount>() {
        }.getType());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(new Date());
        if (safeAdCount == null || safeAdCount.getKey() == null || !safeAdCount.getKey().equals(format)) {
            safeAdCount = new SafeAdCount();
            safeAdCount.setKey(format);
            safeAdCount.setClickNum(0);
            safeAdCount.setShowNum(0);

            getPrefs().edit().putString(key, new Gson().toJson(safeAdCount)).commit();
        }

        return safeAdCount;
    }

    public void setLanguage(Context context,String languageName) {
        getPrefs(context).edit().putString("languageKey", languageName).commit();
    }

    public String getLanguage(Context context) {
        // Defaults to "ENGLISH" when no language has been saved.
        return getPrefs(context).getString("languageKey", "ENGLISH");
    }

    @SuppressLint("SimpleDateFormat")
    public int getAiQrNumber() {
        String day = getPrefs().getString("aiQrNumberDay", null);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(new Date());
        if (day != null && day.equals(format)) {
            return getPrefs().getInt("aiQrNumber", 0);
        }

        return 0;
    }

    @SuppressLint({"SimpleDateFormat", "ApplySharedPref"})
    public void incrementAiQrNumber() {
        // The count is read before the day is rewritten, so a count from an earlier day restarts
        // at 0 and 1 is saved.
        int number = getAiQrNumber();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(new Date());
        getPrefs().edit().putString("aiQrNumberDay", format).commit();
        getPrefs().edit().putInt("aiQrNumber", number + 1).commit();
    }
}
