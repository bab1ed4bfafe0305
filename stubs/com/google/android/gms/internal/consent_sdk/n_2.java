// Stand-in for the user-messaging SDK: reports why the privacy options form was not shown.
package com.google.android.gms.internal.consent_sdk;

import app.mainui.ConsentFormCallback;

public class n_2 implements Runnable {
    static final String[] MESSAGES = {"No consent information.", "Consent information is requested again.",
            "Privacy options form is not required.", "No form is loaded."};

    public ConsentFormCallback callback;
    public int code;

    public n_2(ConsentFormCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onConsentFormDismissed(new m1_2(MESSAGES[code], code).a());
    }
}
