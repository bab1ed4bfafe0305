// Stand-in for the shape library: a filled shape.
package u4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

import com.google.android.gms.internal.ads.g60;

import r3.CornerTreatment;

public class ShapeFillDrawable extends ShapeDrawable {
    public final ShapeFillDrawable drawableState = this;
    public ShapeAppearanceModel shapeAppearance;
    public float[] resolvedCornerSizes;
    public boolean shadowBitmapDrawingEnabled;
    CornerTreatment[] t;
    float[] s;

    public ShapeFillDrawable() {
        this(new g60().a());
    }

    /** Filled with getPaint(), transparent unless set. */
    public ShapeFillDrawable(ShapeAppearanceModel model) {
        super(new RectShape());
        getPaint().setColor(0);
        shapeAppearance = model;
    }

    /**
     * Empty here; the shape library sets up the theme's elevation overlay.
     */
    public void initializeElevationOverlay(Context context) {
    }

    /**
     * Empty here; the shape library resets the shadow colour to its default.
     */
    public void useDefaultShadowColor() {
    }

    public ShapeAppearanceModel getShapeAppearance() {
        return shapeAppearance;
    }

    public void setShapeAppearance(ShapeAppearanceModel model) {
        shapeAppearance = model;
        invalidateSelf();
    }

    public float getTopLeftCornerSize() {
        return readCorners()[0];
    }

    public RectF getBoundsAsRectF() {
        return new RectF(getBounds());
    }

    float[] readCorners() {
        ShapeAppearanceCorners c = shapeAppearance.getDefaultCorners();
        RectF r = getBoundsAsRectF();
        t = new CornerTreatment[] {
            c.topLeftCorner, c.topRightCorner, c.bottomRightCorner, c.bottomLeftCorner};
        return s = new float[] {c.topLeftCornerSize.getCornerSize(r),
            c.topRightCornerSize.getCornerSize(r), c.bottomRightCornerSize.getCornerSize(r),
            c.bottomLeftCornerSize.getCornerSize(r)};
    }

    /**
     * Checks only corners; the shape library also needs every edge to be the default.
     */
    public boolean isRoundRect() {
        readCorners();
        for (int i = 0; i < 4; i++) {
            if (!(t[i] instanceof RoundedCornerTreatment) || s[i] != s[0]) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        readCorners();
        float w = getBounds().width();
        float h = getBounds().height();
        Path path = new Path();
        // A cut joins the rounding's ends.
        for (int i = 0; i < 4; i++) {
            float x = i == 0 || i == 3 ? 0 : w;
            float y = i < 2 ? 0 : h;
            float d = 2 * Math.min(s[i], Math.min(w, h) / 2);
            RectF oval = new RectF(x, y, x == 0 ? d : x - d, y == 0 ? d : y - d);
            oval.sort();
            boolean cut = t[i] instanceof CutCornerTreatment;
            path.arcTo(oval, 180 + 90 * i, cut ? 0 : 90);
            if (cut) {
                path.arcTo(oval, 270 + 90 * i, 0);
            }
        }
        canvas.drawPath(path, paint);
    }
}
