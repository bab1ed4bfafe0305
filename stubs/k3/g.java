// Stand-in for the services base: the connected callback.
package k3;

public interface g {
    void onConnected();
}
