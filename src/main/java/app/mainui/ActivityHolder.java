/*
 * Holds one final MainActivity reference so the activity can be passed around as a single object.
 */
package app.mainui;

import com.pxlradial.radialqr.MainActivity;

public final class ActivityHolder {

    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
