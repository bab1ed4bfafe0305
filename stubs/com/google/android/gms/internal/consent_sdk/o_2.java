// Stand-in for the user-messaging SDK: the form-loaded listener, or a provider of a ProviderBundle.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import adsbridge.ProviderBundle;
import app.mainui.ConsentFormCallback;

public class o_2 implements g {
    public Activity activity;
    public ConsentFormCallback callback;
    public ProviderBundle bundle;

    public o_2(Activity activity, ConsentFormCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public o_2(b7 scoped, ProviderBundle bundle) {
        this.bundle = bundle;
    }

    /** The form has loaded: show it. */
    public void a(l_2 form) {
        form.a(activity, callback);
    }

    @Override
    public Object c() {
        return bundle;
    }
}
