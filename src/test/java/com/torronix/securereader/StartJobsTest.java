/*
 * Checks the app's start-up routing in a Robolectric host, using AppDriver and helpers inherited
 * from JobTestBase. The first test walks a first launch through Starting, Language and Policy to
 * the hub, checking the saved language, the locale, the privacy link and the extra handed to the
 * hub, then launches again and expects the hub to open straight after Starting. The second test
 * hands the open-ad loader a fake ad whose show fails and expects the start screen to move on to
 * Language anyway. Each test depends on state from its earlier steps (saved preferences, the
 * AdManager instance), so the order of steps matters.
 */
package com.torronix.securereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torronix.securereader.composes.LanguageActivity;
import com.torronix.securereader.composes.PolicyActivity;
import com.torronix.securereader.composes.ScanMainActivity;
import com.torronix.securereader.composes.StartingActivity;
import com.torronix.securereader.utils.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.loader.AdManager;
import ad.loader.SplashAdController;

/** Job 1: first run Starting → Language → Policy → hub; a later run Starting → hub. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobTestBase {
    @Test
    public void firstRunThenLaterRun() throws Exception {
        assertTrue(AppDriver.launch() instanceof StartingActivity);
        AppDriver.idle(2500);
        Activity language = open(LanguageActivity.class);
        ListView list = language.findViewById(R.id.listView);
        // Clicks the second row (position 1); the assertion below expects that row to be Spanish,
        // so reordering the language list breaks this test.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppDriver.click(language, R.id.save);
        assertEquals("SPANISH", PrefsStore.getInstance().getLanguage(language));
        // The locale is checked on the same activity right after Save, so the change must reach
        // its resources at once, not only on the next screen.
        assertEquals("es", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Activity policy = open(PolicyActivity.class);
        // The next screen must show the same language code, proving the choice carries over.
        assertEquals("es", policy.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Registers a fake browser with an https VIEW filter in Robolectric's package manager, so
        // an https link opened from the policy screen resolves to an activity.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(policy.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(policy.getPackageManager()).addIntentFilterForActivity(browser, filter);
        AppDriver.click(policy, R.id.privacy);
        // Takes the next intent that the shadow application recorded as started.
        Intent view = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/privacypolicy.html"));

        AppDriver.click(policy, R.id.go);
        // The default of true means this passes only when the extra is present and false.
        assertFalse(started(ScanMainActivity.class).getBooleanExtra("impression", true));
        assertTrue(policy.isFinishing());

        // Launches again without clearing preferences, so this run counts as a later run.
        AppDriver.launch();
        AppDriver.idle(2500);
        open(ScanMainActivity.class);
    }

    @Test
    public void anOpenAdThatFailsToShowStillLeadsOn() throws Exception {
        giveAds("[{adsSeat:7,advId:'o',showStatus:1,maxPressNum:9,totalRepresentCount:9},{adsSeat:8,showStatus:1,maxPressNum:9,totalRepresentCount:9}]",
                "{userQuotidianGreatestAdsSlapFigure:9,userDailyLargestAdsExpressData:9}");
        AdManager.Companion.getInstance().preloadOpenAd(null);
        SplashAdController loader = AdManager.Companion.getInstance().getOpenAdLoader();
        // Lets work posted by the preload run before the fake ad arrives.
        AppDriver.idle(10);
        // The ad loads before the start screen asks for it, then the SDK cannot show it.
        loader.requestListener.onAdLoaded(new AppOpenAd() {
            FullScreenContentCallback callback;
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) {}
            // Fails at once through the stored callback, imitating the SDK refusing to show.
            @Override public void show(Activity activity) { callback.onAdFailedToShowFullScreenContent(new AdError("Not shown.")); }
        });
        Activity start = AppDriver.launch();
        AppDriver.idle(2500);
        started(LanguageActivity.class);
        // The start screen must finish even though the ad never showed.
        assertTrue(start.isFinishing());
    }
}
