package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClient implements com.google.android.gms.appset.AppSetIdClient {

    private final com.google.android.gms.appset.AppSetIdClient primaryClient;

    private final com.google.android.gms.appset.AppSetIdClient fallbackClient;

    public AppSetIdClient(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.primaryClient = new AppSetClientImpl(context, availability);
        this.fallbackClient = LocalAppSetIdClient.getInstance(context);
    }

    // Some failure codes switch to the fallback client, others become descriptive errors.
    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Only failed tasks are remapped; successful and cancelled tasks pass through. Codes 43001
        // to 43003 and API_NOT_CONNECTED retry on the fallback client, 43000 and TIMEOUT become
        // message-only exceptions, and any other code or exception type is returned unchanged.
        return this.primaryClient.getAppSetIdInfo().continueWithTask(task -> {
            if (!task.isSuccessful() && !task.isCanceled()) {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    int statusCode = ((ApiException) exception).getStatusCode();
                    if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != CommonStatusCodes.API_NOT_CONNECTED) {
                        if (statusCode == 43000) {
                            task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (statusCode == CommonStatusCodes.TIMEOUT) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        task = this.fallbackClient.getAppSetIdInfo();
                    }
                }
            }
            return task;
        });
    }
}
