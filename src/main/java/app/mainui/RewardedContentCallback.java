/*
 * Clearing rewardedAd makes onQrStored skip showing and lets a later onBannerRequested load a new
 * ad.
 */
package app.mainui;

import com.pxlradial.radialqr.MainActivity;

/** The rewarded ad's full-screen content callback: drops the ad once it is dismissed. */
public final class RewardedContentCallback {
    public MainActivity activity;

    public RewardedContentCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdDismissed() {
        activity.rewardedAd = null;
    }
}
