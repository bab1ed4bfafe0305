// Stand-in for the ads SDK: the rewarded load callback.
package rewarded;

import adsapi.LoadError;

public abstract class RewardedLoadCallback {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
