package app.customtabs;

import a.a_2;
import a.b_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

public class CustomTabsClient {

    private final b_2 service;

    private final ComponentName componentName;

    CustomTabsClient(b_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * A null or empty package leaves the intent implicit. Otherwise binding is limited to that
     * package. Returns the bindService result.
     */
    public static boolean bindCustomTabsService(Context context, String packageName,
                                                CustomTabsConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if(!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE keeps the service alive while bound. BIND_WAIVE_PRIORITY stops this
        // binding from raising the service process's priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE |
                Context.BIND_WAIVE_PRIORITY);
    }


    /**
     * Returns null when registration returns false or the remote call throws. Every service
     * callback is dropped.
     */
    public CustomTabsSessionImpl newSession(SessionCallback callback) {
        // Callbacks from the service are received here and ignored
        a_2.a_3 wrapper = new a_2.a_3() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void x4(final Bundle extras) {
            }

            @Override
            public void c4(final String navigationEvent, final Bundle extras) {
            }

            @Override
            public void Q1(final String extraCallbackName, final Bundle extras) {
            }

            @Override
            public void L4(final int minimizedHeight, final Uri dataUri,
                           final boolean clickable, final Bundle extras) {
            }

            @Override
            public void P2(final int height, final Bundle extras) {
            }
        };
        try {
            if (!service.G3(wrapper)) return null;
        } catch (RemoteException e) {
            return null;
        }
        // The session gets the same wrapper instance that was registered above.
        return new CustomTabsSessionImpl(service, wrapper, componentName);
    }


    /**
     * A RemoteException yields false. Otherwise the remote call's result is returned as is.
     */
    public boolean keepAlive(long time) {
        try {
            return service.B4(time);
        } catch (RemoteException e) {
            return false;
        }
    }
}
