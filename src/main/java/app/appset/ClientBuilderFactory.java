package app.appset;

import android.content.Context;
import android.os.Looper;

final class ClientBuilderFactory extends a3.a_2.a_3 {
    @Override
    public final a3.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, Object options,
            com.google.android.gms.common.api.internal.d_2 connectionCallbacks,
            com.google.android.gms.common.api.internal.j_2 failedListener) {
        // Options are ignored; each call builds a new AppSetClient.
        return new AppSetClient(context, looper, clientSettings, connectionCallbacks, failedListener);
    }
}
