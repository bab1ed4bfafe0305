// Stand-in for the ads SDK: a flag.
package com.google.android.gms.internal.ads;

public class pl {
    public Object value;

    public pl(Object value) {
        this.value = value;
    }
}
