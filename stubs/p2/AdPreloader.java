// Stand-in for the ads SDK: an ad preloader.
package p2;

import android.content.Context;
import i2.AdFormatKind;

public class AdPreloader {
    public AdPreloader(Context context, AdFormatKind kind) {
    }
}
