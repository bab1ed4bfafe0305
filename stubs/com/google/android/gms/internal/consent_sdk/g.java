// Stand-in for the user-messaging SDK: a provider of one value.
package com.google.android.gms.internal.consent_sdk;

public interface g {
    Object c();
}
