// Stand-in for the card library: a card's delegate.
package androidx.activity.result;

import android.view.View;

public final class b_2 {
    /** The card and its radii. */
    public Object j, i;

    public void E(int left, int top, int right, int bottom) {
        ((View) j).setPadding(left, top, right, bottom);
    }
}
