// Stand-in for the ads SDK: start-up switches.
package com.google.android.gms.internal.ads;

public class tm {
    public static tm a = new tm(), b = new tm();

    public Boolean r() {
        return false;
    }
}
