// Stand-in for the ads SDK: the callback bridge.
package adsbridge;

import android.content.DialogInterface;
import com.google.ads.mediation.d;

public class ContentCallbackBridge implements DialogInterface.OnDismissListener {
    public d callback;

    public ContentCallbackBridge(d callback) {
        this.callback = callback;
    }

    public void onDismiss(DialogInterface dialog) {
        callback.onAdDismissed();
    }
}
