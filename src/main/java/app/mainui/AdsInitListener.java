/*
 * When the ads start-up reports, posts a kind-1 MainTaskRunnable to the activity's main-thread
 * handler, whatever the result holds.
 */
package app.mainui;

import com.pxlradial.radialqr.MainActivity;

import i2.CallbackResult;
import ui.style.StatusCallback;

/** Requests the banner once the ads start-up has finished. */
public final class AdsInitListener implements StatusCallback {
    public MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallbackResult result) {
        activity.handler.post(new MainTaskRunnable(activity, 1));
    }
}
