package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Local fallback for when Play services cannot answer: an app-scoped random ID kept in the app's
 * preferences, reset once it has gone unused for 13 months.
 */
public final class LocalAppSetIdClient implements com.google.android.gms.appset.AppSetIdClient {

    private static final String PREFS_NAME = "app_set_id_storage";

    private static final String KEY_ID = "app_set_id";

    private static final String KEY_DEADLINE = "app_set_id_deadline";

    private static LocalAppSetIdClient instance;

    private final SharedPreferences prefs;

    // A daemon thread, so a pending reset never keeps the process alive.
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppSetIdTimeout");
        thread.setDaemon(true);
        return thread;
    });

    private ScheduledFuture<?> pendingTimeout;

    private LocalAppSetIdClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.prefs = (appContext != null ? appContext : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static synchronized LocalAppSetIdClient getInstance(Context context) {
        if (instance == null) {
            instance = new LocalAppSetIdClient(context);
        }
        return instance;
    }

    static SharedPreferences getPrefs(LocalAppSetIdClient owner) {
        return owner.prefs;
    }

    static void clearId(SharedPreferences prefs) {
        prefs.edit().remove(KEY_ID).remove(KEY_DEADLINE).apply();
    }

    final long getDeadline() {
        return this.prefs.getLong(KEY_DEADLINE, -1L);
    }

    /**
     * Each use keeps the ID (making one if none is kept) and moves its deadline 13 months ahead.
     */
    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        TimeoutTask timeoutTask = new TimeoutTask(this, new AccessTag());
        String id;
        // The prefs lock keeps the deadline check and reset apart from a use at the same moment.
        synchronized (this.prefs) {
            // A deadline that passed while no reset was pending (e.g. the process was gone)
            // resets the ID before it is used.
            timeoutTask.run();
            id = this.prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            long now = DefaultClock.getInstance().currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            calendar.add(Calendar.MONTH, 13);
            long deadline = calendar.getTimeInMillis();
            this.prefs.edit().putString(KEY_ID, id).putLong(KEY_DEADLINE, deadline).apply();
            if (this.pendingTimeout != null) {
                this.pendingTimeout.cancel(false);
            }
            // One millisecond past the deadline, as the check needs the time to be later.
            this.pendingTimeout = this.scheduler.schedule(() -> {
                synchronized (this.prefs) {
                    timeoutTask.run();
                }
            }, deadline - now + 1, TimeUnit.MILLISECONDS);
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
