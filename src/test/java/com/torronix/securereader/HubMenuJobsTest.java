/*
 * Checks the hub and the menu screen by tapping each control and reading the intent it starts. The
 * hub test first runs the NotifyService that the hub starts and checks that it posts a foreground
 * notification. It then walks a table of hub buttons, expected screens and "scanType" extras, and
 * after that each quick-create label. The menu test opens the policy and terms pages, the share
 * chooser and the feedback form, then leaves with the back key. Each started() call consumes the
 * next started intent, so the checks must follow the order the app starts screens in.
 */
package com.torronix.securereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.torronix.securereader.composes.AiCreateActivity;
import com.torronix.securereader.composes.CreateActivity;
import com.torronix.securereader.composes.CreateHistoryActivity;
import com.torronix.securereader.composes.FeedActivity;
import com.torronix.securereader.composes.MainActivity;
import com.torronix.securereader.composes.MenuActivity;
import com.torronix.securereader.composes.OcrMainActivity;
import com.torronix.securereader.composes.ScanHistoryActivity;
import com.torronix.securereader.composes.TemplatesActivity;
import com.torronix.securereader.composes.UrlActivity;
import com.torronix.securereader.course.NotifyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-3: the hub's buttons and quick-create list, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class HubMenuJobsTest extends JobTestBase {
    @Test
    public void hubOpensEveryScreenAndRunsNotifyService() throws Exception {
        // Starting the hub also starts NotifyService, which is read back from the next started
        // service below.
        Activity hub = AppDriver.hub();
        // Builds the service from the hub's own start intent, then runs one create and one start
        // command, so the notification comes from the same path the app uses.
        Service service = Robolectric.buildService(NotifyService.class, shadowOf(AppDriver.app()).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // Each row holds the button id, the screen it must start, and the "scanType" extra it must
        // carry; null means no such extra. The four photo tiles share OcrMainActivity and differ
        // only by that extra.
        Object[][] buttons = {{R.id.menu, MenuActivity.class, null}, {R.id.scanHistory, ScanHistoryActivity.class, null},
                {R.id.scanQr, MainActivity.class, null}, {R.id.scanOcr, OcrMainActivity.class, "ocr"},
                {R.id.scanAnimals, OcrMainActivity.class, "animals"}, {R.id.scanFood, OcrMainActivity.class, "food"},
                {R.id.scanPlants, OcrMainActivity.class, "plants"}, {R.id.createHistory, CreateHistoryActivity.class, null},
                {R.id.artStyleQr, AiCreateActivity.class, null}, {R.id.qrTemplates, TemplatesActivity.class, null}};
        for (Object[] button : buttons) {
            AppDriver.click(hub, (int) button[0]);
            Intent intent = started((Class<?>) button[1]);
            assertEquals(button[2], intent.getStringExtra("scanType"));
            // Each started screen is also brought up, so its creation runs as well as the hub's
            // click.
            AppDriver.start(intent);
        }

        // The quick-create items are found by their visible text, so these string ids double as
        // the expected "tag" extra.
        int[] labels = {R.string.facebook, R.string.twitter, R.string.instagram, R.string.youtube, R.string.text,
                R.string.url, R.string.address, R.string.contacts, R.string.message};
        for (int label : labels) {
            tapQuickCreate(hub, label);
            Intent intent = started(CreateActivity.class);
            // The tag is the label's text in the current locale, not the resource id.
            assertEquals(hub.getString(label), intent.getStringExtra("tag"));
            assertTrue(intent.getBooleanExtra("showBack", false));
        }
    }

    @Test
    public void menuPagesShareAndFeedback() throws Exception {
        AppDriver.click(AppDriver.hub(), R.id.menu);
        Activity menu = open(MenuActivity.class);
        // The policy and terms pages both open UrlActivity, so only the page name at the end of
        // the WebView's last URL tells them apart.
        AppDriver.click(menu, R.id.policy);
        assertTrue(shadowOf((WebView) open(UrlActivity.class).findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/privacypolicy.html"));
        AppDriver.click(menu, R.id.terms);
        assertTrue(shadowOf((WebView) open(UrlActivity.class).findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/temrsandconditions.html"));

        // Sharing wraps a plain share intent in a chooser, whose text ends with the app's listing
        // link carrying its package id.
        AppDriver.click(menu, R.id.sharing);
        Intent chooser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.torronix.securereader"));

        AppDriver.click(menu, R.id.feed);
        Activity feed = open(FeedActivity.class);
        // Submitting the empty feedback form must only show the please_enter_1 toast.
        AppDriver.click(feed, R.id.submit);
        assertEquals(feed.getString(R.string.please_enter_1), ShadowToast.getTextOfLatestToast());
        // The back key is sent straight to the menu screen, which must then be finishing.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
    }
}
