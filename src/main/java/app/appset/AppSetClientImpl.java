package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import w2.h_2;

public final class AppSetClientImpl extends a3.e_2<a3.a_2.d_2.c_2> implements w2.b_2 {

    private static final a3.a_2.g_2<AppSetClient> clientKey = new a3.a_2.g_2<>();

    private static final a3.a_2.a_3<AppSetClient, a3.a_2.d_2.c_2> clientBuilder = new ClientBuilderFactory();

    private static final a3.a_2<a3.a_2.d_2.c_2> api = new a3.a_2<>("AppSet.API", clientBuilder, clientKey);

    private final Context context;

    private final z2.f_2 availability;

    AppSetClientImpl(Context context, z2.f_2 availability) {
        super(context, api, a3.a_2.d_2.a, a3.e_2.a_2.c);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final s3.i_2<w2.c_2> a() {
        // Zero means the availability check passed. Any other value fails at once with status 17
        // and no connection, which AppSetIdClient treats as a cue to use its fallback.
        if (this.availability.h(this.context, 212800000) == 0) {
            return e(com.google.android.gms.common.api.internal.n_2.a().d(h_2.a).b(new ClientCallback(this)).c(false).e(27601).a());
        }
        return s3.l_2.c(new a3.b_2(new Status(17)));
    }
}
