/*
 * A single item-selected listener that serves three owners according to kind. For the template
 * spinner it saves the current template's field values and loads the selected template's saved or
 * default fields. For the error-correction spinner it picks the level by position. For a ListPopup
 * it un-hides the list selection. Both spinner paths finish with scheduleRefresh.
 */
package app.mainui;

import android.view.View;
import android.widget.AdapterView;

import com.pxlradial.radialqr.MainActivity;

import java.util.Map;

import ui.DropDownList;
import ui.ListPopup;

public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Dispatch mode: 0 = template spinner, 1 = error-correction spinner, otherwise = list popup.
     */
    public final int kind;

    /**
     * MainActivity for kinds 0 and 1, and ListPopup for any other kind.
     */
    public final Object owner;

    public ItemSelectListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                templateSelected(position);
                break;
            case 1:
                errorCorrectionSelected(position);
                break;
            default:
                popupItemSelected(position);
                break;
        }
    }

    private void templateSelected(int position) {
        // position indexes QrTemplate.values(), so the spinner rows must follow the enum order.
        QrTemplate selected = QrTemplate.values()[position];
        MainActivity activity = (MainActivity) owner;
        Map templateStates = activity.templateStates;
        Map history = activity.history;

        // Reselecting the current template is ignored unless history is empty. For example, with
        // TEXT current and history not empty, choosing TEXT does nothing, while choosing URL saves
        // TEXT's values and loads URL's.
        if (selected != activity.template || history.isEmpty()) {
            // While history is empty, the current values are not written back into templateStates.
            if (!history.isEmpty()) {
                templateStates.put(activity.template, activity.collectFieldValues());
            }

            activity.template = selected;
            Map saved = (Map) templateStates.get(selected);
            // A template with no saved entry falls back to its templateDefaults.
            activity.buildFields(saved == null ? MainActivity.templateDefaults(activity.template) : saved);
            activity.scheduleRefresh();
        }

    }

    private void errorCorrectionSelected(int position) {
        MainActivity activity = (MainActivity) owner;
        // position indexes ERROR_CORRECTION_LEVELS directly, so the spinner rows must match that
        // array's order.
        activity.errorCorrection = MainActivity.ERROR_CORRECTION_LEVELS[position];
        activity.scheduleRefresh();
    }

    private void popupItemSelected(int position) {
        // With no valid position the list selection stays hidden.
        if (position != AdapterView.INVALID_POSITION) {
            DropDownList dropDownList = ((ListPopup) owner).dropDownList;
            // The popup may not have a drop-down list yet, in which case nothing changes.
            if (dropDownList != null) {
                dropDownList.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // None of the kinds reacts to an empty selection.
        switch (kind) {
            case 0:
                templateNothingSelected(parent);
                break;
            case 1:
                errorCorrectionNothingSelected(parent);
                break;
            default:
                break;
        }
    }

    private void templateNothingSelected(AdapterView<?> parent) {
    }

    private void errorCorrectionNothingSelected(AdapterView<?> parent) {
    }
}
