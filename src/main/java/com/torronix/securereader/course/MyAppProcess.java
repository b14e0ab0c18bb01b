package com.torronix.securereader.course;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ad.loader.AdManager;

import com.torronix.securereader.utils.AdRefreshScheduler;
import com.torronix.securereader.utils.CodeRealmManager;
import com.torronix.securereader.utils.PrefsStore;
import com.torronix.securereader.utils.ReaderUtils;

/**
 * The Application. It keeps the app context for the utils, opens the code store, records the
 * install day, starts the ad list and app settings refresh timers (first run after the 30 s
 * retry delay), and hands AdManager the screens that are not the app's own (the ad SDK's).
 */
public class MyAppProcess extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        CodeRealmManager.getInstance().initRealm(this);
        PrefsStore.getInstance().recordInstallDay();
        AdRefreshScheduler.getInstance().scheduleAdRefresh(false);
        AdRefreshScheduler.getInstance().scheduleAppRefresh(false);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (ReaderUtils.Companion.isNotComposeActivity(activity)) {
                    AdManager.Companion.getInstance().getActivities().add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AdManager.Companion.getInstance().getActivities().remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
