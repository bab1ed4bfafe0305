// Stand-in for the user-messaging SDK: provides a new consent form.
package ui;

import com.google.android.gms.internal.consent_sdk.b7;
import com.google.android.gms.internal.consent_sdk.g;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.y2_2;
import com.google.android.gms.internal.consent_sdk.y5_2;

public class LoaderProvider implements g {
    public b7 info;

    public LoaderProvider(y5_2 app, b7 info, b7 scoped, b7 executor, y5_2 source, o_2 bundle, b7 forms) {
        this.info = info;
    }

    @Override
    public Object c() {
        return new l_2((y2_2) info.c());
    }
}
