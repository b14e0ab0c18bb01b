/*
 * Checks the rules the other job tests lean on: the create screen's delayed fallback and the ad
 * quota and seat checks. giveAds fills AppAdDataStore from JSON, and JobTestBase resets the stores
 * and the AdManager before each test. In the first test the create button waits for an ad and
 * opens the report once, either on the SDK's no-fill answer or on the 6 s fallback. The second
 * test moves PrefsStore's ad counters and reads AdSlotChecker's answers after each step.
 */
package com.torronix.securereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.torronix.securereader.composes.CreateActivity;
import com.torronix.securereader.composes.CreateReportActivity;
import com.torronix.securereader.utils.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.loader.AdManager;
import ad.loader.AdPolicy;
import app.ads.LoadingDialog;

/** The rules the jobs rest on: SafeActivity's delayed messages, and the ad quota and seat checks. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends JobTestBase {
    /**
     * A shorter name for the checker used in every assertion below.
     */
    private static final AdPolicy.AdSlotChecker ADS = AdPolicy.AdSlotChecker;

    @Test
    public void createFallbackIsDeliveredAfterSixSecondsAndCancelledByTheAdAnswer() throws Exception {
        // Seat 10 is on, and seat 487 carries the advId 'unit' that is used for the load.
        giveAds("[{adsSeat:10,showStatus:1,maxPressNum:9,totalRepresentCount:9},{adsSeat:487,advId:'unit',showStatus:1}]",
                "{userQuotidianGreatestAdsSlapFigure:9,userDailyLargestAdsExpressData:9}");
        Activity hub = AppDriver.hub();
        // Clears the screens started while the hub opened, so that started() reads the report.
        shadowOf(AppDriver.app()).clearNextStartedActivities();

        // The seat is on, so create waits for the ad (6 s fallback, loading dialog); the SDK's "no fill" comes first.
        CreateActivity form = textForm(hub, "answered");
        AppDriver.click(form, R.id.create);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The no-fill answer opens the report at once. Idling 7 s, past the 6 s mark, must start
        // nothing more, so the fallback was cancelled.
        assertEquals("answered", started(CreateReportActivity.class).getStringExtra("codeResult"));
        AppDriver.idle(7000);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

        form = textForm(hub, "unanswered");
        form.findViewById(R.id.create).performClick();
        // An ad SDK that never answers this window: only the fallback goes on.
        AdManager.Companion.getInstance().releaseInsertAd();
        // 5900 ms is just short of the fallback, and 200 ms more reaches 6100 ms, past 6000. This
        // brackets the moment the report must open.
        AppDriver.idle(5900);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        AppDriver.idle(200);
        assertEquals("unanswered", started(CreateReportActivity.class).getStringExtra("codeResult"));
    }

    @Test
    public void adQuotaAndSeatChecksFollowTheListAndCounters() throws Exception {
        // Before any apps info is given, there is no daily quota.
        assertFalse(ADS.hasDailyQuota());
        giveAds("[{adsSeat:107,advId:'a',showStatus:1,maxPressNum:1,totalRepresentCount:5},{adsSeat:10,showStatus:0,maxPressNum:5,totalRepresentCount:5},"
                        + "{adsSeat:78,advId:'first',showStatus:1,maxPressNum:5,totalRepresentCount:5},{adsSeat:78,advId:'second',showStatus:0}]",
                "{userQuotidianGreatestAdsSlapFigure:5,userDailyLargestAdsExpressData:2}");
        assertTrue(ADS.hasDailyQuota());
        // Seat 107 is on and listed. Seat 10 is listed with showStatus 0, and seat 9 is not
        // listed, so both are off.
        assertTrue(ADS.isSeatAvailable(107));
        assertFalse(ADS.isSeatAvailable(10));
        assertFalse(ADS.isSeatAvailable(9));
        // With seat 107 available, its ad 'a' is the insert ad chosen.
        assertEquals("a", ADS.findAvailableInsertAd().getAdvId());

        // The true event on seat 107, whose maxPressNum is 1, takes that seat out, so the choice
        // moves to 'first' on seat 78.
        PrefsStore.getInstance().trackAdEvent(107, "insert", true);
        assertFalse(ADS.isSeatAvailable(107));
        assertEquals("first", ADS.findAvailableInsertAd().getAdvId());

        // Two false events on seat 78 end the daily quota, whose apps-info limit here is 2. The
        // seat stays available, since its own totalRepresentCount is 5: the seat check and the
        // daily quota are counted apart.
        PrefsStore.getInstance().trackAdEvent(78, "insert", false);
        assertTrue(ADS.hasDailyQuota());
        PrefsStore.getInstance().trackAdEvent(78, "insert", false);
        assertFalse(ADS.hasDailyQuota());
        assertTrue(ADS.isSeatAvailable(78));
    }
}
