// Stand-in for the ads SDK: the client registry.
package p2;

import com.google.android.gms.internal.ads.tl;

public class AdsClientRegistry {
    public static AdsClientRegistry INSTANCE = new AdsClientRegistry();
    public tl flagValues = new tl();
}
