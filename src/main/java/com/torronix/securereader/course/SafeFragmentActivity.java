/*
 * Subclasses override handleActivityMessage and use the post and cancel helpers to run work by
 * message code on the main thread, with or without a delay. attachBaseContext wraps the context
 * before onCreate, so any resources a screen loads follow the saved language.
 */
package com.torronix.securereader.course;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.torronix.securereader.utils.LocaleManager;

/**
 * Base of every screen: its context carries the saved app language, and a main-looper Handler
 * hands each posted message to handleActivityMessage. Pending messages die with the screen.
 */
public class SafeFragmentActivity extends FragmentActivity {

    /**
     * Returning true means the Handler's own handleMessage is never reached; the activity passed
     * on is this screen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleActivityMessage(this, msg);
        return true;
    });

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(base));
    }

    public void handleActivityMessage(Activity activity, Message msg) {
    }

    public void postEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void postEmptyMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    public void postMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void postMessageDelayed(Message msg, long delay) {
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Removes only messages with this code that are still queued; one already being handled runs
     * to its end.
     */
    public void cancelMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending message and callback, so no delayed message reaches a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
