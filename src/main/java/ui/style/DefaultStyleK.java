/*
 * Subclass of a_2 whose only code passes 0 to the superclass constructor.
 */
package ui.style;

import r3.a_2;

public final class DefaultStyleK extends a_2 {

    public DefaultStyleK() {
        super(0);
    }
}
