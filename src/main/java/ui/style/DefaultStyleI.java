/*
 * Subclass of a_2 whose only code passes 0 to the superclass constructor.
 */
package ui.style;

import r3.a_2;

public final class DefaultStyleI extends a_2 {

    public DefaultStyleI() {
        super(0);
    }
}
