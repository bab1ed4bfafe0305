package appset;

import android.os.IBinder;
import android.os.IInterface;

/** The AppSet service proxy. */
public final class c_2 implements IInterface {
    public IBinder remote;

    public c_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
