/*
 * Runnable tied to a LocalAppSetIdClient that clears the ID kept in that owner's preferences when
 * run after the owner's deadline.
 */
package app.appset;

import com.google.android.gms.common.util.DefaultClock;

final class TimeoutTask implements Runnable {
    final LocalAppSetIdClient owner;

    TimeoutTask(LocalAppSetIdClient owner, AccessTag accessTag) {
        this.owner = owner;
    }

    // Acts on the owner once its stored deadline has passed.
    @Override
    public final void run() {
        long deadline = this.owner.getDeadline();
        // A deadline of -1 never counts as expired. Because the test is strictly greater-than, a
        // run at exactly the deadline keeps the ID.
        if (deadline != -1 && DefaultClock.getInstance().currentTimeMillis() > deadline) {
            LocalAppSetIdClient.clearId(LocalAppSetIdClient.getPrefs(this.owner));
        }
    }
}
