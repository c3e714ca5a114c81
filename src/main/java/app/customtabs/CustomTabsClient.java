/*
 * Binds to a Custom Tabs service and wraps the bound ICustomTabsService to open sessions and warm
 * the service up. bindCustomTabsService starts the bind, and newSession and keepAlive then forward
 * calls to the service held by the instance. Both forwarding methods turn a RemoteException into a
 * failure value (null or false) rather than throwing, so callers must check the result.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.text.TextUtils;

public class CustomTabsClient {

    private final ICustomTabsService service;

    private final ComponentName componentName;

    CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName,
                                                CustomTabsConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent implicit, so any installed app that
        // handles the action can match.
        if(!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service while the binding lasts, and BIND_WAIVE_PRIORITY
        // keeps the bind from raising the service process's priority. A false result means no
        // binding was made.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE |
                Context.BIND_WAIVE_PRIORITY);
    }


    public CustomTabsSessionImpl newSession(SessionCallback callback) {
        // Callbacks from the service are received here and ignored
        ICustomTabsCallback.Stub wrapper = new ICustomTabsCallback.Stub() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onMessageChannelReady(final Bundle extras) {
            }

            @Override
            public void onPostMessage(final String message, final Bundle extras) {
            }

            @Override
            public void extraCallback(final String extraCallbackName, final Bundle extras) {
            }

            @Override
            public void onRelationshipValidationResult(final int relation, final Uri requestedOrigin,
                           final boolean result, final Bundle extras) {
            }

            @Override
            public void onNavigationEvent(final int navigationEvent, final Bundle extras) {
            }
        };
        try {
            // A refused session and a failed remote call both give null, so the caller cannot tell
            // them apart.
            if (!service.newSession(wrapper)) return null;
        } catch (RemoteException e) {
            return null;
        }
        // The session gets the same stub the service just registered.
        return new CustomTabsSessionImpl(service, wrapper, componentName);
    }


    public boolean keepAlive(long flags) {
        try {
            // Returns false both when the service declines and when the call fails.
            return service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
