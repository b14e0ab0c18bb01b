/*
 * Drives QR code creation and the create history from the hub under Robolectric, the way a user
 * would. Each test starts from a fresh hub. type(i) taps the hub's quick-create entry at position
 * i, create(...) taps create and returns the screen it opens, and history() reads the stored
 * created rows from CodeRealmManager. Codes are checked by decoding either the drawn view or a
 * saved PNG with ZXing, so assertions hold on what the screen shows, not only on intent extras.
 */
package com.torronix.securereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torronix.securereader.composes.CreateActivity;
import com.torronix.securereader.composes.CreateReportActivity;
import com.torronix.securereader.model.CodeResult;
import com.torronix.securereader.utils.CodeRealmManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 6 (create a QR code) and job 7 (create history), from the hub as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class CreateJobsTest extends JobTestBase {
    // The hub's quick-create list: Facebook, Twitter, Instagram, YouTube, Text, URL, Address, Contacts, Message.
    private static final int TEXT = 4, URL = 5, ADDRESS = 6, CONTACTS = 7, MESSAGE = 8;
    /**
     * Set again by openHub before each test, so no test sees another's screens.
     */
    private Activity hub;

    @Before
    public void openHub() throws Exception {
        hub = AppDriver.hub();
    }

    @Test
    public void hubTypesOpenTheirFields() throws Exception {
        // The field each quick-create position shows: the first six share the single text field,
        // and the last three have their own layouts.
        int[] field = {R.id.ed_tx, R.id.ed_tx, R.id.ed_tx, R.id.ed_tx, R.id.ed_tx, R.id.ed_tx,
                R.id.layout_address, R.id.layout_contact, R.id.layout_message};
        String[] given = {"https://www.facebook.com/", "https://www.twitter.com/", "https://www.instagram.com/",
                "https://www.youtube.com/", "", "https://"};
        for (int i = 0; i < field.length; i++) {
            Activity create = type(i);
            assertEquals(View.VISIBLE, create.findViewById(field[i]).getVisibility());
            // Only the six single-field types have a prefill to check.
            if (i < given.length) assertEquals(given[i], text(create, R.id.ed_tx));
            create.finish();
        }
    }

    @Test
    public void urlWithTemplateColourAndTitleGivesReadableCodeAndOneHistoryRow() throws Exception {
        // Covers a template, a colour and a custom title in one creation, then checks the drawn
        // code, its colour and the stored row.
        Activity create = type(URL);
        ((EditText) create.findViewById(R.id.ed_tx)).setText("https://example.com/a?b=1");
        ((ViewGroup) create.findViewById(R.id.horizontalLayout)).getChildAt(12).performClick();
        // Template 12 was tapped just above. color3 picks the third colour, stored as colorIndex 2
        // and drawn as 0xFF7B61FF.
        AppDriver.click(create, R.id.color3);
        // The title row opens a rename dialog; confirming sets the name that the report shows and
        // the history stores.
        AppDriver.click(create, R.id.layout_title);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("My link");
        rename.findViewById(R.id.confirm).performClick();
        Activity report = create(create);
        assertTrue(report instanceof CreateReportActivity);
        assertEquals("My link", text(report, R.id.title));
        // The code view is drawn to a bitmap and decoded, so the check is on what appears on
        // screen.
        assertEquals("https://example.com/a?b=1", decode(report.findViewById(R.id.code)));
        Bitmap code = ((BitmapDrawable) ((ImageView) report.findViewById(R.id.code_bit)).getDrawable()).getBitmap();
        // darkest samples the diagonal, which crosses code modules, so it finds the module colour.
        assertEquals(0xFF7B61FF, darkest(code));
        List<CodeResult> rows = history();
        // One create gives exactly one history row, marked as not scanned.
        assertEquals(1, rows.size());
        assertEquals("My link", rows.get(0).getName());
        assertEquals(12, rows.get(0).getTypeIndex());
        assertEquals(2, rows.get(0).getColorIndex());
        assertFalse(rows.get(0).isScan());
    }

    @Test
    public void contactsCodeReadsAsNamePhoneEmail() throws Exception {
        Activity create = type(CONTACTS);
        // Arguments come as pairs of field id and text; the code joins them as labelled lines in
        // name, phone, email order.
        fill(create, R.id.ed_name, "Ann Lee", R.id.ed_dianhua, "+44 20 7946 0958", R.id.ed_email, "ann@example.org");
        Activity report = create(create);
        assertEquals("Name: Ann Lee\nPhone: +44 20 7946 0958\nEmail: ann@example.org",
                decode(report.findViewById(R.id.code)));
    }

    @Test
    public void contentStringPerTagAndEmptySingleFields() throws Exception {
        // Positions 0 to 5 use the single text field. Clearing it and tapping create must show
        // exactly one toast and start nothing.
        for (int i = 0; i <= URL; i++) {
            Activity create = type(i);
            ((EditText) create.findViewById(R.id.ed_tx)).setText("");
            int toasts = ShadowToast.shownToastCount();
            AppDriver.click(create, R.id.create);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertNull(AppDriver.next());
            create.finish();
        }
        // None of the empty attempts reached the history.
        assertTrue(history().isEmpty());
        Activity create = type(ADDRESS);
        fill(create, R.id.ed_city, "Lyon", R.id.ed_street, "2 Rue Neuve", R.id.ed_postal, "69001");
        // Multi-field types join labelled lines with newlines, and the report intent's codeResult
        // holds that string.
        assertEquals("City: Lyon\nStreet: 2 Rue Neuve\nPostal code: 69001", content(create(create)));
        create = type(MESSAGE);
        fill(create, R.id.ed_phone, "555 0100", R.id.ed_message, "See you at 6");
        assertEquals("Phone: 555 0100\nMessage: See you at 6", content(create(create)));
        create = type(0);
        ((EditText) create.findViewById(R.id.ed_tx)).append("some.page");
        assertEquals("https://www.facebook.com/some.page", content(create(create)));
    }

    @Test
    public void savedPngReadsBackAndShareOffersItThroughTheFileProvider() throws Exception {
        Activity create = type(TEXT);
        ((EditText) create.findViewById(R.id.ed_tx)).setText("Saved code");
        Activity report = create(create);
        // Runs without READ_MEDIA_IMAGES; the grant that follows lets the real save go ahead.
        interruptedSaveDoesNothing(report);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppDriver.click(report, R.id.save);
        assertEquals("Saved to Pictures", ShadowToast.getTextOfLatestToast());
        File png = null;
        // Picks the newest file whose name starts with Text, because Pictures may hold other
        // saves; >= lets a file with an equal timestamp replace the pick.
        for (File f : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (f.getName().startsWith("Text") && (png == null || f.lastModified() >= png.lastModified())) png = f;
        }
        assertEquals("Saved code", decode(BitmapFactory.decodeFile(png.getPath())));

        AppDriver.click(report, R.id.share);
        Intent chooser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share Uri maps the saved file under the provider's pictures path and keeps its file
        // name.
        assertEquals("content://com.torronix.securereader.fileProvider/pictures/" + png.getName(), uri.toString());
        // Opening the Uri through the content resolver shows the provider serves the same PNG that
        // was saved.
        try (InputStream in = report.getContentResolver().openInputStream(uri)) {
            assertEquals("Saved code", decode(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void historyListsReopensDeletesSelectionAndShowsEmptyState() throws Exception {
        // Creates two text codes, with idle(5) advancing app time between them; the list then
        // shows the later one first.
        for (String s : new String[]{"first", "second"}) {
            Activity create = type(TEXT);
            ((EditText) create.findViewById(R.id.ed_tx)).setText(s);
            create(create).finish();
            AppDriver.idle(5);
        }
        AppDriver.click(hub, R.id.createHistory);
        Activity list = AppDriver.next();
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(2, listView.getAdapter().getCount());
        CodeResult newest = (CodeResult) listView.getAdapter().getItem(0);
        assertEquals("second", newest.getContent());

        // Tapping a row reopens its report without adding a row, so the count is still 2
        // afterwards.
        shadowOf(listView).performItemClick(0);
        Activity report = AppDriver.next();
        assertEquals(newest.getName(), text(report, R.id.title));
        assertEquals("second", decode(report.findViewById(R.id.code)));
        report.finish();
        assertEquals(2, history().size());

        // deleteImg enters selection mode. Selecting row 1, the older "first", and tapping
        // deleteTx removes only that row.
        AppDriver.click(list, R.id.deleteImg);
        shadowOf(listView).performItemClick(1);
        AppDriver.click(list, R.id.deleteTx);
        List<String> left = new ArrayList<>();
        for (CodeResult r : history()) left.add(r.getContent());
        assertTrue(left.contains("second") && !left.contains("first"));
        AppDriver.click(list, R.id.deleteImg);
        // Selecting every remaining row and deleting empties the list; the empty view then shows
        // and the title count reads 0.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) shadowOf(listView).performItemClick(i);
        AppDriver.click(list, R.id.deleteTx);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());
        assertEquals("Create history(0)", text(list, R.id.title));

        // The empty state's create button opens CreateActivity on the text field and closes the
        // list.
        AppDriver.click(list, R.id.empty_create);
        Activity create = AppDriver.next();
        assertTrue(create instanceof CreateActivity && list.isFinishing());
        assertEquals(View.VISIBLE, create.findViewById(R.id.ed_tx).getVisibility());
    }

    /** Taps the hub's quick-create entry at the given position; the CreateActivity it opens. */
    private Activity type(int position) throws Exception {
        // Reaches the entry views through the recycler view's first child and that child's first
        // child; each entry's bg view takes the tap.
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) hub.findViewById(R.id.recyclerView)).getChildAt(0)).getChildAt(0);
        items.getChildAt(position).findViewById(R.id.bg).performClick();
        return AppDriver.next();
    }

    /** Taps create; the screen it opens. */
    private static Activity create(Activity create) throws Exception {
        AppDriver.click(create, R.id.create);
        return AppDriver.next();
    }

    private static void fill(Activity a, Object... idText) {
        // Arguments alternate view id and text, so they must come in pairs.
        for (int i = 0; i < idText.length; i += 2) ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String content(Activity report) {
        // The report receives the encoded content string as its codeResult extra.
        return report.getIntent().getStringExtra("codeResult");
    }

    private static List<CodeResult> history() {
        // false selects created codes and leaves scanned ones out.
        return CodeRealmManager.getInstance().findByScanState(false);
    }

    /** The colour of the code's darkest pixel (its modules). */
    private static int darkest(Bitmap b) {
        // Starts from white, the brightest value, so any darker pixel replaces it.
        int best = 0xFFFFFFFF;
        for (int i = 0; i < b.getWidth(); i++) {
            // Only the diagonal (i, i) is sampled, so the bitmap must be at least as tall as it is
            // wide.
            int p = b.getPixel(i, i);
            // Compares pixels by the sum of their blue, green and red bytes. For example,
            // 0xFF7B61FF sums 255+97+123 = 475, against white's 765.
            if ((p & 0xFF) + (p >> 8 & 0xFF) + (p >> 16 & 0xFF) < (best & 0xFF) + (best >> 8 & 0xFF) + (best >> 16 & 0xFF)) best = p;
        }
        return best;
    }

    /** Reads the QR code in what the view draws on screen. */
    private static String decode(View view) throws Exception {
        // The view must already be laid out, because its current width and height size the bitmap.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return decode(b);
    }

    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // TRY_HARDER makes ZXing search more thoroughly, which helps with a code drawn in colour
        // or over a template.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }
}
