// Stand-in for the user-messaging SDK: the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import java.util.concurrent.Executor;

import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;
import j3.RequestSettings;

public class y2_2 {
    public d b;
    public p_2 c;
    public Object e = new Object();
    public boolean h;
    public RequestSettings i;
    public boolean updateCalled;
    /** Privacy-options status: 0 unknown, 1 required, 2 not required. */
    public int status;
    /** The choice made on the form; null while none is made. */
    public Boolean consent;

    public y2_2(d b, p_2 c) {
        this.b = b;
        this.c = c;
    }

    public boolean a() {
        return status == 2 || consent != null;
    }

    public int b() {
        return status;
    }

    public boolean c() {
        return updateCalled;
    }

    public void requestConsentInfoUpdate(Activity activity, RequestSettings settings,
            ConsentUpdateSuccessListener success, ConsentUpdateFailureListener failure) {
        i = settings;
        updateCalled = true;
        ((Executor) b.c).execute(new e7(b, activity, settings, success, failure));
    }
}
