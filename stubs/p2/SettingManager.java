// Stand-in for the ads SDK: the setting manager.
package p2;

import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.tr;

public class SettingManager {
    public hf0 initCallback;

    public void registerInitCallback(hf0 callback) {
        initCallback = callback;
    }

    public void setAdapterCreator(tr creator) {
    }
}
