package com.torronix.securereader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torronix.securereader.composes.ScanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the app in the Robolectric host as Android's launcher does, goes
 * through the first run as a user would (first language, Save, Go) until the hub is up, and writes a PNG of
 * each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launch();
        int n = 0;
        while (screen != null && !(screen instanceof ScanMainActivity)) {
            AppDriver.shot(screen, ++n + "-" + screen.getClass().getSimpleName());
            AppDriver.idle(2500);
            if (screen.findViewById(R.id.save) != null) AppDriver.click(screen, R.id.save);
            if (screen.findViewById(R.id.go) != null) AppDriver.click(screen, R.id.go);
            Activity next = AppDriver.next();
            for (int i = 0; next == null && i < 30; i++) {
                AppDriver.idle(1000);
                next = AppDriver.next();
            }
            screen = next;
        }
        assertTrue("the hub is up", screen instanceof ScanMainActivity);
        AppDriver.idle(1000);
        AppDriver.shot(screen, ++n + "-" + screen.getClass().getSimpleName());
    }
}
