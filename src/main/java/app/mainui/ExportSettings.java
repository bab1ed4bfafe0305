/*
 * Immutable bundle of the render options, namely the foreground and background colours, rounded
 * modules and the zxing error-correction level, that travels with a rendered bitmap to the
 * preview.
 */
package app.mainui;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class ExportSettings {
    public final int foregroundColor;

    public final int backgroundColor;

    public final boolean roundedModules;

    public final ErrorCorrectionLevel errorCorrection;

    public ExportSettings(int foregroundColor, int backgroundColor, boolean roundedModules, ErrorCorrectionLevel errorCorrection) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.roundedModules = roundedModules;
        this.errorCorrection = errorCorrection;
    }
}
