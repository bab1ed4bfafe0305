// Stand-in for the user-messaging SDK: the form manager.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class p_2 {
    public b7 a;
    public Executor b = r -> f0_2.a.post(r);
    public AtomicReference<q_2> c = new AtomicReference<>();
    public AtomicReference<l_2> d = new AtomicReference<>();

    public p_2(d component) {
        a = b7.a(() -> new c_2(component));
    }
}
