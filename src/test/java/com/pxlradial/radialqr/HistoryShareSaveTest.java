/*
 * Checks MainActivity's history list and its share, save and web-page buttons under Robolectric
 * with native graphics, so exported PNGs are real bitmaps. The helpers set the field text,
 * swatches, rounded-module switch, error-correction spinner and export-size seek bar and then
 * settle. Tests press buttons by id and read the list, toasts, started intents, the shadow content
 * resolver and the written files. History is stored in the "history" shared preferences under
 * "entries", so a second activity built in the same test sees what the first one stored.
 */
package com.pxlradial.radialqr;

import static com.pxlradial.radialqr.TestSupport.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.widget.*;

import app.mainui.QrTemplate;
import com.google.android.gms.internal.ads.oq;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryShareSaveTest {
    /**
     * A save is expected to insert at this URI, so registering an output stream for it either
     * captures or breaks the write.
     */
    static final Uri IMAGE = Uri.parse(Media.EXTERNAL_CONTENT_URI + "/1");

    static MainActivity build() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static MainActivity start(String text) throws Exception {
        var a = build();
        set(a, text, 0, 0, true, 3, 1);
        a.rewardedAd = new oq();
        return a;
    }

    /**
     * fg and bg are child indices in the two swatch rows, r is the rounded switch state, ec the
     * error-correction spinner position and size the export seek bar progress; a single settle
     * follows all of them.
     */
    static void set(MainActivity a, String t, int fg, int bg, boolean r, int ec, int size) throws Exception {
        ((EditText) a.fieldsContainer.getChildAt(0)).setText(t);
        a.foregroundRow.getChildAt(fg).performClick();
        a.backgroundRow.getChildAt(bg).performClick();
        a.roundedModulesSwitch.setChecked(r);
        a.errorCorrectionSpinner.setSelection(ec);
        a.exportSizeSeekBar.setProgress(size);
        settle(a);
    }

    static void restore(MainActivity a) throws Exception {
        a.historyList.getChildAt(0).performClick();
        settle(a);
    }

    static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    static void assertListsHi(MainActivity a) {
        assertEquals("Text: Hi", ((TextView) a.historyList.getChildAt(0)).getText().toString());
    }

    static void assertPng(byte[] png) {
        assertEquals(1024, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addListsAndStores() throws Exception {
        var a = start("Hi");
        click(a, R.id.add_history_button);
        assertListsHi(a);
        assertEquals("QR added to history", toast());
        // A newly built activity lists "Hi" as well, so the entry was persisted and not only
        // shown.
        assertListsHi(build());
    }

    @Test
    public void badEntrySkippedBadLevelIsH() throws Exception {
        // Three entries are stored: a bare number, an object with an unknown template and an
        // object with a payload but an unknown level. commit writes them before the activity reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("history", 0).edit().putString("entries",
                "[1,{\"template\":\"NOPE\"},{\"payload\":\"y\",\"errorCorrection\":\"Z\"}]").commit();
        var a = build();
        a.errorCorrection = ErrorCorrectionLevel.L;
        // Only the last entry becomes a row.
        assertEquals(1, a.historyList.getChildCount());
        restore(a);
        // The level starts at L, so reading H after the restore shows that an unknown level falls
        // back to H instead of keeping the current one.
        assertEquals(ErrorCorrectionLevel.H, a.errorCorrection);
    }

    @Test
    public void restoreSameAndOtherTemplate() throws Exception {
        var a = build();
        set(a, "Saved", 2, 1, false, 1, 2);
        click(a, R.id.add_history_button);
        set(a, "Other", 0, 0, true, 3, 0);
        restore(a);
        assertRestored(a);
        set(a, "Other", 0, 0, true, 3, 0);
        // The second pass restores while URL is selected, so the restore must switch back to TEXT
        // and rebuild its fields.
        a.templateSpinner.setSelection(QrTemplate.URL.ordinal());
        settle(a);
        restore(a);
        assertRestored(a);
    }

    static void assertRestored(MainActivity a) {
        assertEquals(QrTemplate.TEXT, a.template);
        assertEquals("{Text=Saved}", a.collectFieldValues().toString());
        assertEquals(0xFF1565C0, a.foregroundColor);
        assertEquals(0xFFFFF8E1, a.backgroundColor);
        assertFalse(a.roundedModulesSwitch.isChecked());
        assertEquals(ErrorCorrectionLevel.M, a.errorCorrection);
        assertEquals(2048, a.exportSize);
        assertEquals("Saved", a.currentQr);
        assertEquals("QR restored", toast());
    }

    @Test
    public void clearEmptiesListAndStore() throws Exception {
        var a = start("Hi");
        click(a, R.id.add_history_button);
        click(a, R.id.clear_history_button);
        assertEquals(0, a.historyList.getChildCount());
        assertEquals("History cleared", toast());
        assertEquals(0, build().historyList.getChildCount());
    }

    @Test
    public void shareSendsPng() throws Exception {
        var a = start("Hi");
        click(a, R.id.share_button);
        // The started activity is a chooser, and its EXTRA_INTENT carries the actual send intent.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.pxlradial.radialqr.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        // The exported file lives in the cache's exports folder, and its bytes must match what the
        // provider URI returns.
        var files = new File(a.getCacheDir(), "exports").listFiles();
        byte[] png = a.getContentResolver().openInputStream(uri).readAllBytes();
        assertArrayEquals(new FileInputStream(files[0]).readAllBytes(), png);
        assertPng(png);
        assertListsHi(a);
    }

    @Test
    public void saveWritesPng() throws Exception {
        var a = start("Hi");
        var out = new ByteArrayOutputStream();
        var resolver = shadowOf(a.getContentResolver());
        resolver.registerOutputStream(IMAGE, out);
        click(a, R.id.save_button);
        var values = resolver.getInsertStatements().get(0).getContentValues();
        // The insert carries the Pictures relative path and the PNG MIME type.
        assertEquals("Pictures", values.get(Media.RELATIVE_PATH));
        assertEquals("image/png", values.get(Media.MIME_TYPE));
        assertPng(out.toByteArray());
        assertEquals("QR saved to Pictures", toast());
        assertListsHi(a);
        // A dialog follows a successful save.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedSaveAddsNothing() throws Exception {
        var a = start("Hi");
        // An unconnected pipe fails writes.
        shadowOf(a.getContentResolver()).registerOutputStream(IMAGE, new PipedOutputStream());
        click(a, R.id.save_button);
        assertEquals("Unable to save", toast());
        // After the failed write the inserted row is deleted, history stays empty and no dialog
        // appears.
        assertEquals(IMAGE, shadowOf(a.getContentResolver()).getDeletedUris().get(0));
        assertEquals(0, a.historyList.getChildCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void webPageOpens() {
        var a = build();
        click(a, R.id.web_page_button);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://qrmaker.example", view.getDataString());
    }

    @Test
    public void blankContentDoesNothing() throws Exception {
        // Whitespace-only content counts as blank: add, share and save show no toast and start no
        // activity.
        var a = start(" ");
        click(a, R.id.add_history_button);
        click(a, R.id.share_button);
        click(a, R.id.save_button);
        assertNull(toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
