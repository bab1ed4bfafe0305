// Stand-in for the shape library: a cut corner.
package u4;

import r3.CornerTreatment;

public class CutCornerTreatment extends CornerTreatment {
}
