package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import j3.d;

import k3.g;

import m3.h_2;

import p2.n_2;

/**
 * An implementation of {@link h_2} for connecting to the AppSet service.
 */
public final class AppSetServiceClient extends h_2 {

    @Override
    public final int g() {
        return 212800000;
    }

    @Override
    public final IInterface n(IBinder binder) {
        // A missing binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // The descriptor must match u(). A same-process object is returned directly; otherwise
        // calls go through a new AppSetServiceProxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (localInterface instanceof AppSetServiceProxy) {
            return localInterface;
        }
        return new AppSetServiceProxy(binder);
    }

    @Override
    public final d[] q() {
        return g3.d.b;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    public AppSetServiceClient(Context context, Looper looper, int id, n_2 settings, g callbacks, k3.h_2 listener) {
        super(context, looper, id, settings, callbacks, listener);
    }
}
