// Stand-in for the shape library: a corner's kind.
package r3;

public class CornerTreatment {
}
