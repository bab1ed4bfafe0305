/*
 * Receives the outcome of a rewarded ad load for MainActivity. Both outcomes clear adRequested so
 * that another request can be made. On failure any stored ad is dropped. On success the ad is
 * stored on the activity and given a RewardedContentCallback through its remote interface.
 */
package app.mainui;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.oq;
import com.pxlradial.radialqr.MainActivity;

import adlog.AdLog;
import adsapi.LoadError;
import adsbridge.ContentCallbackBridge;
import adsbridge.RemoteRewardedAd;
import rewarded.RewardedLoadCallback;

public final class AdLoadCallback extends RewardedLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // The ad reference is cleared as well, so a failed load leaves no earlier ad behind.
        activity.adRequested = false;
        activity.rewardedAd = null;
    }

    @Override
    public void onLoaded(Object ad) {
        activity.adRequested = false;

        oq rewardedAd = (oq) ad;
        activity.rewardedAd = rewardedAd;

        RewardedContentCallback callback = new RewardedContentCallback(activity);

        try {
            RemoteRewardedAd remote = rewardedAd.c;
            // The remote object may be absent, and then no content callback is attached, although
            // the ad stays stored.
            if (remote != null) {
                remote.setContentCallback(new ContentCallbackBridge(callback));
            }

        } catch (RemoteException ex) {
            // A failed remote call is only logged; the ad remains on the activity without a
            // content callback.
            AdLog.logError("#007 Could not call remote method.", ex);
        }
    }
}
