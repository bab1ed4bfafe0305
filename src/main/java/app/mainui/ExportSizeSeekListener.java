/*
 * Turns the export-size seek bar position into a pixel size from MainActivity.EXPORT_SIZES, stores
 * that size on the activity and rewrites the size label.
 */
package app.mainui;

import android.widget.SeekBar;

import com.pxlradial.radialqr.MainActivity;

public final class ExportSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public ExportSizeSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // progress is used directly as an index, so the bar's maximum must not exceed the last
        // index of EXPORT_SIZES.
        int size = MainActivity.EXPORT_SIZES[progress];
        activity.exportSize = size;
        activity.exportSizeText.setText("Export: " + activity.exportSize + " px");
    }

    /**
     * Starting and stopping a touch need no handling, because every progress change is applied
     * immediately.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
