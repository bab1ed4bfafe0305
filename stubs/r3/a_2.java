// Stand-in for the shape library: a style base.
package r3;

public class a_2 {
    public a_2(int kind) {
    }
}
