/*
 * Drives the AI art QR flow and the QR template list end to end under Robolectric, starting each
 * test from the hub that AppDriver opens. Helpers open the art form, pick popup rows, read field
 * text and chain the create, loading and report screens. heldLoading and answerOpensAScreen aim
 * the art host at a loopback socket, so a test decides when and whether the reply arrives. The
 * daily creation count lives in PrefsStore, and tests prime it directly to reach the limit or a
 * past day.
 */
package com.torronix.securereader;

import static com.torronix.securereader.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torronix.securereader.composes.*;
import com.torronix.securereader.model.AiImagePrompt;
import com.torronix.securereader.utils.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** AI art QR (form → loading → report, daily limit) and QR templates, driven from the hub. */
@RunWith(RobolectricTestRunner.class)
public class AiArtJobsTest extends JobTestBase {
    /** Notifications are allowed, else the hub asks for them at some point. */
    @Before
    public void allowNotifications() {
        // The grant is made before each test body, so no permission request interrupts a flow that
        // a test is following.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Opens the hub, taps the art style entry and brings up the screen that the tap started; the
     * result is null if nothing was started.
     */
    private static Activity form() throws Exception {
        Activity hub = hub();
        click(hub, R.id.artStyleQr);
        return next();
    }

    /** Taps the row at position in the list of the popup that a tap on anchor opened. */
    private static void pick(Activity a, int anchor, int position) {
        // The tap on the anchor must open a popup, because the list is then taken from
        // Robolectric's most recent popup window.
        click(a, anchor);
        AbsListView list = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.typeList);
        // Builds a fresh row view for the position and clicks it, passing the position as both the
        // item position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs queued main-thread work for 10 ms of app time, so the chosen row reaches the form
        // before the caller reads it.
        idle(10);
    }

    /**
     * Reads a TextView's current text; the view must exist on that screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins type, content, prompt, pattern, step and qr weight with '|', so one assertEquals
     * checks the whole form at once.
     */
    private static String fields(Activity form) {
        return text(form, R.id.type) + "|" + text(form, R.id.content) + "|" + text(form, R.id.prompt) + "|"
                + text(form, R.id.pattern) + "|" + text(form, R.id.step) + "|" + text(form, R.id.qrw);
    }

    /** Create on the form, then the loading screen, then the report it opens when the service answers. */
    private static Activity report(Activity form) throws Exception {
        click(form, R.id.create);
        Activity loading = next();
        // The loading screen starts the report only after the service answers. So this polls real
        // time, up to 10 s, until some activity has been started.
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Activity report = next();
        // The loading screen must be finishing as it hands off, and the screen it starts must be
        // the report.
        assertTrue(loading.isFinishing() && report instanceof AiReportActivity);
        return report;
    }

    /**
     * Copies the bitmap's pixels into an int array and decodes the QR code found there; it throws
     * if no readable code is found.
     */
    private static String decode(Bitmap bmp) throws Exception {
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    /**
     * Taps a view in the most recently shown dialog and lets 10 ms of app time pass so the tap
     * takes effect.
     */
    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(10);
    }

    /**
     * Shared between heldLoading and answerOpensAScreen; the second closes it.
     */
    private static ServerSocket host;

    /** Taps create with the QR-art host pointed at a socket on this machine that holds the request; the loading screen. */
    private static Activity heldLoading(Activity form) throws Exception {
        // Port 0 picks a free port, a backlog of 1 is enough for the one request, and the 10 s
        // timeout bounds the later accept.
        host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        host.setSoTimeout(10000);
        // This property points the app's art requests at the socket just opened, so the request
        // waits here unanswered.
        System.setProperty("securereader.qrArtHost", "http://127.0.0.1:" + host.getLocalPort());
        click(form, R.id.create);
        return next();
    }

