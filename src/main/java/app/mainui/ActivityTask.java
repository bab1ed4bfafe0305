/*
 * Runnable whose job depends on mode: mode 0 re-renders the QR code on a MainActivity target, and
 * any other mode passes the stored int to a PendingCallback target.
 */
package app.mainui;

import com.pxlradial.radialqr.MainActivity;

import support.PendingCallback;

public final class ActivityTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    public ActivityTask(Object target, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Renders only while the generation captured at creation still matches; a mismatch
                // means a newer render request superseded this one, so the task does nothing.
                if (value == activity.renderGeneration) {
                    activity.renderQr();
                }
                break;
            default:
                PendingCallback callback = (PendingCallback) target;
                callback.dispatch(value);
                break;
        }
    }
}
