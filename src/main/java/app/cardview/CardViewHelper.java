/*
 * Builds the drawables of a checkable card and keeps them in step. There is a shape for the card
 * body, a second shape used as the foreground of non-clickable cards, and a layer of ripple, that
 * second shape and the checked icon, built only when first needed. The constructor reads the
 * styled attributes and motion durations, and setShapeAppearance pushes one shape model into each
 * shape that exists. wrapWithInsets and the padding methods derive their sizes from the card's
 * maximum elevation and from getMaxCornerInset, so those inputs must be current before
 * updateForeground, updateBackground or updateContentPadding run. setCheckedIconVisible either
 * snaps the icon's alpha or animates a progress value between 0 and 1.
 */
package app.cardview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.ads.g60;
import com.google.android.material.focus.FocusRingDrawable;
import com.pxlradial.radialqr.R;

import d4.AnimationInterpolators;
import e2.AppUtils;

import o.CardViewStyleable;
import p.CardViewHost;
import p.CardViewRadii;
import p.CornerInsetCalculator;
import r3.CornerTreatment;
import u4.CutCornerTreatment;
import u4.RoundedCornerTreatment;
import u4.ShapeAppearanceCorners;
import u4.ShapeAppearanceModel;
import u4.ShapeFillDrawable;

public final class CardViewHelper {
  /**
   * About 0.7071. The point at 45 degrees on a rounded corner of radius r lies r * (1 - COS_45),
   * about 0.29 * r, in from each edge.
   */
  public static final double COS_45 = Math.cos(Math.toRadians(45));
  /**
   * Created only up to API 28 and null on newer versions, so on those setCheckedIcon(null) stores
   * null as the icon.
   */
  public static final ColorDrawable TRANSPARENT_DRAWABLE =
      Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;

  /**
   * updateContentPadding adds its computed padding to each side of these bounds.
   */
  public final Rect contentBounds = new Rect();
  /**
   * Stays -1 unless the constructor finds the corner radius attribute, in which case it holds that
   * dimension.
   */
  public float cornerRadiusOverride = -1;

  public final CheckableCardView cardView;

  public boolean backgroundSet = false;

  /**
   * These are full-length durations in ms, and setCheckedIconVisible scales them by the fraction
   * of the way still left to travel.
   */
  public final int checkDurationMs;
  public final int uncheckDurationMs;
  public final TimeInterpolator motionInterpolator;

  /**
   * Read by updateLayerInsets to place layer 2 of checkedLayer; see the worked example there.
   */
  public int insetOffset;
  public int insetOffsetEnd;
  /**
   * Only the END and BOTTOM bits are tested. Without them the icon layer sits at the start and
   * top.
   */
  public int gravity;
  public int lastWidth;

  /**
   * Drawn as the background through wrapWithInsets, and its corner sizes feed getMaxCornerInset.
   */
  public final ShapeFillDrawable cardShape;

  /**
   * Serves as the foreground when no clickable view is found, and as the middle layer of
   * checkedLayer.
   */
  public final ShapeFillDrawable backgroundShape;

  public ShapeAppearanceModel shapeAppearance;

  /**
   * Holds the drawable last chosen by updateForeground, before it is wrapped in insets.
   */
  public Drawable foreground;
  public ColorStateList rippleColor;
  public ColorStateList checkedIconTint;

  /**
   * setCheckedIcon stores a mutated drawable here, so tinting and alpha changes stay off other
   * users of the same resource.
   */
  public Drawable checkedIcon;
  /**
   * 0 when fully unchecked and 1 when fully checked. It is the start value and sets the remaining
   * fraction for the next animation.
   */
  public float checkedProgress = 0;
  public ColorStateList strokeColor;

  /**
   * Created together with rippleShape on the first getCheckedLayer call, then reused.
   */
  public RippleDrawable rippleDrawable;

  public ShapeFillDrawable rippleShape;

