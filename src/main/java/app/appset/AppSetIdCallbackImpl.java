/*
 * Completes the waiting Task when the service answers. onResult turns the raw result into an
 * AppSetIdInfo and lets TaskUtil succeed or fail the TaskCompletionSource from the status.
 */
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {

    final TaskCompletionSource taskSource;

    AppSetIdCallbackImpl(AppSetClientImpl appSetClientImpl, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status, zzc appSetIdInfo) {
        // A null raw result is passed on as null rather than skipped, so the status alone decides
        // the outcome.
        TaskUtil.setResultOrApiException(status,
                appSetIdInfo != null ? new AppSetIdInfo(appSetIdInfo.zzb(), appSetIdInfo.zza()) : null, this.taskSource);
    }
}
