// Stand-in for the ads SDK: the remote rewarded ad.
package adsbridge;

import android.os.RemoteException;

public class RemoteRewardedAd {
    public ContentCallbackBridge callback;

    public void setContentCallback(ContentCallbackBridge callback) throws RemoteException {
        this.callback = callback;
    }
}
