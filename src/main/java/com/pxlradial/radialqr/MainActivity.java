/*
 * Runs the QR editor screen. onCreate binds views, sets up the spinners, seek bar, switch and
 * buttons, reloads history from preferences, builds the default template's fields and schedules a
 * first render. Edits reach scheduleRefresh, which debounces rendering through refreshTask on the
 * main handler. Renders end in showPreview or clearPreview, which also enable or disable the
 * history, share and save buttons. History is a payload-keyed LinkedHashMap mirrored as JSON in
 * the "history" preferences, and ad work runs on a single-thread executor guarded by adRequested
 * and rewardedAd.
 */
package com.pxlradial.radialqr;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.consent_sdk.b7;
import com.google.android.gms.internal.consent_sdk.d;
import com.google.android.gms.internal.consent_sdk.y2_2;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import app.cardview.CheckableCardView;
import app.mainui.ActionClickListener;
import app.mainui.AdLoadCallback;
import app.mainui.ColorClickListener;
import app.mainui.ConsentFormLoader;
import app.mainui.EdgeInsetsHandler;
import app.mainui.ExportSettings;
import app.mainui.ExportSizeSeekListener;
import app.mainui.InputTextWatcher;
import app.mainui.ItemSelectListener;
import app.mainui.MainTaskRunnable;
import app.mainui.QrTemplate;
import app.mainui.RestoreStateClickListener;
import app.mainui.SavedQrState;
import app.mainui.ToggleCheckListener;
import j3.RequestSettings;
import viewcompat.WindowInsetsState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: template fields, live QR preview, colours and options, history, share, save,
 * privacy options and ads.
 */
public class MainActivity extends Activity {
    /**
     * The spinner labels are built in this order, so a spinner position indexes this array.
     */
    public static final ErrorCorrectionLevel[] ERROR_CORRECTION_LEVELS = {
        ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H
    };
    /**
     * Export sizes in pixels; the initial exportSize, 1024, is at index 1.
     */
    public static final int[] EXPORT_SIZES = {512, 1024, 2048, 4096};
    /**
     * Swatch colours for fillColorRow, in row order; a swatch is checked only when it equals the
     * current colour exactly.
     */
    public static final int[] FOREGROUND_COLORS = {0xFF111827, 0xFF000000, 0xFF1565C0, 0xFFC62828, 0xFF2E7D32};
    public static final int[] BACKGROUND_COLORS = {0xFFFFFFFF, 0xFFFFF8E1, 0xFFE3F2FD, 0xFFF1F8E9};
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /** Modules of quiet zone on each side of the code. */
    public static final int QUIET_ZONE = 4;

    public y2_2 consentInfo;
    /**
     * Keyed by payload, so one payload has one entry; putting a payload again replaces its state
     * but keeps its first position in iteration order.
     */
    public Map<String, SavedQrState> history = new LinkedHashMap<>();
    public Map<QrTemplate, Map<String, String>> templateStates = new HashMap<>();
    public QrTemplate template = QrTemplate.TEXT;
    /**
     * True only while buildFields repopulates the inputs.
     */
    public boolean populatingFields;
    public int foregroundColor = -15656921;
    public int backgroundColor = -1;
    public boolean roundedModules = true;
    public ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.H;
    public int exportSize = 1024;
    /**
     * Payload of the preview on screen; null after clearPreview.
     */
    public String currentQr;
    /**
     * Settings of the last shown preview, set by showPreview; exports use these rather than the
     * current options.
     */
    public ExportSettings exportSettings;
    public int renderGeneration;
    /**
     * Saved together with lastBitmap by showPreview, so this key always describes that bitmap.
     */
    public String lastCacheKey;
    public Bitmap lastBitmap;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A single instance, so scheduleRefresh can cancel the pending run with removeCallbacks.
     */
    public final MainTaskRunnable refreshTask = new MainTaskRunnable(this, 2);

