package com.torronix.securereader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torronix.securereader.composes.CreateActivity;
import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.model.AppsInfo;
import com.torronix.securereader.utils.AppAdDataStore;
import com.torronix.securereader.utils.PrefsStore;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import ad.loader.AdManager;

/** Robolectric keeps one sandbox for many tests: the app's singletons are made new, as in a new process. */
abstract class JobTestBase {
    @Before
    public void newProcess() {
        PrefsStore.getInstance().prefs = null;
        AppAdDataStore.getInstance().adList = null;
        AppAdDataStore.getInstance().appsInfo = null;
        AdManager.SingletonHolder.INSTANCE.setInstance(new AdManager());
    }

    /** The ad list and daily limits the app would get from its server, as JSON. */
    static void giveAds(String adList, String appsInfo) {
        Gson gson = new Gson();
        AppAdDataStore.getInstance().setAdList(Arrays.asList(gson.fromJson(adList, AdInfo[].class)));
        AppAdDataStore.getInstance().setAppsInfo(gson.fromJson(appsInfo, AppsInfo.class));
    }

    /** The last screen the app started, checked to be the given one. */
    static Intent started(Class<?> screen) {
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return (T) AppDriver.start(started(screen));
    }

    /** Taps the hub's quick-create item that shows this label. */
    static void tapQuickCreate(Activity hub, int label) {
        ArrayList<View> found = new ArrayList<>();
        hub.findViewById(R.id.recyclerView).findViewsWithText(found, hub.getString(label), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    /** The Text form opened from the hub, filled in. */
    static CreateActivity textForm(Activity hub, String text) throws Exception {
        tapQuickCreate(hub, R.string.text);
        CreateActivity form = open(CreateActivity.class);
        AppDriver.idle(100);
        ((EditText) form.findViewById(R.id.ed_tx)).setText(text);
        return form;
    }

    /** Save on a report whose permission request is interrupted, so the system gives no results: nothing is saved or said. */
    static void interruptedSaveDoesNothing(Activity report) {
        int toasts = ShadowToast.shownToastCount();
        AppDriver.click(report, R.id.save);
        // The system's permission screen that the request opens; the user leaves it without an answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        report.onRequestPermissionsResult(shadowOf(report).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
