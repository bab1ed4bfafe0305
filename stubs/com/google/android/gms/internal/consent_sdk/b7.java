// Stand-in for the user-messaging SDK: a provider that keeps the first value it gives.
package com.google.android.gms.internal.consent_sdk;

public class b7 implements g {
    public g provider;
    public Object value;

    public static b7 a(g provider) {
        b7 b = new b7();
        b.provider = provider;
        return b;
    }

    @Override
    public Object c() {
        if (value == null) {
            value = provider.c();
        }
        return value;
    }
}
