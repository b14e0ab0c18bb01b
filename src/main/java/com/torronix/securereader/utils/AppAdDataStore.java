/*
 * Holds, in memory only, the latest ad list, apps info and a bitmap in a shared singleton.
 * AdRefreshScheduler writes the list and the apps info here, and readers use the getters.
 */
package com.torronix.securereader.utils;

import android.graphics.Bitmap;

import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.model.AppsInfo;

import java.util.List;

public class AppAdDataStore {

    public static class InstanceHolder {
        public static final AppAdDataStore INSTANCE = new AppAdDataStore();

        public static AppAdDataStore getInstance() {
            return INSTANCE;
        }
    }

    public static AppAdDataStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<AdInfo> getAdList() {
        return adList;
    }

    public void setAdList(List<AdInfo> adList) {
        this.adList = adList;
    }

    public List<AdInfo> adList;
    public AppsInfo appsInfo;
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public AppsInfo getAppsInfo() {
        return appsInfo;
    }

    /**
     * Uses a 20 s default when no apps info is loaded yet or its value is 0; otherwise it converts
     * seconds to ms, e.g. 15 gives 15,000.
     */
    public long getNativeRefreshDelayMillis() {
        if (appsInfo == null || appsInfo.getPlacardReinvigorateTime() == 0) {
            return 20 * 1000;
        } else {
            // The 1000L literal makes the multiplication use long arithmetic.
            return 1000L * appsInfo.getPlacardReinvigorateTime();
        }
    }

    public void setAppsInfo(AppsInfo appsInfo) {
        this.appsInfo = appsInfo;
    }
}
