/*
 * Restores a SavedQrState when clicked. It copies the colours, rounded flag, export size and error
 * level into the activity, stores the field values for the state's template, and syncs the switch,
 * the level spinner, the size bar and the label. It then rebuilds the fields either through the
 * template spinner or directly, and shows a toast.
 */
package app.mainui;

import android.view.View;

import com.pxlradial.radialqr.MainActivity;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.LinkedHashMap;

public final class RestoreStateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SavedQrState state;

    public RestoreStateClickListener(MainActivity activity, SavedQrState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onClick(View ignored) {
        LinkedHashMap<String, String> values = state.values;
        QrTemplate template = state.template;
        activity.foregroundColor = state.foregroundColor;
        activity.backgroundColor = state.backgroundColor;
        activity.roundedModules = state.roundedModules;
        activity.exportSize = state.exportSize;
        ErrorCorrectionLevel level;
        try {
            // A stored name that is not a valid enum constant falls back to H.
            level = ErrorCorrectionLevel.valueOf(state.errorCorrection);
        } catch (IllegalArgumentException e) {
            level = ErrorCorrectionLevel.H;
        }
        activity.errorCorrection = level;
        // A copy is stored so that later edits leave the saved state's map unchanged; template
        // selection loads this entry.
        activity.templateStates.put(template, new LinkedHashMap<>(values));
        // The flag stays true while the widgets below are set and is cleared before the fields are
        // rebuilt.
        activity.populatingFields = true;
        activity.roundedModulesSwitch.setChecked(activity.roundedModules);

        // Unknown levels fall back to the last entry
        ErrorCorrectionLevel current = activity.errorCorrection;
        int levelIndex = 3;
        for (int index = 0; index < MainActivity.ERROR_CORRECTION_LEVELS.length; index++) {
            if (MainActivity.ERROR_CORRECTION_LEVELS[index] == current) {
                levelIndex = index;
                break;
            }
        }
        activity.errorCorrectionSpinner.setSelection(levelIndex);

        // Unknown sizes fall back to the second entry
        int size = activity.exportSize;
        int sizeIndex = 1;
        for (int index = 0; index < MainActivity.EXPORT_SIZES.length; index++) {
            if (MainActivity.EXPORT_SIZES[index] == size) {
                sizeIndex = index;
                break;
            }
        }
        // When this changes the progress, ExportSizeSeekListener overwrites exportSize with
        // EXPORT_SIZES[sizeIndex]; the label is set again below in either case.
        activity.exportSizeSeekBar.setProgress(sizeIndex);
        activity.exportSizeText.setText("Export: " + activity.exportSize + " px");
        activity.populatingFields = false;
        activity.refreshColorRows();

        // Moving the spinner triggers ItemSelectListener's template path, which loads the values
        // just stored. If the spinner already shows this template, that path's guard would skip
        // the rebuild, so the fields are rebuilt here directly.
        if (activity.templateSpinner.getSelectedItemPosition() != template.ordinal()) {
            activity.templateSpinner.setSelection(template.ordinal());
        } else {
            activity.template = template;
            activity.buildFields(values);
            activity.scheduleRefresh();
        }
        activity.showToast("QR restored");
    }
}
