package com.torronix.securereader;

import static com.torronix.securereader.AppDriver.app;
import static com.torronix.securereader.AppDriver.click;
import static com.torronix.securereader.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torronix.securereader.composes.ScanReportActivity;
import com.torronix.securereader.model.CodeResult;
import com.torronix.securereader.utils.CodeRealmManager;
import com.torronix.securereader.views.ScanBgView;
import com.torronix.securereader.views.ScanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 4-5: scan a QR code (tip, Try it, album, back, ad fallback) and the scan history. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest extends JobTestBase {

    /** The gallery a user picks from: a documents provider that gives no DATA path, only the stream. */
    public static class Gallery extends ContentProvider {
        /**
         * Registered under "gallery" by openScanner. It answers like a documents provider that has
         * no file path.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row of nulls for whatever columns were asked for, so the app must read the
         * image through openFile.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[p.length]);
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(u.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void tipTryItShowsSampleOnceThenBackLeaves() throws Exception {
        Activity hub = AppDriver.hub();
        click(hub, R.id.scanQr);
        Activity main = AppDriver.next();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tipLy).getVisibility());
        click(main, R.id.tryIt);
        // Try it opens a report showing welcome_use, a space, then app_name.
        assertEquals(main.getString(R.string.welcome_use) + " " + main.getString(R.string.app_name), content(AppDriver.next()));

        click(hub, R.id.scanQr);
        main = AppDriver.next();
        // On the second open the tip stays hidden, so it shows only once.
        assertEquals(View.GONE, main.findViewById(R.id.tipLy).getVisibility());
        click(main, R.id.back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void albumShowsTheCodesTextAndNothingForAnImageWithoutCode() throws Exception {
        Activity main = openScanner();
        // The report shows the decoded text as it is.
        assertEquals("SecureReader album 42", content(pick(main, qr("SecureReader album 42"))));

        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // A plain white image starts no report, so pick returns null, and the scanner stays open.
        assertNull(pick(main, blank));
        assertFalse(main.isFinishing());
    }

    @Test
    public void noAdStillOpensOneReportAndBackKeyLeaves() throws Exception {
        Activity main = openScanner();
        // An ad is due for seat 9, but its load answers "no fill": the screen waits with the
        // scanning dialog, then opens the report once, and the 6 s fallback adds none.
        giveAds("[{adsSeat:9,showStatus:1,maxPressNum:9,totalRepresentCount:9},{adsSeat:487,advId:'x',showStatus:1,maxPressNum:9,totalRepresentCount:9}]",
                "{userQuotidianGreatestAdsSlapFigure:9,userDailyLargestAdsExpressData:9}");
        click(main, R.id.album);
        answerPicker(main, qr("after no ad"));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        idle(7000);
        int reports = 0;
        // Drains every started intent; chooser-style intents may have no component, so those are
        // skipped.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ScanReportActivity.class.getName())) reports++;
        }
        assertEquals(1, reports);

        // The back key goes through dispatchKeyEvent, unlike the back button tapped in the first
        // test.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void historyListsNewestFirstOpensDeletesAndSurvivesRestart() throws Exception {
        Activity main = openScanner();
        pick(main, qr("first code"));
        // The pause keeps the two scans apart in time, so that newest first gives a fixed order.
        idle(1000);
        pick(main, qr("https://example.org/second"));
        CodeRealmManager.getInstance().closeRealm(); // restart: a new Realm instance reads the file

        Activity hub = AppDriver.hub();
        click(hub, R.id.scanHistory);
        Activity history = AppDriver.next();
        ListView list = history.findViewById(R.id.listView);
        assertEquals(Arrays.asList("https://example.org/second", "first code"), contents(list));
        // Row 1 is "first code", since the list is newest first. Opening it must not add a record,
        // so the scan count stays 2.
        shadowOf(list).performItemClick(1);
        assertEquals("first code", content(AppDriver.next()));
        assertEquals(2, CodeRealmManager.getInstance().findByScanState(true).size());

        // Each deletion removes the top row. After both, the empty view and the suggest control
        // replace the list.
        deleteRow(history, list);
        assertEquals(Arrays.asList("first code"), contents(list));
        deleteRow(history, list);
        assertEquals(View.VISIBLE, history.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(history.findViewById(R.id.suggest).isShown());
    }

    /** Hub → Scan QR → close the tip → allow the camera and photos. */
    private static Activity openScanner() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Activity hub = AppDriver.hub();
        click(hub, R.id.scanQr);
        Activity main = AppDriver.next();
        click(main, R.id.tipClose);
        // Grants exactly the permissions the screen asked for, and answers with request code 1,
        // all granted.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(app()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(1, asked, granted);
        shadowOf(app()).clearNextStartedActivities(); // the permission dialog
        return main;
    }

    /** Album → the picker answers with the image; the report that opens (saved to history), or null. */
    private static Activity pick(Activity main, Bitmap image) throws Exception {
        click(main, R.id.album);
        answerPicker(main, image);
        // The wait's result is ignored on purpose: an image without a code times out after 4 s,
        // and next then gives null.
        AppDriver.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 4000);
        return AppDriver.next();
    }

    private static void answerPicker(Activity main, Bitmap image) throws Exception {
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // A nanoTime file name keeps each pick's file separate within the cache dir.
        File file = new File(app().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + file.getPath())));
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes at 300×300 and copies the matrix pixel by pixel, black for set modules, into a
        // bitmap of the same size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return bitmap;
    }

    private static String content(Activity report) {
        // Fails early if the started screen is not a scan report.
        assertTrue(report instanceof ScanReportActivity);
        return ((TextView) report.findViewById(R.id.content)).getText().toString();
    }

    /** Delete mode, select the first row, delete. */
    private static void deleteRow(Activity history, ListView list) {
        click(history, R.id.deleteImg);
        shadowOf(list).performItemClick(0);
        click(history, R.id.deleteTx);
    }

    private static List<String> contents(ListView list) {
        List<String> out = new ArrayList<>();
        // Reads each row's CodeResult content straight from the adapter, in list order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((CodeResult) list.getAdapter().getItem(i)).getContent());
        return out;
    }

    @Test
    public void aFrameSetAtTheRightOrBottomEdgeKeepsItsOffsetInside() {
        // With frameGravity right or bottom and a padding of 10px, a 1000-pixel view must put the
        // frame's edge at 1000 − 10 = 990. Both ScanBgView.mFramingRect and ScanView.frameRect are
        // checked.
        for (String gravity : new String[]{"right", "bottom"}) {
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(com.kathline.barcode.R.attr.frameGravity, gravity)
                    .addAttribute(com.kathline.barcode.R.attr.framePaddingRight, "10px").addAttribute(com.kathline.barcode.R.attr.framePaddingBottom, "10px").build();
            ScanBgView background = new ScanBgView(app(), attrs);
            background.computeFrame(1000, 1000);
            ScanView scan = new ScanView(app(), attrs);
            scan.computeFrame(1000, 1000);
            for (Rect frame : new Rect[]{background.mFramingRect, scan.frameRect}) {
                assertEquals(990, gravity.equals("right") ? frame.right : frame.bottom);
            }
        }
    }
}
