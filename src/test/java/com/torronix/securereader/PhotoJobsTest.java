/*
 * Runs the photo jobs from the hub's OCR, animals, food and plants tiles through to their result
 * screens. A local Gallery provider answers the album picker with a PNG drawn here, so OCR works
 * on known text. Recognition runs on worker threads, so result() waits for the next started screen
 * before reading it. For classification, the test checks the request body recorded in
 * StandInServer.classifyRequests. One test points StandInServer.CLASSIFY_HOST at an in-process
 * HttpServer whose reply is taken from the static answer field. The test then stops that server to
 * see a dead service fail.
 */
package com.torronix.securereader;

import static com.torronix.securereader.AppDriver.app;
import static com.torronix.securereader.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.StandInServer;

/** The photo jobs: OCR (tip, sample, picked image, script choice, camera) and animals / food / plants. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest extends JobTestBase {
    /** The gallery a picker answers from: MediaStore's DATA column and the file's bytes. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; pick() sets it before each album
         * tap.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and URI, and answers with one row that puts the picked
         * file's path in the DATA column.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {file.getPath()});
            return cursor;
        }
        /**
         * Read-only, so the app can read the image's bytes but not change them.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The JSON body the server in classifyAnswers sends back; each case sets it before its pick.
     */
    private static String answer;

    /** The hub, with the permissions the user allows (notifications, camera, photos). */
    private static Activity hub() throws Exception {
        // Granted before the hub opens, so no permission requests get in the way of the
        // started-screen checks.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        return AppDriver.hub();
    }

    /** Hub → the tile's scan screen. */
    private static Activity open(int tile) throws Exception {
        Activity hub = hub();
        click(hub, tile);
        // AppDriver.next brings up the scan screen that the tile started.
        return AppDriver.next();
    }

    /** The next screen the app starts (waiting for its worker threads), brought up. */
    private static Activity result() throws Exception {
        // The report comes from worker threads, so this polls for up to 30 s and fails the test if
        // no screen was started.
        assertTrue(AppDriver.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 30000));
        return AppDriver.next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A PNG with the given text drawn large in black on white ("" gives a blank image). */
    private static File png(String text) throws Exception {
        // 900×300 with text size 90 drawn at x 40, baseline y 190, which leaves room for "HELLO
        // WORLD" on one line. An empty string leaves the image all white.
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(90);
        canvas.drawText(text, 40, 190, paint);
        // Each call writes a new temp file, so a later pick never reads an earlier image.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the album and answers the picker with the image, as the gallery does. */
    private static void pick(Activity scan, File image) {
        Gallery.file = image;
        Robolectric.setupContentProvider(Gallery.class, "media");
        click(scan, R.id.album);
        Intent request = shadowOf(app()).getNextStartedActivity();
        // The album button must ask for content with ACTION_GET_CONTENT. The result is then
        // delivered to the scan screen as if the user had picked image 1.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    @Test
    public void ocrTipTryItCopyShare() throws Exception {
        Activity scan = open(R.id.scanOcr);
        // The tip shows on the first OCR open. Try it skips the picker and reports the tip_ocr
        // sample text.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.tipLy).getVisibility());
        click(scan, R.id.tryIt);
        Activity report = result();
        assertEquals(app().getString(R.string.tip_ocr), text(report, R.id.ocrReport));
        // Copy must put the exact report text on the clipboard, and share must wrap the same text
        // in a chooser.
        click(report, R.id.copy);
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals(app().getString(R.string.tip_ocr), clipboard.getPrimaryClip().getItemAt(0).getText());
        click(report, R.id.share);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(app().getString(R.string.tip_ocr), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ocrPickedImageAndBlankImage() throws Exception {
        Activity scan = open(R.id.scanOcr);
        // The tip is closed first so that the album button can be reached.
        click(scan, R.id.tipClose);
        pick(scan, png("HELLO WORLD"));
        // The scan screen stays open after a report, so the second pick reuses it. The blank image
        // must land on the error layout with ocr_error.
        assertEquals("HELLO WORLD", text(result(), R.id.ocrReport));
        pick(scan, png(""));
        Activity failed = result();
        assertEquals(View.VISIBLE, failed.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(app().getString(R.string.ocr_error), text(failed, R.id.errorReport));
    }

    @Test
    public void ocrScriptFromPopup() throws Exception {
        Activity scan = open(R.id.scanOcr);
        click(scan, R.id.tipClose);
        // The script list is a popup window. Item 1 must switch the label to chinese before the
        // pick that needs that script.
        click(scan, R.id.languageLy);
        ListView list = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        shadowOf(list).performItemClick(1);
        assertEquals(app().getString(R.string.chinese), text(scan, R.id.language));
        pick(scan, png("你好世界"));
        // Spaces are removed before comparing, so only the characters must match.
        assertEquals("你好世界", text(result(), R.id.ocrReport).replace(" ", ""));
    }

    @Test
    public void classifyTryItSampleAndWikipedia() throws Exception {
        // Registers a browser that handles https VIEW intents, so the search button's intent
        // resolves and is recorded.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, filter);
        // Parallel arrays indexed by i: each tile's sample name and its title.
        int[] tiles = {R.id.scanAnimals, R.id.scanFood, R.id.scanPlants};
        int[] names = {R.string.labuladuo, R.string.apple, R.string.rose};
        int[] titles = {R.string.animal_identified, R.string.fruit_vegetable, R.string.plant_identified};
        Activity hub = hub();
        for (int i = 0; i < 3; i++) {
            click(hub, tiles[i]);
            // Try it shows each tile's sample result without any network call.
            click(AppDriver.next(), R.id.tryIt);
            Activity page = result();
            assertEquals(app().getString(titles[i]), text(page, R.id.title));
            assertEquals(app().getString(names[i]), text(page, R.id.name));
            click(page, R.id.search);
            Intent view = shadowOf(app()).getNextStartedActivity();
            // The search link is the Wikipedia page path followed by the shown name.
            assertEquals("https://en.wikipedia.org/wiki/" + app().getString(names[i]), view.getDataString());
        }
    }

    @Test
    public void classifyPickedPhotoReachesServiceNotRecognised() throws Exception {
        Activity scan = open(R.id.scanAnimals);
        click(scan, R.id.tipClose);
        File image = png("cat");
        pick(scan, image);
        Activity page = result();
        // The expected body is the picked PNG as Base64 without line breaks, URL-encoded, followed
        // by top_num=1&baike_num=1.
        String body = "image=" + URLEncoder.encode(Base64.encodeToString(Files.readAllBytes(image.toPath()),
                Base64.NO_WRAP), "UTF-8") + "&top_num=1&baike_num=1";
        // Only the last recorded request is compared, so requests left by earlier work do not
        // matter.
        assertEquals(body, StandInServer.classifyRequests.get(StandInServer.classifyRequests.size() - 1));
        // An unrecognised photo shows the animal failure name and hides search, but it still shows
        // the picked photo.
        assertEquals(app().getString(R.string.ocr_fail_animal), text(page, R.id.name));
        assertEquals(View.GONE, page.findViewById(R.id.search).getVisibility());
        assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
    }

    @Test
    public void cameraCaptureEndsInErrorPath() throws Exception {
        Activity scan = open(R.id.scanOcr);
        click(scan, R.id.tipClose);
        // After the capture and 1 s of idle time, the dialog it showed must be closed. No screen
        // may have started and the scan screen must stay open.
        click(scan, R.id.takePhoto);
        AppDriver.idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }

    /** A service answer: the per-type "not X" names fail, a real name succeeds, a dead service fails. */
    @Test
    public void classifyAnswers() throws Exception {
        Activity hub = hub();
        // Port 0 lets the system pick a free port, which is then passed to the app through
        // CLASSIFY_HOST.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since the names can be
            // non-ASCII.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        System.setProperty(StandInServer.CLASSIFY_HOST, "http://127.0.0.1:" + server.getAddress().getPort());
        // Each row holds the tile, the name the service returns, and the expected failure string;
        // null marks the one case that must succeed. The first three are the per-type "not X"
        // names, each sent to its own tile.
        Object[][] cases = {
                {R.id.scanAnimals, "非动物", R.string.ocr_fail_animal},
                {R.id.scanFood, "非果蔬食材", R.string.ocr_fail_food},
                {R.id.scanPlants, "非植物", R.string.ocr_fail_plant},
                {R.id.scanAnimals, "Cat", null},
        };
        // Kept outside the loop so that, after the server stops, the last scan screen (animals)
        // can pick again.
        Activity scan = null;
        try {
            for (Object[] c : cases) {
                // The score is sent as a string. For 0.98765 the page must show 98.765 rounded to
                // " 98.77%".
                answer = "{\"result\":[{\"name\":\"" + c[1] + "\",\"score\":\"0.98765\",\"baike_info\":{\"description\":\"Purrs.\"}}]}";
                click(hub, (Integer) c[0]);
                scan = AppDriver.next();
                click(scan, R.id.tipClose);
                pick(scan, png("x"));
                Activity page = result();
                if (c[2] == null) {
                    assertEquals("Cat", text(page, R.id.name));
                    assertTrue(text(page, R.id.percent).endsWith(" 98.77%"));
                    assertEquals("Purrs.", text(page, R.id.description));
                } else {
                    assertEquals(app().getString((Integer) c[2]), text(page, R.id.name));
                }
            }
        } finally {
            // Stopped in finally, so a failed case does not leave the server running for later
            // tests.
            server.stop(0);
        }
        // With the server stopped, the same animals screen must fall back to ocr_fail_animal.
        pick(scan, png("x"));
        assertEquals(app().getString(R.string.ocr_fail_animal), text(result(), R.id.name));
    }
}
