// Stand-in for the shape library: a shape.
package u4;

import com.google.android.gms.internal.ads.g60;

public final class ShapeAppearanceModel {
    public ShapeAppearanceCorners corners;

    public ShapeAppearanceModel(ShapeAppearanceCorners corners) {
        this.corners = corners;
    }

    public g60 toBuilder() {
        g60 b = new g60();
        b.corners = corners;
        return b;
    }

    public ShapeAppearanceCorners[] getCornerSets() {
        return new ShapeAppearanceCorners[] {corners};
    }

    public ShapeAppearanceCorners getDefaultCorners() {
        return corners;
    }
}
