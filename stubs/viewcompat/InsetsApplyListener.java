// Stand-in for the support library.
package viewcompat;

import android.view.View;

public interface InsetsApplyListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);
}
