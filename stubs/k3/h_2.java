// Stand-in for the services base: the failed callback.
package k3;

public interface h_2 {
    void onConnectionFailed();
}