    /** Answers the held request with an image URL; whether the app then opens a screen. */
    private static boolean answerOpensAScreen() throws Exception {
        // Closing the server socket with the call frees the port. accept waits at most the 10 s
        // set in heldLoading.
        try (ServerSocket s = host; Socket call = s.accept()) {
            // The reply names an image on loopback port 1. Only whether a screen opens is checked,
            // not whether the picture loads.
            String body = "{\"image_url\":\"http://127.0.0.1:1/late.png\"}";
            call.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nConnection: close\r\n"
                    + "Content-Length: " + body.length() + "\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
            // Shutting output marks the end of the reply; draining the input until the client
            // closes makes sure the app has read it all before polling starts.
            call.shutdownOutput();
            while (call.getInputStream().read() >= 0) { }
        }
        // A reply that opens no screen within 1.5 s counts as dropped.
        return waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 1500);
    }

    @Test
    public void aiArtFromTheFormToTheReportImage() throws Exception {
        Activity form = form();
        // Row 1 of the type popup and row 5 of the pattern popup give the Link type and the rd2
        // pattern asserted below.
        pick(form, R.id.typeLayout, 1);
        pick(form, R.id.patternLayout, 5);
        // Reaches the style tiles through the recycler view's first child and that child's first
        // child; tile 2 gives the regal-galaxy preset asserted below.
        ViewGroup styles = (ViewGroup) ((ViewGroup) ((ViewGroup) form.findViewById(R.id.recyclerView)).getChildAt(0)).getChildAt(0);
        styles.getChildAt(2).findViewById(R.id.bg).performClick();
        // Opening more options brings up the step and weight buttons. step_jia raises the step
        // from its default 16 to 17, and qrw_jian lowers the weight from 1.5 to 1.4.
        click(form, R.id.more_down);
        click(form, R.id.step_jia);
        click(form, R.id.qrw_jian);
        ((EditText) form.findViewById(R.id.content)).setText("https://example.org/ai");
        Activity report = report(form);
        // This is the first creation today, so the stored count reads 1.
        assertEquals(1, PrefsStore.getInstance().getAiQrNumber());
        Intent in = report.getIntent();
        assertEquals("Link|rd2|regal-galaxy|17|1.4", in.getStringExtra("type") + "|" + in.getStringExtra("pattern") + "|"
                + in.getStringExtra("preset") + "|" + in.getStringExtra("step") + "|" + in.getStringExtra("qrw"));
        ImageView image = report.findViewById(R.id.imageUrl);
        // The picture arrives asynchronously; once it is shown, it must decode back to the entered
        // URL.
        assertTrue(waitFor(() -> image.getVisibility() == View.VISIBLE, 10000));
        assertEquals("https://example.org/ai", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void giveUpEndsTheGenerationAndDropsItsReply() throws Exception {
        Activity form = form();
        Activity loading = heldLoading(form);
        // Giving up asks for confirmation. Yes ends the loading screen but leaves the form open
        // beneath it.
        click(loading, R.id.giveUp);
        tapDialog(R.id.yes);
        assertTrue(loading.isFinishing() && !form.isFinishing());
        // The held request is answered only now, after giving up, and its reply must not open the
        // report.
        assertFalse(answerOpensAScreen());
    }

    @Test
    public void aReplyForAnotherRequestIdIsDropped() throws Exception {
        Activity loading = heldLoading(form());
        // Adding 1 to startTime makes the screen's current id differ from the one the pending
        // request was sent with. This test treats startTime as that request id.
        java.lang.reflect.Field startTime = CreateAiLoadingActivity.class.getDeclaredField("startTime");
        startTime.setAccessible(true);
        startTime.setLong(loading, startTime.getLong(loading) + 1);
        assertFalse(answerOpensAScreen());
        // The loading screen stays up, still waiting for a reply that matches its own id.
        assertFalse(loading.isFinishing());
    }

    @Test
    public void reportSavesSharesAndGoesBackToTheForm() throws Exception {
        Activity form = form();
        ((EditText) form.findViewById(R.id.content)).setText("job three");
        Activity report = report(form);
        ImageView image = report.findViewById(R.id.imageUrl);
        assertTrue(waitFor(() -> image.getVisibility() == View.VISIBLE, 10000));
        // Runs before READ_MEDIA_IMAGES is granted; the save below succeeds only after the grant
        // that follows.
        interruptedSaveDoesNothing(report);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(report, R.id.save);
        assertEquals("Saved to Pictures", ShadowToast.getTextOfLatestToast());
        // Takes the first file in Pictures; this relies on the interrupted save having written
        // nothing there.
        File[] saved = android.os.Environment.getExternalStoragePublicDirectory("Pictures").listFiles();
        assertEquals("job three", decode(BitmapFactory.decodeFile(saved[0].getPath())));
        click(report, R.id.share);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share wraps a PNG send intent in a chooser and hands over the file through the app's
        // FileProvider authority.
        assertEquals(Intent.ACTION_CHOOSER + "|image/png|com.torronix.securereader.fileProvider",
                chooser.getAction() + "|" + send.getType() + "|" + ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Try again closes the report and refills the form from it. The report's prompt replaces
        // the typed one, and the pattern, step and weight come back as custom, 16 and 1.5.
        click(report, R.id.tryAgain);
        assertTrue(report.isFinishing());
        assertEquals("Text|job three|" + report.getIntent().getStringExtra("prompt") + "|custom|16|1.5", fields(form));

        click(form, R.id.step_jia);
        report = report(form);
        android.widget.GridView grid = report.findViewById(R.id.gridview);
        int tile = 0; // the shuffled grid's cyberpunk tile, a prompt that only getDefaultPrompts holds
        while (!"cyberpunk".equals(((AiImagePrompt) grid.getAdapter().getItem(tile)).result)) tile++;
        // Tapping a tile puts its title into the form's prompt field; the next create then carries
        // the tile's result as promptResult.
        grid.performItemClick(null, tile, tile);
        idle(10);
        assertEquals("Text|job three|" + ((AiImagePrompt) grid.getAdapter().getItem(tile)).title + "|custom|16|1.5", fields(form));
        click(form, R.id.create);
        assertEquals("cyberpunk", next().getIntent().getStringExtra("promptResult"));
    }

    @Test
    public void theFourthCreationOfTheDayOffersTheTemplates() throws Exception {
        Activity form = form();
        // Three creations today already fill the day's allowance, so the next create is refused.
        for (int i = 0; i < 3; i++) PrefsStore.getInstance().incrementAiQrNumber();
        click(form, R.id.create);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // At the limit, create shows the MaxNumberDialog instead of starting a loading screen.
        assertTrue(dialog instanceof app.ads.MaxNumberDialog && dialog.isShowing());
        // Confirming moves to the templates and closes the form. The count stays at 3 because
        // nothing was created.
        tapDialog(R.id.confirm);
        assertTrue(next() instanceof TemplatesActivity);
        assertTrue(form.isFinishing());
        assertEquals(3, PrefsStore.getInstance().getAiQrNumber());
    }

    @Test
    public void dailyLimitCountsTodayOnlyAndEmptyContentSendsTheDefault() throws Exception {
        Activity form = form();
        // Two earlier creations leave room for one more, so this create still starts the loading
        // screen.
        for (int i = 0; i < 2; i++) PrefsStore.getInstance().incrementAiQrNumber();
        click(form, R.id.create);
        assertEquals(CreateAiLoadingActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Stamping the count with a past day makes it stale. The next create starts a new day and
        // counts 1, despite the stored 3.
        PrefsStore.getInstance().getPrefs().edit().putString("aiQrNumberDay", "20000101").putInt("aiQrNumber", 3).commit();
        click(form, R.id.create);
        Activity loading = next();
        assertEquals(1, PrefsStore.getInstance().getAiQrNumber());
        // The content field was left empty, so the loading screen receives the default text.
        assertEquals("Welcome to Secure QR Reader", loading.getIntent().getStringExtra("content"));
    }

    @Test
    public void aTappedTemplateOpensTheTextFormWithIt() throws Exception {
        Activity hub = hub();
        click(hub, R.id.qrTemplates);
        Activity templates = next();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) templates.findViewById(R.id.recyclerView)).getChildAt(0)).getChildAt(0);
        // Template rows reached through the recycler view's first child and that child's first
        // child.
        assertEquals(31, rows.getChildCount());
        rows.getChildAt(5).findViewById(R.id.image).performClick();
        Activity create = next();
        // 100 ms of app time lets the create form apply the template before its text field is
        // checked.
        idle(100);
        assertEquals(View.VISIBLE, create.findViewById(R.id.ed_tx).getVisibility());
        ((EditText) create.findViewById(R.id.ed_tx)).setText("template");
        click(create, R.id.create);
        Intent result = shadowOf(app()).getNextStartedActivity();
        // The result intent carries the Text tag, the Text type's index 4 and the typed content.
        assertEquals("Text|4|template", result.getStringExtra("tag") + "|" + result.getIntExtra("typeIndex", -1) + "|"
                + result.getStringExtra("codeResult"));
    }
}
