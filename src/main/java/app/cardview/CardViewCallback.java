/*
 * Forwards each animation frame to its helper. Only kind 0 acts: it stores the animated fraction
 * in checkedProgress and sets the checked icon's alpha from it.
 */
package app.cardview;

import android.animation.ValueAnimator;

/** Animation updates of a CardViewHelper; kind 0 fades the checked icon. */
public final class CardViewCallback implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CardViewHelper helper;

    public CardViewCallback(int kind, CardViewHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            helper.checkedProgress = (float) animation.getAnimatedValue();
            // The cast truncates, so a fraction of 0.5 gives alpha 127 and 1 gives 255.
            helper.checkedIcon.setAlpha((int) (helper.checkedProgress * 255));
        }
    }
}
