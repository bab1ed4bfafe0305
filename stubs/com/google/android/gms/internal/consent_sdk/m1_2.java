// Stand-in for the user-messaging SDK: builds a ConsentError.
package com.google.android.gms.internal.consent_sdk;

import a3.ConsentError;

public class m1_2 {
    public String message;
    public int code;

    public m1_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError a() {
        return new ConsentError(code, message);
    }
}
