/*
 * Immutable snapshot of one generated QR code: its template, label, payload, field values and
 * styling. fromJson rebuilds a snapshot from a JSONObject, filling any missing key with a default.
 * It returns null when the template name is unknown or reading the field names fails.
 */
package app.mainui;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class SavedQrState {
    public final QrTemplate template;

    public final String label;

    public final String payload;

    public final LinkedHashMap<String, String> values;

    public final int foregroundColor;

    public final int backgroundColor;

    public final boolean roundedModules;

    /**
     * Stored as the enum name; RestoreStateClickListener maps any name it cannot resolve to H.
     */
    public final String errorCorrection;

    public final int exportSize;

    public final long createdAt;

    public SavedQrState(QrTemplate template, String label, String payload, LinkedHashMap<String, String> values, int foregroundColor, int backgroundColor, boolean roundedModules, String errorCorrection, int exportSize, long createdAt) {
        this.template = template;
        this.label = label;
        this.payload = payload;
        // Copied so that changes to the caller's map after construction do not affect this state.
        this.values = new LinkedHashMap<>(values);
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.roundedModules = roundedModules;
        this.errorCorrection = errorCorrection;
        this.exportSize = exportSize;
        this.createdAt = createdAt;
    }

    public static SavedQrState fromJson(JSONObject json) {
        try {
            // A missing key means TEXT, while an unknown name makes valueOf throw; that exception
            // is caught below and turns the whole entry into null.
            QrTemplate template = QrTemplate.valueOf(json.optString("template", QrTemplate.TEXT.name()));
            JSONObject valuesJson = json.optJSONObject("values");
            LinkedHashMap<String, String> values = new LinkedHashMap<>();
            if (valuesJson != null) {
                // names() returns null for an empty object, which is why the null check is needed.
                JSONArray fieldKeys = valuesJson.names();
                if (fieldKeys != null) {
                    for (int i = 0; i < fieldKeys.length(); i++) {
                        String key = fieldKeys.getString(i);
                        // Values are read through optString, and LinkedHashMap keeps the order in
                        // which names() returned the keys.
                        values.put(key, valuesJson.optString(key, ""));
                    }
                }
            }
            // Missing keys fall back to these defaults: the template's label, an empty payload, a
            // background of -1, rounded modules on, level H, size 1024 and the current time.
            return new SavedQrState(template, json.optString("label", template.label), json.optString("payload", ""), values, json.optInt("foregroundColor", -15656921), json.optInt("backgroundColor", -1), json.optBoolean("roundedModules", true), json.optString("errorCorrection", ErrorCorrectionLevel.H.name()), json.optInt("exportSize", 1024), json.optLong("createdAt", System.currentTimeMillis()));
        } catch (IllegalArgumentException | JSONException e) {
            // Callers must handle null for entries that cannot be read.
            return null;
        }
    }
}
