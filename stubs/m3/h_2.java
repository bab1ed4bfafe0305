// Stand-in for the services base: a service client.
package m3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import k3.g;
import p2.n_2;

public abstract class h_2 implements ServiceConnection {
    public Context context;
    public g connected;
    public k3.h_2 failed;
    public IInterface service;

    public h_2(Context context, Looper looper, int id, n_2 settings, g connected, k3.h_2 failed) {
        this.context = context;
        this.connected = connected;
        this.failed = failed;
    }

    public abstract int g();

    public abstract IInterface n(IBinder binder);

    public abstract j3.d[] q();

    public abstract String u();

    public abstract String v();

    public abstract boolean w();

    public void connect() {
        // Binds within the app's own package, unlike the services base, which binds to Google Play
        // services.
        Intent intent = new Intent(v()).setPackage(context.getPackageName());
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            failed.onConnectionFailed();
        }
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = n(binder);
        connected.onConnected();
    }

    public void onServiceDisconnected(ComponentName name) {
    }
}
