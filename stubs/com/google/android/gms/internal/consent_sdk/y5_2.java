// Stand-in for the user-messaging SDK: a provider by kind, also the form-load failure listener.
package com.google.android.gms.internal.consent_sdk;

import a3.ConsentError;
import app.mainui.ConsentFormCallback;

public class y5_2 implements g {
    public int kind;
    public Object i;

    public y5_2(int kind) {
        this.kind = kind;
    }

    public y5_2(int kind, Object i) {
        this.kind = kind;
        this.i = i;
    }

    /** Kinds 4 and 7 ask the provider in i; the others give i itself. */
    @Override
    public Object c() {
        return kind == 4 || kind == 7 ? ((g) i).c() : i;
    }

    /** Kind 2: the form failed to load. */
    public void b(ConsentError error) {
        ((ConsentFormCallback) i).onConsentFormDismissed(error);
    }
}
