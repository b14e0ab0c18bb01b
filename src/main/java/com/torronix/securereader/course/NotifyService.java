/*
 * onStartCommand builds the notification, so every start rebuilds it and calls startForeground
 * again with id 1, replacing the notification rather than adding a second one. onBind returns
 * null, so clients cannot bind to it.
 */
package com.torronix.securereader.course;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.torronix.securereader.R;

/**
 * The foreground service the hub starts: it shows one quiet notification and stays.
 */
public class NotifyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this);
        // Android 8.0 and later require a channel; creating a channel that already exists on a
        // repeat start is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("notify", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "notify");
        }
        startForeground(1, builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_info))
                .build());
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
