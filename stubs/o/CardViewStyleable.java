// Stand-in for the card library: the card's attributes.
package o;

import com.pxlradial.radialqr.R;

public final class CardViewStyleable {
    public static final int[] ATTRS = R.styleable.CardView;
}
