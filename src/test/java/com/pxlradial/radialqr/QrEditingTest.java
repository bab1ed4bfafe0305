/*
 * Checks how MainActivity turns template fields and style controls into the preview QR code, under
 * Robolectric with native graphics so the rendered bitmap can be decoded with ZXing. Each test
 * starts from a set-up, settled activity. type and select change fields or a spinner and settle
 * again, and preview reads the bitmap from the preview ImageView. binarize and modules pass that
 * bitmap to ZXing's reader or detector to read back the text, the error-correction level and the
 * module count per side.
 */
package com.pxlradial.radialqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.Spinner;

import app.cardview.CheckableCardView;
import app.mainui.QrTemplate;
import app.mainui.SaveBitmapTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.detector.Detector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrEditingTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(activity);
    }

    private void type(String... values) throws Exception {
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.fieldsContainer.getChildAt(i)).setText(values[i]);
        }
        TestSupport.settle(activity);
    }

    private void select(Spinner spinner, int position) throws Exception {
        spinner.setSelection(position);
        TestSupport.settle(activity);
    }

    private Bitmap preview() {
        return ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
    }

    private static BinaryBitmap binarize(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied row by row with the bitmap width as stride, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
    }

    private static int modules(Bitmap bitmap) throws Exception {
        // The detector finds the finder patterns and samples the grid, so the sampled matrix's
        // width is the module count per side, 21 for a version 1 code.
        return new Detector(binarize(bitmap).getBlackMatrix()).detect().getBits().getWidth();
    }

    @Test
    public void eachTemplateBuildsItsFieldsAndPayload() throws Exception {
        // Each case gives the template, the values typed into its fields in order and the payload
        // expected from them.
        Object[][] cases = {
            {QrTemplate.TEXT, new String[] {"Hi there"}, "Hi there"},
            {QrTemplate.URL, new String[] {"example.org"}, "https://example.org"},
            {QrTemplate.WIFI, new String[] {"a;b", "p:\"q\\,", "WPA"}, "WIFI:T:WPA;S:a\\;b;P:p\\:\\\"q\\\\\\,;;"},
            {QrTemplate.CONTACT, new String[] {"Ann", "123", "a@b.c"}, "MECARD:N:Ann;TEL:123;EMAIL:a@b.c;;"},
            {QrTemplate.EMAIL, new String[] {"a@b.c", "Hi", "See you"}, "mailto:a@b.c?subject=Hi&body=See%20you"},
            {QrTemplate.SMS, new String[] {"123", "Hi"}, "SMSTO:123:Hi"},
            {QrTemplate.PHONE, new String[] {"123"}, "tel:123"},
            {QrTemplate.GEO, new String[] {"1.5", "2.5"}, "geo:1.5,2.5"},
            {QrTemplate.EVENT, new String[] {"Party", "20270101T090000", "20270101T100000", "Home"},
                "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20270101T090000\nDTEND:20270101T100000\nLOCATION:Home\nEND:VEVENT"},
        };
        for (Object[] each : cases) {
            QrTemplate template = (QrTemplate) each[0];
            select(activity.templateSpinner, template.ordinal());
            assertEquals(template, activity.template);
            // The field keys built for each template match its default map.
            assertEquals(MainActivity.templateDefaults(template).keySet(), activity.collectFieldValues().keySet());
            type((String[]) each[1]);
            assertEquals(each[2], activity.payloadText.getText().toString());
        }
    }

    @Test
    public void typedValuesComeBackOnlyWhileHistoryIsNotEmpty() throws Exception {
        // While history is empty a round trip through URL loses "Typed" and TEXT comes back with
        // its default "Hello"; once an entry exists, "Kept" survives the same round trip.
        type("Typed");
        select(activity.templateSpinner, QrTemplate.URL.ordinal());
        select(activity.templateSpinner, QrTemplate.TEXT.ordinal());
        assertEquals("Hello", activity.collectFieldValues().get("Text"));

        activity.findViewById(R.id.add_history_button).performClick();
        type("Kept");
        select(activity.templateSpinner, QrTemplate.URL.ordinal());
        select(activity.templateSpinner, QrTemplate.TEXT.ordinal());
        assertEquals("Kept", activity.collectFieldValues().get("Text"));
    }

    @Test
    public void editingRefreshesThePreviewReusesTheCacheAndDropsStaleRenders() throws Exception {
        ((EditText) activity.fieldsContainer.getChildAt(0)).setText("Live text");
        // setText only posts refreshTask to the handler, and nothing renders until settle runs it.
        assertTrue(activity.handler.hasCallbacks(activity.refreshTask));
        TestSupport.settle(activity);
        assertEquals("Live text", activity.payloadText.getText().toString());
        assertEquals("Live text", new QRCodeReader().decode(binarize(preview())).getText());
        assertEquals("QR code ready", activity.statusText.getText().toString());

        Bitmap shown = preview();
        // Rescheduling with unchanged content reuses the same bitmap object and the status reports
        // it as cached.
        activity.scheduleRefresh();
        TestSupport.settle(activity);
        assertSame(shown, preview());
        assertEquals("QR code ready (cached)", activity.statusText.getText().toString());

        Bitmap stale = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A task with a generation one below renderGeneration is stale: it recycles its bitmap and
        // leaves both the preview and currentQr untouched.
        new SaveBitmapTask(activity, activity.renderGeneration - 1, stale, "Old", "old", activity.exportSettings).run();
        assertTrue(stale.isRecycled());
        assertSame(shown, preview());
        assertEquals("Live text", activity.currentQr);
    }

    @Test
    public void blankOrTooLongContentClearsThePreviewAndDisablesActions() throws Exception {
        // 2000 'x' characters, more than fits at the level in effect.
        String tooLong = new String(new char[2000]).replace('\0', 'x');
        for (String content : new String[] {"  ", tooLong}) {
            // Typing "Hello" first on each pass means every case starts from a shown preview.
            type("Hello");
            type(content);
            assertNull(activity.previewImage.getDrawable());
            assertNull(activity.currentQr);
            for (int id : new int[] {R.id.add_history_button, R.id.share_button, R.id.save_button}) {
                assertFalse(activity.findViewById(id).isEnabled());
            }
            // No refresh is left pending after blank or oversized content.
            assertFalse(activity.handler.hasCallbacks(activity.refreshTask));
        }
        // The status text comes from the last case, the oversized one.
        assertEquals("Too much content for a QR code at this error correction level", activity.statusText.getText().toString());
    }

    @Test
    public void swatchesSwitchAndLevelRedrawThePreview() throws Exception {
        activity.foregroundRow.getChildAt(2).performClick();
        activity.backgroundRow.getChildAt(1).performClick();
        TestSupport.settle(activity);
        assertEquals(MainActivity.FOREGROUND_COLORS[2], activity.foregroundColor);
        assertTrue(((CheckableCardView) activity.foregroundRow.getChildAt(2)).checked);
        assertFalse(((CheckableCardView) activity.foregroundRow.getChildAt(0)).checked);
        // Pixel (0, 0) lies in the quiet zone, so it has the background color.
        assertEquals(MainActivity.BACKGROUND_COLORS[1], preview().getPixel(0, 0));

        // The corner of the first timing module (8, 6) is background with dots and foreground with squares.
        int modules = modules(preview());
        // The width is split over the modules plus a four-module quiet zone on each side, and the
        // leftover is centred. For a 1024 px preview with 29 modules: cell 27, margin (1024 - 783)
        // / 2 = 120, x = 120 + 216 + 1 = 337, y = 120 + 162 + 1 = 283; the +1 samples just inside
        // the module's corner.
        int cell = preview().getWidth() / (modules + 8);
        int margin = (preview().getWidth() - cell * modules) / 2;
        int x = margin + 8 * cell + 1;
        int y = margin + 6 * cell + 1;
        assertEquals(MainActivity.BACKGROUND_COLORS[1], preview().getPixel(x, y));
        activity.roundedModulesSwitch.performClick();
        TestSupport.settle(activity);
        assertEquals(MainActivity.FOREGROUND_COLORS[2], preview().getPixel(x, y));

        // The longer payload needs more modules at the current level, and switching to spinner
        // position 0 must give fewer modules and a decoded level of "L".
        type("A payload long enough to need a larger code at a higher error correction level");
        int highModules = modules(preview());
        select(activity.errorCorrectionSpinner, 0);
        assertEquals("L", new QRCodeReader().decode(binarize(preview())).getResultMetadata()
                .get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        assertTrue(modules(preview()) < highModules);
    }

    @Test
    public void exportSizeSeekBarSetsTheLabelAndExportWidth() throws Exception {
        // Progress 2 sets both the label and the export bitmap width to 2048.
        activity.exportSizeSeekBar.setProgress(2);
        assertEquals("Export: 2048 px", activity.exportSizeText.getText().toString());
        assertEquals(2048, activity.createExportBitmap(activity.currentQr).getWidth());
    }
}