  /**
   * Holds three layers in order: ripple, backgroundShape and checkedIcon. Index 2 carries the
   * checked-layer id.
   */
  public LayerDrawable checkedLayer;

  /**
   * Only one animator runs at a time, because a new request cancels the previous one.
   */
  public ValueAnimator checkAnimator;

  public boolean pendingUpdate;

  public CardViewHelper(CheckableCardView card) {
    cardView = card;
    TypedArray attributes =
        card.getContext()
            .obtainStyledAttributes(
                null, CardViewStyleable.ATTRS, R.attr.materialCardViewStyle, R.style.CardView);
    cardShape =
        new ShapeFillDrawable(
            ShapeAppearanceCorners.builder(
                    card.getContext(),
                    null,
                    R.attr.materialCardViewStyle,
                    R.style.Widget_MaterialComponents_CardView)
                .a());
    cardShape.initializeElevationOverlay(card.getContext());
    cardShape.useDefaultShadowColor();
    g60 shapeBuilder = cardShape.getShapeAppearance().toBuilder();
    // Index 3 of the card attributes holds the corner radius.
    if (attributes.hasValue(3)) {
      cornerRadiusOverride = attributes.getDimension(3, 0f);
      shapeBuilder.b(cornerRadiusOverride);
    }
    // Must exist before setShapeAppearance below, which writes into backgroundShape. Reversing the
    // order would throw a NullPointerException.
    backgroundShape = new ShapeFillDrawable();
    setShapeAppearance(shapeBuilder.a());
    motionInterpolator =
        AppUtils.resolveInterpolator(
            card.getContext(),
            R.attr.motionEasingLinearInterpolator,
            AnimationInterpolators.LINEAR);
    // 300 is passed as the fallback argument for both durations.
    checkDurationMs =
        AppUtils.resolveDuration(card.getContext(), R.attr.motionDurationShort2, 300);
    uncheckDurationMs =
        AppUtils.resolveDuration(card.getContext(), R.attr.motionDurationShort1, 300);
    // Recycled last, and the array must not be read after this.
    attributes.recycle();
  }

  /**
   * Returns how far a corner reaches into the card. A rounded corner of radius 10 gives 10 * (1 -
   * 0.7071) ≈ 2.93, a cut corner of size 10 gives 5, and any other treatment gives 0.
   */
  public static float cornerInset(CornerTreatment treatment, float radius) {
    if (treatment instanceof RoundedCornerTreatment) {
      return (float) (radius * (1 - COS_45));
    } else if (treatment instanceof CutCornerTreatment) {
      return radius / 2f;
    }
    return 0f;
  }

  /** Returns the necessary padding measure to keep shadows from overlapping corners. */
  public final float getMaxCornerInset() {
    ShapeAppearanceCorners[] cornerSets = shapeAppearance.getCornerSets();
    float maxInset = 0f;
    // Treatments come from each corner set, but every size is read from cardShape. The result is
    // the largest inset over all four corners of every non-null set, or 0 when there are none.
    for (ShapeAppearanceCorners corners : cornerSets) {
      if (corners != null) {
        ShapeFillDrawable shape = cardShape;
        float topLeftInset = cornerInset(corners.topLeftCorner, shape.getTopLeftCornerSize());
        // When resolvedCornerSizes is present it supplies top right at index 0, bottom right at 1
        // and bottom left at 2. Otherwise each size is measured from the default corners against
        // cardShape's bounds.
        float[] topRightSizes = shape.resolvedCornerSizes;
        float topInset =
            Math.max(
                topLeftInset,
                cornerInset(
                    corners.topRightCorner,
                    topRightSizes != null
                        ? topRightSizes[0]
                        : shape.drawableState.shapeAppearance.getDefaultCorners()
                            .topRightCornerSize.getCornerSize(shape.getBoundsAsRectF())));
        float[] bottomRightSizes = shape.resolvedCornerSizes;
        float bottomRightInset =
            cornerInset(
                corners.bottomRightCorner,
                bottomRightSizes != null
                    ? bottomRightSizes[1]
                    : shape.drawableState.shapeAppearance.getDefaultCorners()
                        .bottomRightCornerSize.getCornerSize(shape.getBoundsAsRectF()));
        float[] bottomLeftSizes = shape.resolvedCornerSizes;
        maxInset =
            Math.max(
                maxInset,
                Math.max(
                    topInset,
                    Math.max(
                        bottomRightInset,
                        cornerInset(
                            corners.bottomLeftCorner,
                            bottomLeftSizes != null
                                ? bottomLeftSizes[2]
                                : shape.drawableState.shapeAppearance.getDefaultCorners()
                                    .bottomLeftCornerSize.getCornerSize(
                                        shape.getBoundsAsRectF())))));
      }
    }
    return maxInset;
  }

