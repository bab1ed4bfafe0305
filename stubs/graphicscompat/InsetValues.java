// Stand-in for the support library.
package graphicscompat;

import android.graphics.Insets;

public class InsetValues {
    public int left, top, right, bottom;

    public InsetValues(Insets i) {
        left = i.left;
        top = i.top;
        right = i.right;
        bottom = i.bottom;
    }
}
