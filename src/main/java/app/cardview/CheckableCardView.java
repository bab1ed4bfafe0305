/*
 * A FrameLayout card that implements CardViewHost and hands its drawing to a CardViewHelper built
 * around it. The constructor stores the corner radius in cardViewDelegate and sets the ripple
 * colour and checked icon. It then rebuilds the foreground, content padding and background, in
 * that order. setChecked and setClickable pass state on to the helper, and onSizeChanged resizes
 * the icon layer's insets from the smaller side.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.activity.result.b_2;

import com.pxlradial.radialqr.R;

import p.CardViewHost;
import p.CardViewRadii;

/** A card that shows a check icon over its content while checked. */
public class CheckableCardView extends FrameLayout implements CardViewHost {
    public boolean checked;
    public Rect contentPadding = new Rect();
    public b_2 cardViewDelegate = new b_2();
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;
    public float maxCardElevation;
    public CardViewHelper helper;

    public CheckableCardView(Context context) {
        super(context);
        helper = new CardViewHelper(this);
        CardViewRadii radii = new CardViewRadii();
        // Negative override values are clamped, so the stored radius is never below 0.
        radii.cardViewRadius = Math.max(helper.cornerRadiusOverride, 0);
        cardViewDelegate.i = radii;
        cardViewDelegate.j = this;
        helper.rippleColor = ColorStateList.valueOf(0x33000000);
        helper.setCheckedIcon(context.getDrawable(R.drawable.ic_check));
        // An opaque ripple mask.
        helper.getCheckedLayer();
        helper.rippleShape.getPaint().setColor(Color.WHITE);
        helper.updateForeground();
        helper.updateContentPadding();
        helper.updateBackground();
    }

    @Override
    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public float getMaxCardElevation() {
        return maxCardElevation;
    }

    public float getCardViewRadius() {
        // The cast holds because the constructor stores a CardViewRadii in cardViewDelegate.i.
        return ((CardViewRadii) cardViewDelegate.i).cardViewRadius;
    }

    public void setBackgroundInternal(Drawable drawable) {
        setBackground(drawable);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // The attachment state goes with the flag, so a card that is not yet on screen reports
        // false.
        helper.setCheckedIconVisible(checked, isAttachedToWindow());
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        helper.updateForeground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 40 by 40 pixel card gives insetOffset 10 and insetOffsetEnd 20; a 110 by 80 card gives
        // 20 and 40.
        int side = Math.min(w, h);
        helper.insetOffset = side / 4;
        helper.insetOffsetEnd = side / 2;
        helper.updateLayerInsets(w, h);
    }
}
