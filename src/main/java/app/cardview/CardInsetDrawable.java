/*
 * Wraps a drawable in an InsetDrawable with fixed per-side insets in pixels, and adds no behaviour
 * of its own.
 */
package app.cardview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** Insets a card's background or foreground by its shadow padding. */
public final class CardInsetDrawable extends InsetDrawable {

    public CardInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }
}
