// Stand-in for the user-messaging SDK: the form component.
package com.google.android.gms.internal.consent_sdk;

public class c_2 {
    /** b the application, c/i the Executor, d y2_2, f the main Handler, g p_2. */
    public d h = new d();

    public c_2(d app) {
        h.b = new y5_2(0, app.b);
        h.c = b7.a(() -> app.c);
        h.d = app.h;
        h.f = b7.a(() -> f0_2.a);
        h.g = app.e;
        h.i = (g) () -> app.c;
    }
}
