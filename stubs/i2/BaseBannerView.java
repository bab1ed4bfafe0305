// Stand-in for the ads SDK: the banner view.
package i2;

import adsapi.LoadError;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import p2.MobileAdsManager;

public class BaseBannerView extends FrameLayout {
    public BannerSize adSize;
    public AdListener adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    /**
     * The id is ignored here; the ads SDK loads ads for it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Shows a grey Ad box instead of requesting an ad from the network.
     */
    public void loadAd(BannerRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) { // destroyed
                return;
            }
            if (!MobileAdsManager.online(getContext())) {
                adListener.onAdFailedToLoad(new LoadError(2, "No network"));
                return;
            }
            TextView box = new TextView(getContext());
            box.setText("Ad");
            box.setGravity(17);
            box.setBackgroundColor(0xFFCCCCCC);
            float dp = getResources().getDisplayMetrics().density;
            addView(box, new LayoutParams(Math.round(adSize.width * dp), Math.round(adSize.height * dp), 17));
            adListener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
