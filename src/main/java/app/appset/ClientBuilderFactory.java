/*
 * Factory the GoogleApi framework calls to create the AppSetClient connection for
 * AppSetClientImpl's Api; the options argument is not used because that Api takes no options.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class ClientBuilderFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.internal.OnConnectionFailedListener failedListener) {
        return new AppSetClient(context, looper, clientSettings, connectionCallbacks, failedListener);
    }
}
