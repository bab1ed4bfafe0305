// Stand-in for the user-messaging SDK: the source a consent form is built from.
package com.google.android.gms.internal.consent_sdk;

public class q_2 {
}
