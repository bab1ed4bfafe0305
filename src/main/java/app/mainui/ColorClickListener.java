/*
 * Click handler for one colour swatch. It writes its fixed value into the activity's foreground or
 * background colour, then redraws the colour rows and schedules a QR refresh.
 */
package app.mainui;

import android.view.View;

import com.pxlradial.radialqr.MainActivity;

public final class ColorClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean isForeground;
    public final int value;

    public ColorClickListener(MainActivity activity, boolean isForeground, int value) {
        this.activity = activity;
        this.isForeground = isForeground;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // isForeground decides which of the two colours this swatch sets.
        if (isForeground) {
            activity.foregroundColor = value;
        } else {
            activity.backgroundColor = value;
        }

        activity.refreshColorRows();
        activity.scheduleRefresh();
    }

}
