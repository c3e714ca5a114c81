/*
 * Base for client-side binder proxies. obtainRequestParcel starts a request with the interface
 * token, and transact sends it, checks the reply for a remote exception and recycles both parcels.
 * Callers obtain a parcel, write their arguments, then call transact once; the parcel is recycled
 * afterwards and must not be reused.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        // Every instance writes this token, whatever descriptor holds.
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final void transact(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a blocking two-way call, and readException rethrows any
                // exception the service wrote into the reply.
                this.binder.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Recycling in finally returns both parcels to the pool even when the call or
                // readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException leave unchanged through the generic
            // rethrow; the throw keyword is there only to satisfy the compiler, since no value is
            // ever returned.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
