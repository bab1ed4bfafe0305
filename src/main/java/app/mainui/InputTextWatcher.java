package app.mainui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.pxlradial.radialqr.MainActivity;

import textfield.IconLayout;

/**
 * For kind 0 only afterTextChanged does anything; the before and on-change hooks are empty.
 */
public final class InputTextWatcher implements TextWatcher {

    /**
     * Dispatch mode: 0 = QR field input, otherwise = text field of an icon layout.
     */
    public final int kind;

    public final KeyEvent.Callback owner;

    public InputTextWatcher(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (kind) {
            case 0:
                field();
                break;
            default:
                delegateBeforeChange();
                break;
        }
    }

    /**
     * For icon layouts both the before and the after hook go to the icon delegate, so each pair of
     * calls stays matched.
     */
    protected void delegateBeforeChange() {
        ((IconLayout) owner).iconDelegate().onBeforeTextChanged();
    }

    private void field() {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (kind) {
            case 0:
                idleChangeFirst(charSequence, i, i1, i2);
                break;
            default:
                idleChangeThird(charSequence, i, i1, i2);
                break;
        }
    }

    private void idleChangeFirst(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                liveEdit();
                break;
            default:
                delegateAfterChange();
                break;
        }
    }

    private void idleChangeThird(CharSequence charSequence, int i, int i1, int i2) {
    }

    protected void delegateAfterChange() {
        ((IconLayout) owner).iconDelegate().onAfterTextChanged();
    }

    protected void liveEdit() {
        MainActivity activity = (MainActivity) owner;
        // While fields are filled from code, every setText would schedule its own refresh;
        // populatingFields stops those calls.
        if (!activity.populatingFields) {
            activity.scheduleRefresh();
        }
    }
}
