// Stand-in for the services base: features.
package g3;

public class d {
    public static j3.d[] b = {};
}
