// Stand-in for the shape library: a rounded corner.
package u4;

import r3.CornerTreatment;

public class RoundedCornerTreatment extends CornerTreatment {
}
