package com.google.ads.mediation;

import com.pxlradial.radialqr.MainActivity;

/** The rewarded ad's full-screen content callback: drops the ad once it is dismissed. */
public final class d {
    public MainActivity activity;

    public d(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdDismissed() {
        activity.rewardedAd = null;
    }
}
