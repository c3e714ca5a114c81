/*
 * Keeps together the three parts of one session: the bound service interface, the callback
 * registered with it, and the component name of the browser service. All three are fixed when the
 * package-private constructor runs.
 */
package app.customtabs;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

/**
 * A session opened by CustomTabsClient.newSession, with the callback it registered.
 */
public final class CustomTabsSessionImpl {

    private final ICustomTabsService service;

    private final ICustomTabsCallback callback;

    private final ComponentName componentName;

    CustomTabsSessionImpl(ICustomTabsService service, ICustomTabsCallback callback,
                          ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
