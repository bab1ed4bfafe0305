// Stand-in for the UI library: a text field with a clear icon.
package textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.mainui.InputTextWatcher;

public class IconLayout extends LinearLayout {
    public EditText editText;
    public ImageView clearIcon;

    public IconLayout(Context context) {
        super(context);
        editText = new EditText(context);
        clearIcon = new ImageView(context);
        clearIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearIcon.setVisibility(GONE);
        addView(editText);
        addView(clearIcon);
        editText.addTextChangedListener(new InputTextWatcher(this, 1));
    }

    public IconLayout iconDelegate() {
        return this;
    }

    public void onBeforeTextChanged() {
    }

    public void onAfterTextChanged() {
        clearIcon.setVisibility(editText.length() > 0 ? VISIBLE : GONE);
    }
}
