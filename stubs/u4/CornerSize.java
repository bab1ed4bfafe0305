// Stand-in for the shape library: a corner's size.
package u4;

import android.graphics.RectF;

public final class CornerSize {
    public float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
