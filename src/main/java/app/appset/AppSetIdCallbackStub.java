/*
 * Turns incoming binder transactions on the callback interface into onResult calls, which
 * subclasses such as AppSetIdCallbackImpl implement.
 */
package app.appset;

import android.os.Parcel;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends BinderStub implements AppSetIdCallback {
    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is decoded. Other codes return false to report that they were not handled.
        if (code != 1) {
            return false;
        }
        // Arguments are read in the order the sender wrote them: status first, then the ID data.
        onResult(ParcelHelper.readTypedObject(data, Status.CREATOR), ParcelHelper.readTypedObject(data, zzc.CREATOR));
        return true;
    }
}
