/*
 * Client-side proxy for the app set service: requestAppSetId packs the parameters and the callback
 * binder into one parcel and sends them in one transaction.
 */
package app.appset;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.appset.zza;

public final class AppSetServiceProxy extends ServiceProxy {
    AppSetServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void requestAppSetId(zza appSetIdParams, AppSetIdCallback appSetIdCallback) {
        Parcel data = obtainRequestParcel();
        ParcelHelper.writeTypedObject(data, appSetIdParams);
        ParcelHelper.writeStrongInterface(data, appSetIdCallback);
        // The reply is only checked for an exception; the ID itself arrives later through
        // appSetIdCallback.
        transact(1, data);
    }
}
