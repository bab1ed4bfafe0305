// Stand-in for the UI library.
package ui;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public boolean selectionHidden;

    public DropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        selectionHidden = hidden;
    }
}
