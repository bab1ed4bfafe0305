/*
 * Failure uses GONE rather than INVISIBLE, so a banner that cannot load frees its layout space;
 * the error itself is not inspected.
 */
package app.mainui;

import android.view.View;

import com.pxlradial.radialqr.MainActivity;

import adsapi.LoadError;
import i2.AdListener;

/** The banner's listener: shows adContainer on load, hides it on failure. */
public final class BannerAdListener extends AdListener {
    public MainActivity activity;

    public BannerAdListener(MainActivity activity) {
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
