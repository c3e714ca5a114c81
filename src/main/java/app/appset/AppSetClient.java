package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import w2.h_2;

/**
 * Connection to the app set service, identified by its interface descriptor and start action.
 */
public final class AppSetClient extends com.google.android.gms.common.internal.e_2 {
    protected AppSetClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings,
            com.google.android.gms.common.api.internal.d_2 connectionCallbacks,
            com.google.android.gms.common.api.internal.j_2 failedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, failedListener);
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String F() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    protected final boolean I() {
        return true;
    }

    @Override
    public final boolean S() {
        return true;
    }

    @Override
    public final int i() {
        // Same number that AppSetClientImpl checks for availability before connecting.
        return 212800000;
    }

    @Override
    protected final IInterface s(IBinder iBinder) {
        AppSetServiceProxy appSetServiceProxy;
        if (iBinder == null) {
            appSetServiceProxy = null;
        } else {
            // A binder in the same process may already expose a proxy, which is reused; otherwise
            // it is wrapped. A null binder yields null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (queryLocalInterface instanceof AppSetServiceProxy) {
                appSetServiceProxy = (AppSetServiceProxy) queryLocalInterface;
            } else {
                appSetServiceProxy = new AppSetServiceProxy(iBinder);
            }
        }
        return appSetServiceProxy;
    }

    @Override
    public final z2.d_2[] v() {
        return h_2.b;
    }
}
