// Stand-in for the ads SDK: the banner listener.
package i2;

import adsapi.LoadError;

public abstract class AdListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(LoadError error);
}
