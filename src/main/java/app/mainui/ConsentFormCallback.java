/*
 * Reacts to a closed consent form by refreshing the request-consent button and calling loadAds
 * when consentInfo.a() is true. With callbackId 0 the error argument is ignored; with any other
 * id, a non-null error also shows a snackbar.
 */
package app.mainui;

import com.pxlradial.radialqr.MainActivity;

/** Called when a consent or privacy options form closes. */
public final class ConsentFormCallback {
  public final int callbackId;
  public final MainActivity activity;

  public ConsentFormCallback(MainActivity activity, int callbackId) {
    this.callbackId = callbackId;
    this.activity = activity;
  }

    public final void onConsentFormDismissed(a3.ConsentError consentError) {
        switch (this.callbackId) {
            case 0:
                this.activity.updateRequestConsentButton();
                if (this.activity.consentInfo.a()) {
                    this.activity.loadAds();
                    return;
                }
                return;
            default:
                this.activity.updateRequestConsentButton();
                if (consentError != null) {
                    this.activity.showSnackbar("Privacy options unavailable");
                }
                if (this.activity.consentInfo.a()) {
                    this.activity.loadAds();
                    return;
                }
                return;
        }
    }
}
