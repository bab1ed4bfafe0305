// Stand-in for the services base: argument checks.
package w1;

public class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
