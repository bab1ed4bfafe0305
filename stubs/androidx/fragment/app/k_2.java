// Stand-in for the user-messaging SDK: the failure of setting a provider twice.
package androidx.fragment.app;

public class k_2 {
    public static void u() {
        throw new IllegalStateException("Provider already set.");
    }
}
