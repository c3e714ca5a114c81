/*
 * Runs the app set ID request through the Play services GoogleApi task framework. The static key,
 * builder and Api register AppSetClient as the connection type. getAppSetIdInfo checks
 * availability first, then queues a read call whose body, ClientCallback, runs against the
 * connected AppSetClient. The returned Task is completed by AppSetIdCallbackImpl. AppSetIdClient
 * uses this class as its primary source.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClientImpl extends GoogleApi<Api.ApiOptions.NoOptions> implements com.google.android.gms.appset.AppSetIdClient {

    private static final Api.ClientKey<AppSetClient> clientKey = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<AppSetClient, Api.ApiOptions.NoOptions> clientBuilder = new ClientBuilderFactory();

    /**
     * The framework finds connected clients by clientKey and creates them with clientBuilder, so
     * these three static objects must stay paired for every instance.
     */
    private static final Api<Api.ApiOptions.NoOptions> api = new Api<>("AppSet.API", clientBuilder, clientKey);

    private final Context context;

    private final GoogleApiAvailabilityLight availability;

    AppSetClientImpl(Context context, GoogleApiAvailabilityLight availability) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Zero means the availability check passed. Any other value fails at once with status
        // API_NOT_CONNECTED and no connection, which AppSetIdClient treats as a cue to use its
        // fallback.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
            // The call declares the zze.zza features without asking the framework to resolve
            // missing ones. doRead queues it on the connection and returns the task that
            // ClientCallback's TaskCompletionSource completes.
            return doRead(TaskApiCall.builder().setFeatures(zze.zza).run(new ClientCallback(this)).setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