  /**
   * Built on first use, and later calls return the cached layer even after the icon or model
   * changes; that is why setCheckedIcon and setShapeAppearance patch the existing parts. The
   * ripple has no content and takes a shape of the current model as its mask, which clips it to
   * the card's corners.
   */
  public final LayerDrawable getCheckedLayer() {
    if (rippleDrawable == null) {
      rippleShape = new ShapeFillDrawable(shapeAppearance);

      rippleDrawable = new RippleDrawable(rippleColor, null, rippleShape);
    }

    if (checkedLayer == null) {
      LayerDrawable layerDrawable =
          new LayerDrawable(new Drawable[] {rippleDrawable, backgroundShape, checkedIcon});
      FocusRingDrawable.e(cardView.getContext(), layerDrawable, rippleShape);
      // This id on layer 2 lets setCheckedIcon swap the icon with setDrawableByLayerId.
      layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
      checkedLayer = layerDrawable;
    }

    return checkedLayer;
  }

  /**
   * With compat padding, vertical is ceil(maxElevation * 1.5 + corner inset) and horizontal is
   * ceil(maxElevation + corner inset), where the corner part counts only when
   * shouldAddCornerPadding holds. Example: elevation 4 with rounded radius 8 (inset ≈ 2.34) gives
   * vertical ceil(8.34) = 9 and horizontal ceil(6.34) = 7. Without compat padding both values are
   * 0.
   */
  public final CardInsetDrawable wrapWithInsets(Drawable drawable) {
    int horizontal;
    int vertical;
    if (cardView.getUseCompatPadding()) {
      vertical = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5f
          + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)));
      horizontal =
          (int) Math.ceil((cardView.getMaxCardElevation()
              + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)));
    } else {
      horizontal = 0;
      vertical = 0;
    }
    // The horizontal value fills the first and third side slots, and the vertical value fills the
    // second and fourth.
    return new CardInsetDrawable(drawable, horizontal, vertical, horizontal, vertical);
  }

  public final void updateLayerInsets(int width, int height) {
    // Returns early until getCheckedLayer has built the layer.
    if (checkedLayer == null) {
      return;
    }
    int horizontal = 0;
    int vertical = 0;

    // Uses the same sums as wrapWithInsets, doubled to cover both opposite sides.
    if (cardView.getUseCompatPadding()) {
      vertical = (int)
          Math.ceil((cardView.getMaxCardElevation() * 1.5f
              + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)) * 2);
      horizontal =
          (int) Math.ceil((cardView.getMaxCardElevation()
              + (shouldAddCornerPadding() ? getMaxCornerInset() : 0)) * 2);
    }

    // Example with no compat padding, width 300, insetOffset 16 and insetOffsetEnd 24. END gravity
    // gives left 260 and right 16, so the layer spans x 260 to 284. Without END it gives left 16
    // and right 260, spanning 16 to 40. Either way the layer is insetOffsetEnd wide and sits
    // insetOffset from its edge, and top and bottom follow the same rule using BOTTOM and height.
    int left =
        (gravity & Gravity.END) == Gravity.END
            ? (width - insetOffset - insetOffsetEnd - horizontal)
            : insetOffset;
    int bottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
        ? insetOffset : (height - insetOffset - insetOffsetEnd - vertical);
    int right =
        (gravity & Gravity.END) == Gravity.END
            ? insetOffset : (width - insetOffset - insetOffsetEnd - horizontal);
    int top = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
        ? (height - insetOffset - insetOffsetEnd - vertical) : insetOffset;

    int end, start;
    // In RTL the left and right insets are exchanged, so END gravity puts the layer on the left
    // edge.
    if (cardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
      // Layout gravity is flipped.
      start = right;
      end = left;
    } else {
      start = left;
      end = right;
    }
    // setLayerInset takes left, top, right and bottom, so start and end go into the left and right
    // slots.
    checkedLayer.setLayerInset(2, start, top, end, bottom);
  }

  public final void setCheckedIconVisible(boolean checked, boolean animate) {
    final Drawable icon = checkedIcon;
    // Nothing happens when no icon is set.
    if (icon != null) {
      if (animate) {
        float end = checked ? 1 : 0;
        // The duration is scaled by the distance still to go. Checking from progress 0.25 with a
        // 300 ms check duration runs 0.75 * 300 = 225 ms, and an animation cut short resumes from
        // checkedProgress rather than from an end.
        float remaining = checked ? 1 - checkedProgress : checkedProgress;
        if (checkAnimator != null) {
          // Cancelled first so that two animators never drive the icon at once.
          checkAnimator.cancel();
          checkAnimator = null;
        }
        checkAnimator = ValueAnimator.ofFloat(checkedProgress, end);
        // Updates go to a CardViewCallback built with id 0 and this helper.
        checkAnimator.addUpdateListener(new CardViewCallback(0, this));
        checkAnimator.setInterpolator(motionInterpolator);
        checkAnimator.setDuration(
            (long)
                (remaining * (checked ? checkDurationMs : uncheckDurationMs)));
        checkAnimator.start();
      } else {
        // Without animation, the alpha and progress jump straight to the end state.
        icon.setAlpha(checked ? 255 : 0);
        checkedProgress = checked ? 1 : 0;
      }
    }
  }

  public final void setCheckedIcon(Drawable icon) {
    if (icon != null) {
      // mutate() gives this drawable its own state, so the tint below does not alter other
      // drawables from the same resource. Visibility then matches the card's checked flag at once,
      // with no animation.
      checkedIcon = icon.mutate();
      checkedIcon.setTintList(checkedIconTint);
      setCheckedIconVisible(cardView.checked, false);
    } else {
      checkedIcon = TRANSPARENT_DRAWABLE;
    }
    // A layer that already exists is patched in place. If none exists yet, getCheckedLayer picks
    // up the new icon when it builds one.
    if (checkedLayer != null) {
      checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedIcon);
    }
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    cardShape.setShapeAppearance(shapeAppearance);
    backgroundShape.setShapeAppearance(shapeAppearance);

    // rippleShape exists only after getCheckedLayer, which builds it from the model stored here,
    // so the order of the two calls does not matter.
    if (rippleShape != null) {
      rippleShape.setShapeAppearance(shapeAppearance);
    }

    // Shadow bitmap drawing is on only for shapes that are not a plain rounded rectangle.
    cardShape.shadowBitmapDrawingEnabled = !cardShape.isRoundRect();
  }

  /**
   * True only when corner-overlap prevention, a rounded-rectangle card shape and compat padding
   * all hold. It gates the corner inset in wrapWithInsets, updateLayerInsets and
   * updateContentPadding.
   */
  public final boolean shouldAddCornerPadding() {
    return cardView.getPreventCornerOverlap()
        && cardShape.isRoundRect()
        && cardView.getUseCompatPadding();
  }

  /**
   * The card counts as clickable if it is clickable itself. Otherwise the walk climbs parents
   * while each view duplicates its parent's state, and the answer is the clickability of the last
   * view reached.
   */
  public final boolean isClickableInHierarchy() {
    View current = cardView;
    if (current.isClickable()) {
      return true;
    }
    for (; current.isDuplicateParentStateEnabled() && current.getParent() instanceof View;
        current = (View) current.getParent()) {}
    return current.isClickable();
  }

  /**
   * Picks the checked layer for clickable cards and the plain shape otherwise, and touches the
   * view only when that choice changes. An InsetDrawable foreground keeps its insets and has only
   * its inner drawable replaced; any other foreground is replaced by a new inset wrapper.
   */
  public final void updateForeground() {
    Drawable previousForeground = foreground;
    Drawable newForeground;
    if (isClickableInHierarchy()) {
      newForeground = getCheckedLayer();
    } else {
      newForeground = backgroundShape;
    }
    foreground = newForeground;
    if (previousForeground != newForeground) {
      if (cardView.getForeground() instanceof InsetDrawable) {
        ((InsetDrawable) cardView.getForeground()).setDrawable(newForeground);
        return;
      }
      cardView.setForeground(wrapWithInsets(newForeground));
    }
  }

  public final void updateContentPadding() {
    // Corner inset, less the padding CardView already adds for its rounded corners.
    int contentPadding =
        (int) ((((cardView.getPreventCornerOverlap() && !cardShape.isRoundRect())
                    || shouldAddCornerPadding())
                ? getMaxCornerInset()
                : 0f)
            - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
                ? (float) ((1 - COS_45) * cardView.getCardViewRadius())
                : 0f));

    // The int cast truncates, and the same amount goes onto every side of contentBounds. Example:
    // with overlap prevention and compat padding on, rounded corners of radius 8 and
    // getCardViewRadius also 8, the inset of about 2.34 minus 2.34 gives 0. With overlap
    // prevention, no compat padding and a shape that is not a round rectangle, the full inset is
    // added.
    cardView.contentPadding.set(
        contentBounds.left + contentPadding,
        contentBounds.top + contentPadding,
        contentBounds.right + contentPadding,
        contentBounds.bottom + contentPadding);

    androidx.activity.result.b_2 roundedBackgroundDrawable = cardView.cardViewDelegate;
    CardViewHost hostView = (CardViewHost) roundedBackgroundDrawable.j;

    // Without compat padding, the delegate's E receives four zeros and nothing more is computed.
    if (!hostView.getUseCompatPadding()) {
      roundedBackgroundDrawable.E(0, 0, 0, 0);
      return;
    }

    CardViewRadii roundedBackgroundDrawableState =
        ((CardViewRadii) roundedBackgroundDrawable.i);
    float cardViewRadius = roundedBackgroundDrawableState.cardViewRadius;
    float maxShadowSize = roundedBackgroundDrawableState.maxShadowSize;
    // The horizontal and vertical amounts from CornerInsetCalculator are rounded up, and each goes
    // into two of E's four slots.
    int horizontalPadding =
        (int) Math.ceil(
            CornerInsetCalculator.calculateHorizontalPadding(
                cardViewRadius, maxShadowSize, hostView.getPreventCornerOverlap()));
    int verticalPadding =
        (int) Math.ceil(
            CornerInsetCalculator.calculateVerticalPadding(
                cardViewRadius, maxShadowSize, hostView.getPreventCornerOverlap()));
    roundedBackgroundDrawable.E(
        horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
  }

  /**
   * The background is rebuilt only while backgroundSet is false. The foreground is always
   * rewrapped, so its insets follow the current elevation and padding settings.
   */
  public final void updateBackground() {
    if (!backgroundSet) {
      cardView.setBackgroundInternal(wrapWithInsets(cardShape));
    }
    cardView.setForeground(wrapWithInsets(foreground));
  }
}