    public TextView statusText;
    public TextView exportSizeText;
    public TextView payloadText;
    public Spinner templateSpinner;
    public Spinner errorCorrectionSpinner;
    public SeekBar exportSizeSeekBar;
    public CompoundButton roundedModulesSwitch;
    public FrameLayout adContainer;
    public View contentRoot;
    public ImageView previewImage;
    public LinearLayout fieldsContainer;
    public LinearLayout foregroundRow;
    public LinearLayout backgroundRow;
    public LinearLayout historyList;
    public View privacyButton;
    public View[] actionButtons;

    public i2.BannerView bannerView;
    public oq rewardedAd;
    /**
     * True while a rewarded load is outstanding, so onBannerRequested starts at most one at a
     * time.
     */
    public boolean adRequested;

    /**
     * Views are looked up before anything touches them, history is loaded before
     * refreshHistoryList draws it, and ads start only after the consent request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        contentRoot = findViewById(R.id.content_root);
        statusText = findViewById(R.id.status_text);
        exportSizeText = findViewById(R.id.export_size_text);
        payloadText = findViewById(R.id.payload_text);
        templateSpinner = findViewById(R.id.template_spinner);
        errorCorrectionSpinner = findViewById(R.id.error_correction_spinner);
        exportSizeSeekBar = findViewById(R.id.export_size_seek);
        roundedModulesSwitch = findViewById(R.id.rounded_switch);
        adContainer = findViewById(R.id.ad_container);
        previewImage = findViewById(R.id.qr_preview);
        fieldsContainer = findViewById(R.id.fields);
        foregroundRow = findViewById(R.id.foreground_row);
        backgroundRow = findViewById(R.id.background_row);
        historyList = findViewById(R.id.history_list);
        privacyButton = findViewById(R.id.privacy_button);
        actionButtons = new View[] {
            findViewById(R.id.add_history_button), findViewById(R.id.share_button), findViewById(R.id.save_button)
        };

        // Labels are placed by ordinal, so position n shows the label of QrTemplate.values()[n].
        String[] templateLabels = new String[QrTemplate.values().length];
        for (QrTemplate each : QrTemplate.values()) {
            templateLabels[each.ordinal()] = each.label;
        }
        templateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, templateLabels));
        templateSpinner.setOnItemSelectedListener(new ItemSelectListener(0, this));
        String[] levelLabels = new String[ERROR_CORRECTION_LEVELS.length];
        for (int i = 0; i < levelLabels.length; i++) {
            levelLabels[i] = "Error correction " + ERROR_CORRECTION_LEVELS[i].name();
        }
        errorCorrectionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, levelLabels));
        // Position 3 is H, which matches the initial errorCorrection.
        errorCorrectionSpinner.setSelection(3);
        errorCorrectionSpinner.setOnItemSelectedListener(new ItemSelectListener(1, this));
        exportSizeSeekBar.setOnSeekBarChangeListener(new ExportSizeSeekListener(this));
        exportSizeSeekBar.setProgress(1);
        // The switch is set before its listener is attached, so the initial state fires no
        // callback.
        roundedModulesSwitch.setChecked(roundedModules);
        roundedModulesSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this));
        int[] buttonIds = {
            R.id.web_page_button, R.id.privacy_button, R.id.clear_history_button,
            R.id.add_history_button, R.id.share_button, R.id.save_button
        };
        // Each listener gets its button's index in buttonIds, so reordering the array changes the
        // index a button reports.
        for (int i = 0; i < buttonIds.length; i++) {
            findViewById(buttonIds[i]).setOnClickListener(new ActionClickListener(this, i));
        }
        WindowInsetsState.setOnApplyInsetsListener(contentRoot,
                new EdgeInsetsHandler(this, findViewById(R.id.content), findViewById(R.id.scroll_view), 0));

        try {
            // A missing key reads as an empty array, which gives empty history.
            JSONArray entries = new JSONArray(historyPreferences().getString("entries", "[]"));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject json = entries.optJSONObject(i);
                SavedQrState state = json == null ? null : SavedQrState.fromJson(json);
                // Null and rejected entries are skipped; a repeated payload keeps the later state
                // at the earlier position.
                if (state != null) {
                    history.put(state.payload, state);
                }
            }
        } catch (JSONException e) {
            // Unreadable stored history starts empty.
        }
        // The fields start from the default template's defaults, not from saved input.
        buildFields(templateDefaults(template));
        refreshColorRows();
        refreshHistoryList();
        scheduleRefresh();

        consentInfo = (y2_2) ((b7) d.c(this).h).c();
        ConsentFormLoader consentLoader = new ConsentFormLoader(this);
        // consentLoader fills both listener parameters.
        consentInfo.requestConsentInfoUpdate(this, new RequestSettings(0), consentLoader, consentLoader);
        updateRequestConsentButton();
        if (consentInfo.a()) {
            loadAds();
        }
    }

    /**
     * shutdown stops new tasks but does not interrupt one already running; removing refreshTask
     * keeps a pending render from running after destroy.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refreshTask);
        destroyBanner();
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Rounds to the nearest pixel: 40 dp at density 2.75 gives 110, and 1 dp at 1.5 gives 2.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Renders the QR once the fields have been still for a moment. */
    public void scheduleRefresh() {
        // Removing first keeps only the latest call: three edits 100 ms apart give one render, 250
        // ms after the third.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 250);
    }

