// Stand-in for the ads SDK: the flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class tl {
    public static pl Bc = new pl(false);

    public static void a(Context context) {
    }

    public Object a(pl flag) {
        return flag.value;
    }
}
