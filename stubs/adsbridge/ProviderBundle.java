// Stand-in for the user-messaging SDK: holds the providers of a form.
package adsbridge;

import com.google.android.gms.internal.consent_sdk.b7;
import com.google.android.gms.internal.consent_sdk.g;
import com.google.android.gms.internal.consent_sdk.y5_2;

public class ProviderBundle {
    public Object[] parts;

    public ProviderBundle(y5_2 a, b7 b, b7 c, g d, y5_2 e, b7 f) {
        parts = new Object[] {a, b, c, d, e, f};
    }
}
