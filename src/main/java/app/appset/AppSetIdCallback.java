/*
 * Receives a result status and raw ID data, delivered through AppSetIdCallbackStub.
 */
package app.appset;

import android.os.IInterface;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {
    void onResult(Status status, zzc appSetIdInfo);
}
