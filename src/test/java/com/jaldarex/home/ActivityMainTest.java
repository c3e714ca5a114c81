/*
 * Restarts the home activity repeatedly to check its database lifecycle and a rate dialog that
 * appears on the fifth start. start() destroys the previous instance before building the next, so
 * counts and database closing follow real launches, and click() presses a dialog button and
 * returns any activity it started.
 */
package com.jaldarex.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.jaldarex.pushupsworkout.R;

import app.database.CalendarDatabaseHelper;
import app.database.LevelsDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    /**
     * Controller of the current home instance; null until the first start().
     */
    private ActivityController<ActivityMain> main;

    // Ends the last start and starts the app again; returns the dialog this start showed, or null.
    private AlertDialog start() {
        // getLatestAlertDialog keeps returning the last dialog ever shown, so only a different
        // object after setup means this start showed one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        if (main != null) main.pause().stop().destroy();
        main = Robolectric.buildActivity(ActivityMain.class).setup();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == before ? null : d;
    }

    // n starts: all but the last must show nothing; returns what the last showed.
    private AlertDialog starts(int n) {
        AlertDialog d = null;
        for (int i = 0; i < n; i++) {
            // Checked before each start, so it fails if any start but the last showed a dialog;
            // the first pass checks the initial null.
            assertNull(d);
            d = start();
        }
        return d;
    }

    private Intent click(AlertDialog d, int button) {
        // The dialog must not be cancelable, and a button click must close it.
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeWithBothDatabasesOpen() {
        assertNull(start());
        assertTrue(main.get().findViewById(R.id.tr_calender).isShown());
        assertTrue(CalendarDatabaseHelper.database.isOpen() && LevelsDatabaseHelper.database.isOpen());
        assertEquals(7, ActivityMain.levelOneDb.getDays().size());
        assertEquals(7, ActivityMain.levelTwoDb.getDays2().size());
        main.pause().stop().destroy();
        assertFalse(CalendarDatabaseHelper.database.isOpen() || LevelsDatabaseHelper.database.isOpen());
    }

    @Test
    public void rateYesOpensStoreAndNeverAsksAgain() {
        Intent store = click(starts(5), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jaldarex.pushupsworkout", store.getDataString());
        // After yes, even six more starts, past the fifth, show nothing.
        assertNull(starts(6));
    }

    @Test
    public void rateNoResetsCountSoItAsksAfterFiveMoreStarts() {
        assertNull(click(starts(5), AlertDialog.BUTTON_NEUTRAL));
        // No starts nothing and resets the count, so the fifth start after it asks again.
        assertNotNull(starts(5));
    }
}
