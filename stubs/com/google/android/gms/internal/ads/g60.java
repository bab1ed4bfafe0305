// Stand-in for the shape library: a shape builder.
package com.google.android.gms.internal.ads;

import u4.ShapeAppearanceCorners;
import u4.ShapeAppearanceModel;

public final class g60 {
    public ShapeAppearanceCorners corners = new ShapeAppearanceCorners(0);

    public g60 b(float size) {
        corners = new ShapeAppearanceCorners(size);
        return this;
    }

    public ShapeAppearanceModel a() {
        return new ShapeAppearanceModel(corners);
    }
}
