/*
 * Checks MainActivity's starting state: the template spinner shows each QrTemplate label at its
 * enum position, TEXT is selected, and the collected fields are exactly one Text entry holding
 * Hello.
 */
package com.pxlradial.radialqr;

import static org.junit.Assert.assertEquals;

import android.widget.SpinnerAdapter;

import app.mainui.QrTemplate;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithTheNineTemplatesAndTheTextField() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpinnerAdapter templates = activity.templateSpinner.getAdapter();
        // Because the 9 is fixed, adding a QrTemplate value fails this test until the number is
        // raised.
        assertEquals(9, templates.getCount());
        for (QrTemplate template : QrTemplate.values()) {
            assertEquals(template.label, templates.getItem(template.ordinal()));
        }
        assertEquals(QrTemplate.TEXT, activity.template);
        assertEquals(Collections.singletonMap("Text", "Hello"), activity.collectFieldValues());
    }
}
