/*
 * Checks the app set ID code under Robolectric. The local fallback must keep a stable app-scoped
 * ID with a deadline about 13 months out, and must replace the ID once that deadline has passed.
 * The callback stub must complete its task only for transaction code 1.
 */
package app.appset;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdClientTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private String id() {
        Task<AppSetIdInfo> t = new AppSetIdClient(ctx).getAppSetIdInfo();
        // Running the main looper's queued work lets the task complete before its result is read.
        ShadowLooper.idleMainLooper();
        // Every answer must have app scope, the scope the local fallback gives.
        assertEquals(AppSetIdInfo.SCOPE_APP, t.getResult().getScope());
        return t.getResult().getId();
    }

    @Test
    public void fallbackKeepsAppScopedIdUntilDeadlinePasses() {
        String first = id();
        assertEquals(first, id());
        SharedPreferences prefs = LocalAppSetIdClient.getPrefs(LocalAppSetIdClient.getInstance(ctx));
        // Thirteen months is a year plus a month: 365 or 366 days plus 28 to 31, so 393 to 397
        // days. Dividing the slightly shorter remaining time by whole days can give one less,
        // hence the lower bound of 392.
        long days = (prefs.getLong("app_set_id_deadline", 0) - DefaultClock.getInstance().currentTimeMillis()) / 86400000L;
        assertTrue(days >= 392 && days <= 397);
        // A deadline of 1 ms past the epoch is already over, so the next call resets the ID before
        // using it.
        prefs.edit().putLong("app_set_id_deadline", 1L).apply();
        String second = id();
        assertNotEquals(first, second);
        // The reset the fallback schedules for the deadline
        prefs.edit().putLong("app_set_id_deadline", 1L).apply();
        new TimeoutTask(LocalAppSetIdClient.getInstance(ctx), new AccessTag()).run();
        // The stored ID is removed by the reset itself, before any new call, and the following
        // call makes a fresh one.
        assertNull(prefs.getString("app_set_id", null));
        assertNotEquals(second, id());
    }

    @Test
    public void callbackStubCompletesTaskOnlyOnTransactionOne() throws Exception {
        TaskCompletionSource<AppSetIdInfo> tcs = new TaskCompletionSource<>();
        AppSetIdCallbackImpl callback = new AppSetIdCallbackImpl(null, tcs);
        // Code 2 is not handled, so transact returns false and the task stays open.
        assertFalse(callback.transact(2, result(), Parcel.obtain(), 0));
        assertFalse(tcs.getTask().isComplete());
        assertTrue(callback.transact(1, result(), Parcel.obtain(), 0));
        assertEquals("dev-id", tcs.getTask().getResult().getId());
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, tcs.getTask().getResult().getScope());
    }

    /**
     * Builds the reply parcel: the interface token, then flag 1 and a Status, then flag 1 and the
     * ID info. This is the same flag-then-object form that ParcelHelper writes.
     */
    private static Parcel result() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        p.writeInt(1);
        Status.RESULT_SUCCESS.writeToParcel(p, 0);
        p.writeInt(1);
        new zzc("dev-id", AppSetIdInfo.SCOPE_DEVELOPER).writeToParcel(p, 0);
        return p;
    }
}
