package app.appset;

import com.google.android.gms.common.util.DefaultClock;

final class TimeoutTask implements Runnable {
    final l_2 owner;

    TimeoutTask(l_2 owner, i_2 accessTag) {
        this.owner = owner;
    }

    // Acts on the owner once its stored deadline has passed.
    @Override
    public final void run() {
        long b = this.owner.b();
        // When the owner returns -1, the time check is skipped and nothing happens.
        if (b != -1 && DefaultClock.getInstance().currentTimeMillis() > b) {
            l_2.f(l_2.c(this.owner));
        }
    }
}
