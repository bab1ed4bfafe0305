/*
 * Turns a template's field map into the text the QR encodes, using each format's own prefix and
 * separators. It also reads interpolator and duration values from the current theme, with
 * fallbacks.
 */
package e2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import app.mainui.QrTemplate;

import java.util.Map;

/** Builds each template's QR payload, and reads motion values from the theme. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The payload text of a template from its field values, keyed as MainActivity.templateDefaults keys them. */
    public static String buildPayload(QrTemplate template, Map<String, String> values) {
        // Missing keys read as empty strings and values are trimmed, except in the TEXT default,
        // which keeps spaces.
        switch (template) {
            case URL:
                String url = value(values, "Link");
                return url.isEmpty() || url.contains("://") ? url : "https://" + url;
            case WIFI:
                // The defaults Home, an empty password and WPA give WIFI:T:WPA;S:Home;P:;;.
                return "WIFI:T:" + escape(value(values, "Security")) + ";S:" + escape(value(values, "Network name"))
                        + ";P:" + escape(value(values, "Password")) + ";;";
            case CONTACT:
                return "MECARD:N:" + escape(value(values, "Name")) + ";TEL:" + escape(value(values, "Phone"))
                        + ";EMAIL:" + escape(value(values, "E-mail")) + ";;";
            case EMAIL:
                // Only the subject and body are percent-encoded; the address is inserted as typed.
                return "mailto:" + value(values, "E-mail") + "?subject=" + Uri.encode(value(values, "Subject"))
                        + "&body=" + Uri.encode(value(values, "Message"));
            case SMS:
                // The SMS, phone, geo and event values are inserted without escaping.
                return "SMSTO:" + value(values, "Phone") + ":" + value(values, "Message");
            case PHONE:
                return "tel:" + value(values, "Phone");
            case GEO:
                return "geo:" + value(values, "Latitude") + "," + value(values, "Longitude");
            case EVENT:
                return "BEGIN:VEVENT\nSUMMARY:" + value(values, "Title") + "\nDTSTART:" + value(values, "Start")
                        + "\nDTEND:" + value(values, "End") + "\nLOCATION:" + value(values, "Location") + "\nEND:VEVENT";
            default:
                String text = values.get("Text");
                return text == null ? "" : text;
        }
    }

    private static String value(Map<String, String> values, String key) {
        String value = values.get(key);
        return value == null ? "" : value.trim();
    }

    /** Escapes the characters that separate fields in WIFI: and MECARD: payloads. */
    private static String escape(String value) {
        // Each backslash, semicolon, comma, colon and double quote gets a backslash before it, so
        // a;b becomes a\;b.
        return value.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        // Only an attribute that resolves to a resource id is loaded; anything else returns
        // fallback.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return fallback;
    }

    public static int resolveDuration(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        // Only decimal integers count, so 300 in the theme gives 300, while a hex value, a
        // dimension or an unresolved attribute returns fallback.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return fallback;
    }
}
