// Stand-in for the ads SDK: the banner view.
package i2;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
