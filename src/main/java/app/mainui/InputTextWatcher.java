/*
 * TextWatcher shared by two kinds of owner. For kind 0 the owner is MainActivity, and each
 * finished edit schedules a QR refresh unless the activity is filling its fields itself. For any
 * other kind the owner is an IconLayout whose icon delegate is notified before and after each
 * change. onTextChanged does nothing for either kind.
 */
package app.mainui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.pxlradial.radialqr.MainActivity;

import textfield.IconLayout;

public final class InputTextWatcher implements TextWatcher {

    /**
     * Dispatch mode: 0 = QR field input, otherwise = text field of an icon layout.
     */
    public final int kind;

    /**
     * Cast to MainActivity or IconLayout according to kind, so a mismatched owner fails on the
     * first callback.
     */
    public final KeyEvent.Callback owner;

    public InputTextWatcher(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (kind) {
            case 0:
                // No work is needed for kind 0 before a change.
                fieldBeforeChange();
                break;
            default:
                delegateBeforeChange();
                break;
        }
    }

    protected void delegateBeforeChange() {
        ((IconLayout) owner).iconDelegate().onBeforeTextChanged();
    }

    private void fieldBeforeChange() {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (kind) {
            case 0:
                // Neither kind reacts to the in-progress change; only the before and after
                // callbacks do any work.
                fieldTextChanged(charSequence, i, i1, i2);
                break;
            default:
                delegateTextChanged(charSequence, i, i1, i2);
                break;
        }
    }

    private void fieldTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                fieldAfterChange();
                break;
            default:
                delegateAfterChange();
                break;
        }
    }

    private void delegateTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    protected void delegateAfterChange() {
        ((IconLayout) owner).iconDelegate().onAfterTextChanged();
    }

    protected void fieldAfterChange() {
        MainActivity activity = (MainActivity) owner;
        // RestoreStateClickListener sets populatingFields while it updates widgets
        // programmatically, so edits made during that time do not trigger their own refresh.
        if (!activity.populatingFields) {
            activity.scheduleRefresh();
        }
    }
}
