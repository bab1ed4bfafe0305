// Stand-in for the user-messaging SDK: loads a fresh form for later.
package com.google.android.gms.internal.consent_sdk;

public class i_2 implements Runnable {
    public p_2 forms;

    public i_2(int kind, p_2 forms) {
        this.forms = forms;
    }

    @Override
    public void run() {
        if (forms.c.get() != null) {
            c_2 component = (c_2) forms.a.c();
            new l_2((y2_2) ((b7) component.h.d).c()).b(null, null);
        }
    }
}