    /**
     * Adds one EditText per entry in map order; the key is both hint and tag, and
     * collectFieldValues reads the tag back as the key.
     */
    public void buildFields(Map<String, String> values) {
        populatingFields = true;
        fieldsContainer.removeAllViews();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            EditText field = new EditText(this);
            field.setHint(entry.getKey());
            field.setTag(entry.getKey());
            // The text is set before the watcher is attached, so filling a new field triggers no
            // watcher.
            field.setText(entry.getValue());
            field.addTextChangedListener(new InputTextWatcher(this, 0));
            fieldsContainer.addView(field);
        }
        populatingFields = false;
    }

    /**
     * Every child must be an EditText with a String tag, as buildFields makes them; an empty
     * container gives an empty map.
     */
    public LinkedHashMap<String, String> collectFieldValues() {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
            EditText field = (EditText) fieldsContainer.getChildAt(i);
            values.put((String) field.getTag(), field.getText().toString());
        }
        return values;
    }

    /** Each template's field keys, in order, with their default values. */
    public static Map<String, String> templateDefaults(QrTemplate template) {
        switch (template) {
            case URL:
                return fields("Link", "https://example.com");
            case WIFI:
                return fields("Network name", "Home", "Password", "", "Security", "WPA");
            case CONTACT:
                return fields("Name", "", "Phone", "", "E-mail", "");
            case EMAIL:
                return fields("E-mail", "", "Subject", "", "Message", "");
            case SMS:
                return fields("Phone", "", "Message", "");
            case PHONE:
                return fields("Phone", "");
            case GEO:
                return fields("Latitude", "0.0", "Longitude", "0.0");
            case EVENT:
                return fields("Title", "", "Start", "20270101T090000", "End", "20270101T100000", "Location", "");
            default:
                return fields("Text", "Hello");
        }
    }

    /**
     * Reads alternating keys and values, so fields("A", "1", "B", "") gives {A=1, B=}. An odd
     * count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return values;
    }

    public void showPayload(String payload) {
        payloadText.setText(payload);
    }

    public void clearPreview() {
        // Nulling currentQr makes hasQrContent false until the next showPreview.
        currentQr = null;
        previewImage.setImageDrawable(null);
        statusText.setText("Enter content to make a QR code");
        setActionsEnabled(false);
    }

    /**
     * The colours are ints, rounding is a boolean and the level name holds no |, so putting the
     * payload last keeps keys unambiguous. Colours 1 and 2, rounded modules, level H and payload
     * Hi give 1|2|true|H|Hi. exportSize is not part of the key.
     */
    public static String buildCacheKey(String payload, ExportSettings settings) {
        return settings.foregroundColor + "|" + settings.backgroundColor + "|" + settings.roundedModules + "|"
                + settings.errorCorrection + "|" + payload;
    }

    public void setActionsEnabled(boolean enabled) {
        for (View button : actionButtons) {
            button.setEnabled(enabled);
        }
    }

    /**
     * Throws WriterException when the payload does not fit at the chosen error-correction level.
     */
    public static Bitmap renderQrBitmap(String payload, int sizePx, ExportSettings settings) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        ByteMatrix matrix = Encoder.encode(payload, settings.errorCorrection, hints).getMatrix();
        int width = matrix.getWidth();
        // Whole-pixel modules keep neighbouring squares free of light seams; the rest is quiet zone.
        int cell = sizePx / (width + 2 * QUIET_ZONE);
        // With 25 modules at 512 px, cell = 512 / 33 = 15 and margin = (512 - 375) / 2 = 68, so
        // leftover pixels widen the margin. Below width + 8 px, cell is 0 and the modules have no
        // size.
        int margin = (sizePx - cell * width) / 2;
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(settings.backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(settings.foregroundColor);
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y) == 1) {
                    int left = margin + x * cell;
                    int top = margin + y * cell;
                    // The three finder patterns stay square so that readers can find the code.
                    boolean finder = (x < 7 || x >= width - 7) && y < 7 || x < 7 && y >= width - 7;
                    // The finder test covers the 7 by 7 corners at top left, top right and bottom
                    // left.
                    if (settings.roundedModules && !finder) {
                        // A circle spans one cell, so neighbouring dark modules touch only at a
                        // point.
                        canvas.drawCircle(left + cell / 2f, top + cell / 2f, cell / 2f, paint);
                    } else {
                        canvas.drawRect(left, top, left + cell, top + cell, paint);
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * fresh only chooses the status text; every other step records the inputs behind this bitmap.
     */
    public void showPreview(Bitmap bitmap, String payload, String cacheKey, ExportSettings settings, boolean fresh) {
        previewImage.setImageBitmap(bitmap);
        currentQr = payload;
        lastCacheKey = cacheKey;
        lastBitmap = bitmap;
        exportSettings = settings;
        statusText.setText(fresh ? "QR code ready" : "QR code ready (cached)");
        setActionsEnabled(true);
    }

    /** Ends a render whose payload could not be encoded. */
    public void renderQr() {
        // clearPreview sets its own status text, which the next line overwrites.
        clearPreview();
        statusText.setText("Too much content for a QR code at this error correction level");
    }

    /**
     * Options changed since the last preview are not applied until a new preview is shown.
     */
    public Bitmap createExportBitmap(String payload) throws WriterException {
        return renderQrBitmap(payload, exportSize, exportSettings);
    }

    public static String buildExportFileName() {
        // Locale.US keeps the digits ASCII on any device locale; two exports in the same second
        // get the same name.
        return "qr_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
    }

    /**
     * RELATIVE_PATH places the image under Pictures; the row is inserted first and the PNG is then
     * streamed into its Uri.
     */
    public void saveToMediaStore(Bitmap bitmap, String fileName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("Cannot create a MediaStore entry");
        }
        try (OutputStream stream = getContentResolver().openOutputStream(uri)) {
            // A null stream and a failed compress both become IOException, so the catch below
            // removes the row for them too.
            if (stream == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IOException("Cannot write " + uri);
            }
        } catch (IOException e) {
            // No empty image is left in Pictures.
            getContentResolver().delete(uri, null, null);
            throw e;
        }
    }

    /**
     * Writes into the public Pictures directory, creating it if needed, then asks the media
     * scanner to index the file.
     */
    public void saveToLegacyStorage(Bitmap bitmap, String fileName) throws IOException {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File file = new File(directory, fileName);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        MediaScannerConnection.scanFile(this, new String[] {file.getAbsolutePath()}, new String[] {"image/png"}, null);
    }

    public boolean hasQrContent() {
        // Whitespace-only payloads count as no content.
        return currentQr != null && !currentQr.trim().isEmpty();
    }

    /**
     * Saving a payload already in history replaces that entry in place with the current template,
     * fields, options and time.
     */
    public void addCurrentToHistory() {
        history.put(currentQr, new SavedQrState(template, template.label, currentQr, collectFieldValues(),
                foregroundColor, backgroundColor, roundedModules, errorCorrection.name(), exportSize,
                System.currentTimeMillis()));
        persistHistory();
        refreshHistoryList();
    }

    private SharedPreferences historyPreferences() {
        return getSharedPreferences("history", MODE_PRIVATE);
    }

    public void persistHistory() {
        JSONArray entries = new JSONArray();
        for (SavedQrState state : history.values()) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("template", state.template.name());
            json.put("label", state.label);
            json.put("payload", state.payload);
            json.put("values", new JSONObject(state.values));
            json.put("foregroundColor", state.foregroundColor);
            json.put("backgroundColor", state.backgroundColor);
            json.put("roundedModules", state.roundedModules);
            json.put("errorCorrection", state.errorCorrection);
            json.put("exportSize", state.exportSize);
            json.put("createdAt", state.createdAt);
            entries.put(new JSONObject(json));
        }
        // apply() writes asynchronously and reports no failure; the whole list is rewritten on
        // every call.
        historyPreferences().edit().putString("entries", entries.toString()).apply();
    }

    /**
     * Rows follow history's iteration order, and each row has a listener bound to its own state.
     */
    public void refreshHistoryList() {
        historyList.removeAllViews();
        for (SavedQrState state : history.values()) {
            TextView row = new TextView(this);
            row.setText(state.label + ": " + state.payload);
            row.setPadding(0, dpToPx(8), 0, dpToPx(8));
            row.setOnClickListener(new RestoreStateClickListener(this, state));
            historyList.addView(row);
        }
    }

    public void showSnackbar(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void refreshColorRows() {
        fillColorRow(foregroundRow, FOREGROUND_COLORS, true, foregroundColor);
        fillColorRow(backgroundRow, BACKGROUND_COLORS, false, backgroundColor);
    }

    /**
     * Each colour gets a 40 dp square card holding a swatch with a 1 dp grey border. The shown
     * palettes have distinct entries, so at most one card per row is checked.
     */
    private void fillColorRow(LinearLayout row, int[] colors, boolean isForeground, int current) {
        row.removeAllViews();
        for (int color : colors) {
            CheckableCardView card = new CheckableCardView(this);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color);
            swatch.setStroke(dpToPx(1), Color.GRAY);
            View fill = new View(this);
            fill.setBackground(swatch);
            card.addView(fill, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            card.setClickable(true);
            card.setOnClickListener(new ColorClickListener(this, isForeground, color));
            // The card is not attached yet, so the helper is told it is not attached.
            card.setChecked(color == current);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(40), dpToPx(40));
            params.setMarginEnd(dpToPx(8));
            row.addView(card, params);
        }
    }

    /** Shows the loaded rewarded ad, if any, after a QR was added to history or saved. */
    public void onQrStored() {
        // Does nothing when no ad is held; the ad is cleared by its content callback on dismissal,
        // not here.
        if (rewardedAd != null) {
            rewardedAd.show(this);
        }
    }

    /** The privacy-options button is shown while the consent information says the form is required. */
    public void updateRequestConsentButton() {
        privacyButton.setVisibility(consentInfo != null && consentInfo.b() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Kind 0 runs on the executor, off the main thread; the tests show it registers a start-up
     * listener that later leads to a banner.
     */
    public void loadAds() {
        executor.execute(new MainTaskRunnable(this, 0));
    }

    /**
     * Does nothing once bannerView is null, so repeated calls are harmless; the view leaves the
     * layout before it is destroyed.
     */
    public void destroyBanner() {
        if (bannerView != null) {
            adContainer.removeView(bannerView);
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Skipped while an ad is held or a load is pending; the tests show adRequested cleared again
     * after a failed load.
     */
    public void onBannerRequested() {
        if (rewardedAd == null && !adRequested) {
            adRequested = true;
            oq.load(this, AD_UNIT_ID, new AdLoadCallback(this));
        }
    }
}
