package com.google.android.gms.internal.ads;

import android.view.View;

import com.pxlradial.radialqr.MainActivity;

import adsapi.LoadError;
import i2.AdListener;

/** The banner's listener: shows adContainer on load, hides it on failure. */
public final class uf0 extends AdListener {
    public MainActivity activity;

    public uf0(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
