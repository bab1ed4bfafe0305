/*
 * Holds a remote IBinder and returns it from asBinder; it makes no calls on it itself.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

/** The AppSet service proxy. */
public final class AppSetServiceProxy implements IInterface {
    public IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
