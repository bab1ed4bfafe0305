// Stand-in for the UI library.
package ui;

import android.content.Context;
import app.mainui.ItemSelectListener;

public class ListPopup {
    public DropDownList dropDownList;

    public ListPopup(Context context) {
        dropDownList = new DropDownList(context);
        dropDownList.setOnItemSelectedListener(new ItemSelectListener(2, this));
    }
}
