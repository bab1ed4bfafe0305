/*
 * Copies the rounded-modules switch state into the activity and schedules a QR refresh whenever it
 * changes.
 */
package app.mainui;

import android.widget.CompoundButton;

import com.pxlradial.radialqr.MainActivity;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ToggleCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // This also runs for programmatic setChecked calls that change the state, such as during a
        // restore.
        activity.roundedModules = checked;
        activity.scheduleRefresh();
    }
}
