// Stand-in for the user-messaging SDK: the consent-info update task.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.mainui.ActivityTask;
import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;
import j3.RequestSettings;
import support.PendingCallback;

public class e7 implements Runnable {
    public d component;
    public Activity activity;
    public RequestSettings settings;
    public PendingCallback callback;

    public e7(d component, Activity activity, RequestSettings settings,
            ConsentUpdateSuccessListener success, ConsentUpdateFailureListener failure) {
        this.component = component;
        this.activity = activity;
        this.settings = settings;
        this.callback = new PendingCallback(success, failure);
    }

    @Override
    public void run() {
        y2_2 info = (y2_2) ((b7) component.h).c();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        int code = 1;
        // Decides from connectivity and debugGeography alone; the user-messaging SDK asks its
        // server.
        if (ni != null && ni.isConnected()) {
            boolean required = settings.debugGeography == RequestSettings.DEBUG_GEOGRAPHY_EEA;
            info.status = required ? 1 : 2;
            info.c.c.set(required ? new q_2() : null);
            code = 0;
        }
        f0_2.a.post(new ActivityTask(callback, code, 1));
    }
}
