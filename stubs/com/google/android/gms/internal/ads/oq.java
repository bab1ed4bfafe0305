// Stand-in for the ads SDK: the rewarded ad.
package com.google.android.gms.internal.ads;

import adsapi.LoadError;
import adsbridge.RemoteRewardedAd;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import p2.MobileAdsManager;
import rewarded.RewardedLoadCallback;

public class oq {
    public RemoteRewardedAd c = new RemoteRewardedAd();

    public static void load(Context context, String adUnitId, RewardedLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAdsManager.online(context)) {
                callback.onLoaded(new oq());
            } else {
                callback.onLoadFailed(new LoadError(2, "No network"));
            }
        });
    }

    /**
     * A plain dialog stands in for the full-screen ad, and only its dismissal reaches the
     * callback.
     */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(c.callback).show();
    }
}
