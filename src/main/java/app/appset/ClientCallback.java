package app.appset;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClientCallback implements com.google.android.gms.common.api.internal.RemoteCall {
    public final AppSetClientImpl client;

    public ClientCallback(AppSetClientImpl clientImpl) {
        this.client = clientImpl;
    }

    @Override
    public final void accept(Object appSetClient, Object taskSource) throws RemoteException {
        // appSetClient must be a connected AppSetClient whose service is an AppSetServiceProxy, or
        // the casts throw. Empty params are sent, and taskSource's task is completed by the
        // callback.
        ((AppSetServiceProxy) ((AppSetClient) appSetClient).getService()).requestAppSetId(new zza(null, null), new AppSetIdCallbackImpl(this.client, (TaskCompletionSource) taskSource));
    }
}
