package app.appset;

import com.google.android.gms.common.api.Status;

final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {

    final s3.j_2 taskSource;

    AppSetIdCallbackImpl(AppSetClientImpl appSetClientImpl, s3.j_2 taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status, w2.f_2 appSetIdInfo) {
        // With null info, a null result is passed along with the status; otherwise the info's two
        // fields are copied into a new result.
        com.google.android.gms.common.api.internal.o_2.a(status,
                appSetIdInfo != null ? new w2.c_2(appSetIdInfo.r(), appSetIdInfo.q()) : null, this.taskSource);
    }
}
