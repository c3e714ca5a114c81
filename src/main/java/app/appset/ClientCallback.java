package app.appset;

public final class ClientCallback implements com.google.android.gms.common.api.internal.l_2 {
    public final AppSetClientImpl client;

    public ClientCallback(AppSetClientImpl clientImpl) {
        this.client = clientImpl;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // obj must be a connected AppSetClient whose service is an AppSetServiceProxy, or the
        // casts throw. Empty params are sent, and obj2's task is completed by the callback.
        AppSetClientImpl appSetClientImpl = this.client;
        ((AppSetServiceProxy) ((AppSetClient) obj).D()).requestAppSetId(new w2.d_2(null, null), new AppSetIdCallbackImpl(appSetClientImpl, (s3.j_2) obj2));
    }
}
