// Stand-in for the support library.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;
import graphicscompat.InsetValues;

public class WindowInsetsState {
    public WindowInsets platform;
    public WindowInsetsState impl = this;

    public WindowInsetsState(WindowInsets platform) {
        this.platform = platform;
    }

    public InsetValues getInsets(int mask) {
        return new InsetValues(platform.getInsets(mask));
    }

    public static void setOnApplyInsetsListener(View view, InsetsApplyListener listener) {
        view.setOnApplyWindowInsetsListener((v, w) -> listener.onApplyInsets(v, new WindowInsetsState(w)).platform);
    }
}
