// Stand-in for the user-messaging SDK: a consent form, shown as a plain dialog.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;

import app.mainui.ConsentFormCallback;

public class l_2 {
    public y2_2 info;
    /** Hand the form to the loaded listener once loaded. */
    public boolean n;

    public l_2(y2_2 info) {
        this.info = info;
    }

    public void a(Activity activity, ConsentFormCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("This app asks for your consent to use your data for ads.")
                .setPositiveButton("Consent", (dialog, which) -> info.consent = true)
                .setNegativeButton("No consent", (dialog, which) -> info.consent = false)
                .setOnDismissListener(dialog -> callback.onConsentFormDismissed(null))
                .show();
    }

    /**
     * failed is ignored here; the messaging SDK reports a form that fails to load through it.
     */
    public void b(o_2 loaded, y5_2 failed) {
        f0_2.a.post(() -> {
            info.c.d.set(this);
            if (n) {
                loaded.a(this);
            }
        });
    }
}
