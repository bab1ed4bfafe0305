// Stand-in for the ads SDK: the callback bridge.
package adsbridge;

import android.content.DialogInterface;
import app.mainui.RewardedContentCallback;

public class ContentCallbackBridge implements DialogInterface.OnDismissListener {
    public RewardedContentCallback callback;

    public ContentCallbackBridge(RewardedContentCallback callback) {
        this.callback = callback;
    }

    public void onDismiss(DialogInterface dialog) {
        callback.onAdDismissed();
    }
}
