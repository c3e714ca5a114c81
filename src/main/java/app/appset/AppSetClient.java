/*
 * Supplies the service descriptor, start action and binder wrapping that the Play services
 * GmsClient base class needs to connect to the app set ID service. After connecting, the base
 * class passes the service binder to createServiceInterface, and ClientCallback later casts
 * getService() to the AppSetServiceProxy made there. ClientBuilderFactory builds instances for the
 * Api declared in AppSetClientImpl.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;

public final class AppSetClient extends com.google.android.gms.common.internal.GmsClient {
    protected AppSetClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings,
            com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.internal.OnConnectionFailedListener failedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, failedListener);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // The same value that AppSetClientImpl passes to its availability check before starting a
        // call.
        return 212800000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // If this binder already answers with an AppSetServiceProxy for the service descriptor,
        // that object is reused. Otherwise a new proxy wraps the binder, which also covers the
        // usual remote case where null comes back.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (localInterface instanceof AppSetServiceProxy) {
            return localInterface;
        }
        return new AppSetServiceProxy(binder);
    }

    @Override
    public final com.google.android.gms.common.Feature[] getApiFeatures() {
        return zze.zzb;
    }
}
