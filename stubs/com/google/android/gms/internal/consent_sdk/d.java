// Stand-in for the user-messaging SDK: the component that holds the SDK's parts.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public class d {
    static Context app;
    static d one;

    public Object b, c, d, e, f, g, h, i;

    /** One component per application: b the application, c the main-looper Executor, e p_2, g a0_2, h y2_2. */
    public static synchronized d c(Context context) {
        Context ctx = context.getApplicationContext();
        if (ctx != app) {
            d x = new d();
            x.b = ctx;
            x.c = (Executor) r -> f0_2.a.post(r);
            x.e = b7.a(() -> new p_2(x));
            x.g = b7.a(a0_2::new);
            x.h = b7.a(() -> new y2_2(x, (p_2) ((b7) x.e).c()));
            app = ctx;
            one = x;
        }
        return one;
    }
}
