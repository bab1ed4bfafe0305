// Stand-in for the shape library: a shape's corners.
package u4;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.g60;

import o.CardViewStyleable;
import r3.CornerTreatment;

public final class ShapeAppearanceCorners {
    public CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize,
            bottomLeftCornerSize;

    public ShapeAppearanceCorners(float size) {
        topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner =
                new RoundedCornerTreatment();
        topLeftCornerSize = topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize =
                new CornerSize(size);
    }

    /**
     * All four corners share one size and are always rounded, whereas the library's builder reads
     * each corner's family and size.
     */
    public static g60 builder(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, CardViewStyleable.ATTRS, defStyleAttr, defStyleRes);
        float size = a.getDimension(3, 0);
        a.recycle();
        return new g60().b(size);
    }
}
