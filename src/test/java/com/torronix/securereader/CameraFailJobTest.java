package com.torronix.securereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.torronix.securereader.composes.CameraFailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.loader.AdManager;

/** Job 13: the camera-fail screen, started by an explicit intent after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CameraFailJobTest extends JobTestBase {
    @Test
    public void opensAsksForItsNativeAdAndLeavesThroughTheOpenAd() throws Exception {
        Activity hub = AppDriver.hub();
        // No ad list, as the app runs here: the native ad answers none, so its frame and both lines go.
        Activity screen = AppDriver.start(new Intent(hub, CameraFailActivity.class).putExtra("scanType", "ocr"));
        assertNotNull(screen.findViewById(R.id.reportLayout));
        for (int id : new int[]{R.id.nativeAdFrame, R.id.nativeLineTop, R.id.nativeLineBottom}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        AppDriver.click(screen, R.id.leftArrow);
        assertTrue(screen.isFinishing());

        // Seats 487 and 647 due (with the native loader's seat 488): the loader is asked for 647, the SDK answers no fill.
        giveAds("[{adsSeat:487,advId:'i',showStatus:1,maxPressNum:9,totalRepresentCount:9},"
                + "{adsSeat:647,showStatus:1,maxPressNum:9,totalRepresentCount:9},{adsSeat:18,showStatus:1,maxPressNum:9,totalRepresentCount:9},"
                + "{adsSeat:488,advId:'n',showStatus:1,maxPressNum:9,totalRepresentCount:9}]",
                "{userQuotidianGreatestAdsSlapFigure:9,userDailyLargestAdsExpressData:9}");
        screen = AppDriver.start(new Intent(hub, CameraFailActivity.class));
        assertEquals(647, AdManager.Companion.getInstance().getNativeLoader().getPosition());
        AppDriver.idle(100);
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
