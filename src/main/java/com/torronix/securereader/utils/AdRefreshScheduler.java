/*
 * Keeps two self-repeating timers that pull the ad list and the apps info from SecureReaderApi and
 * store each result in AppAdDataStore. Each schedule method cancels its earlier timer, then starts
 * a one-shot task whose delay depends on whether the last fetch succeeded. The success and failure
 * callbacks call the same method again, so a single call starts a chain that continues
 * indefinitely. The ad chain and the apps chain run independently of each other.
 */
package com.torronix.securereader.utils;

import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.model.AppsInfo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务管理类
 */
public class AdRefreshScheduler {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms between apps-info fetches after a success.
     */
    public long appsRefreshMillis = 30 * 60 * 1000; // 30 minutes
    /**
     * 60 minutes, 3,600,000 ms, between ad fetches after a success.
     */
    public long adRefreshMillis = 60 * 60 * 1000;
    /**
     * Shared by both chains; after a failure the next attempt comes 30 s later instead of the full
     * interval.
     */
    public long retryDelayMillis = 30 * 1000;

    public Timer appTimer;
    public Timer adTimer;

    /**
     * The holder class is initialised on first use, so the singleton is created lazily and safely
     * across threads by class loading.
     */
    public static class InstanceHolder {
        public static final AdRefreshScheduler INSTANCE = new AdRefreshScheduler();

        public static AdRefreshScheduler getInstance() {
            return INSTANCE;
        }
    }

    public static AdRefreshScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Passing false makes the first fetch run after 30 s, and passing true makes it run after the
     * full hour.
     */
    public void scheduleAdRefresh(boolean isSuccess) {
        // 每60分钟调用一次广告接口，更新数据
        if (adTimer != null) {
            // Cancelling first ensures only one ad timer is pending.
            adTimer.cancel();
        }

        // A cancelled Timer cannot accept new tasks, so each round creates a new one.
        adTimer = new Timer();
        adTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                SecureReaderApi.getInstance().loadAds(new SecureReaderApi.ResultCallback<List<AdInfo>>() {
                    @Override
                    public void onSuccess(List<AdInfo> response) {
                        AppAdDataStore.getInstance().setAdList(response);
                        scheduleAdRefresh(true);
                    }

                    @Override
                    public void onFailure() {
                        scheduleAdRefresh(false);
                    }
                });
            }

        }, isSuccess ? adRefreshMillis : retryDelayMillis);
    }

    public void scheduleAppRefresh(boolean isSuccess) {
        if (appTimer != null) {
            appTimer.cancel();
        }
        appTimer = new Timer();
        appTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                SecureReaderApi.getInstance().fetchAppsInfo(new SecureReaderApi.ResultCallback<AppsInfo>() {
                    @Override
                    public void onSuccess(AppsInfo response) {
                        AppAdDataStore.getInstance().setAppsInfo(response);
                        scheduleAppRefresh(true);
                    }
                    @Override
                    public void onFailure() {
                        scheduleAppRefresh(false);
                    }
                });
            }
        }, isSuccess ? appsRefreshMillis : retryDelayMillis);
    }

}
