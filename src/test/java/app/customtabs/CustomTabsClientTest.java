/*
 * Binds a CustomTabsClient to an in-process ICustomTabsService stub registered on Robolectric's
 * application shadow, then calls newSession and keepAlive against the stub's replies. The tests
 * expect a session and a true keepAlive only when the stub answers true. A refusal or a
 * RemoteException must give a null session and false.
 */
package app.customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsClientTest {
    private static final String PKG = "com.example.browser";
    private final ComponentName browser = new ComponentName(PKG, PKG + ".TabsService");
    /**
     * answer is what warmup and newSession return; fail makes both throw instead.
     */
    private boolean answer = true, fail;
    private ICustomTabsCallback registered;

    private final ICustomTabsService.Stub service = new ICustomTabsService.Stub() {
        public boolean warmup(long f) throws RemoteException { return reply(); }
        // newSession keeps the callback it receives so a test can check that one was registered.
        public boolean newSession(ICustomTabsCallback c) throws RemoteException { registered = c; return reply(); }
        // The methods these tests never reach return fixed values.
        public boolean mayLaunchUrl(ICustomTabsCallback c, Uri u, Bundle b, List<Bundle> l) { return false; }
        public Bundle extraCommand(String s, Bundle b) { return null; }
        public boolean updateVisuals(ICustomTabsCallback c, Bundle b) { return false; }
        public boolean requestPostMessageChannel(ICustomTabsCallback c, Uri u) { return false; }
        public int postMessage(ICustomTabsCallback c, String s, Bundle b) { return 0; }
        public boolean validateRelationship(ICustomTabsCallback c, int r, Uri u, Bundle b) { return false; }
    };

    private boolean reply() throws RemoteException {
        if (fail) throw new RemoteException();
        return answer;
    }

    private CustomTabsClient bind() {
        Application app = RuntimeEnvironment.getApplication();
        // Tells the shadow which component and binder to hand back when bindService gets the
        // Custom Tabs service action for PKG.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage(PKG), browser, service);
        CustomTabsClient[] client = new CustomTabsClient[1];
        // The connection checks that the reported component is the browser service, and keeps the
        // client it is given.
        assertTrue(CustomTabsClient.bindCustomTabsService(app, PKG, new CustomTabsConnection() {
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient c) {
                assertEquals(browser, name);
                client[0] = c;
            }
            public void onServiceDisconnected(ComponentName name) {}
        }));
        // The bind is answered on the main looper; idling it delivers onServiceConnected, without
        // which client[0] would still be null.
        ShadowLooper.idleMainLooper();
        return client[0];
    }

    @Test
    public void boundClientOpensSessionAndWarmsUp() {
        CustomTabsClient client = bind();
        assertNotNull(client.newSession(new SessionCallback()));
        assertNotNull(registered);
        assertTrue(client.keepAlive(0));
    }

    @Test
    public void refusalAndRemoteErrorsGiveNoSession() {
        CustomTabsClient client = bind();
        // A false reply yields no session and a false keepAlive.
        answer = false;
        assertNull(client.newSession(new SessionCallback()));
        assertFalse(client.keepAlive(0));
        answer = true;
        // A RemoteException gives the same results as a refusal, without reaching the caller as a
        // thrown error.
        fail = true;
        assertNull(client.newSession(new SessionCallback()));
        assertFalse(client.keepAlive(0));
    }
}
