package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client side of a binder interface; every request parcel starts with the interface token.
 */
public class ServiceProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected ServiceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        // Every instance writes this token, whatever str holds.
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Both parcels are recycled even on failure, so the caller must not touch the request parcel
     * afterwards.
     */
    protected final void transact(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(1, parcel, obtain, 0);
                // A remote exception written into the reply is rethrown here as a local exception.
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
