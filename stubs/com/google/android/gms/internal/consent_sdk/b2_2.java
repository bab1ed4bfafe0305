// Stand-in for the user-messaging SDK: ends a retried consent-info update.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;

public class b2_2 implements ConsentUpdateSuccessListener, ConsentUpdateFailureListener {
    public y2_2 info;

    public b2_2(y2_2 info) {
        this.info = info;
    }

    @Override
    public void onConsentUpdated() {
        synchronized (info.e) {
            info.h = false;
        }
    }

    @Override
    public void onConsentUpdateFailed() {
        onConsentUpdated();
    }
}
