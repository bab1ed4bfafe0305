// Stand-in for the design library: focus rings.
package com.google.android.material.focus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class FocusRingDrawable {
    public static void e(Context context, LayerDrawable layers, Drawable shape) {
    }
}
