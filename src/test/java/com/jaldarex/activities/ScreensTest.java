/*
 * Drives the app's secondary screens from a freshly set-up home activity under Robolectric and
 * checks what each shows and which intents its clicks fire. Tests seed ActivityMain's static level
 * databases where needed, open a screen through the Nav helpers and read rows or views back. The
 * reminder test follows the alarm from the settings switch through its pending intent to the
 * notification that results.
 */
package com.jaldarex.activities;

import static com.jaldarex.activities.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarex.home.ActivityMain;
import com.jaldarex.pushupsworkout.R;
import com.jaldarex.util.AlaramReceiver;

import model.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Built again before every test by setUp; setup() runs create, start and resume, and the tests
     * rely on that having opened ActivityMain's static databases.
     */
    ActivityMain home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    @Test
    public void calendarShowsEachLevelsDays() throws Exception {
        // Read against the table below, a first argument of 1 shows day 1 checked and 0 unchecked,
        // with level 0 on levelOneDb's days and levels 1, 2 and 3 on levelTwoDb's days, days2 and
        // days3.
        ActivityMain.levelOneDb.updateDayStatus(1, 1);
        ActivityMain.levelTwoDb.updateDayStatus(0, 1);
        ActivityMain.levelTwoDb.updateDayStatus2(0, 1);
        ActivityMain.levelTwoDb.updateDayStatus3(1, 1);
        Activity_Levels a = open(home, R.id.tr_calender);
        ListView l = a.findViewById(R.id.listView_days);
        // level, rest day's row, day 1's exercise and reps, day 1 done
        Object[][] levels = {{0, 2, "knee push-ups", "8 reps", true}, {1, 2, "push-ups", "12 reps", false},
                {2, 1, "push-ups", "20 reps", false}, {3, 5, "push-ups", "30 reps", true}};
        for (Object[] x : levels) {
            ((Spinner) a.findViewById(R.id.spinner_levels)).setSelection((int) x[0]);
            ShadowLooper.idleMainLooper();
            assertEquals(7, l.getCount());
            // The rest day sits at a different row per level, for example row 2, Day 3, for level
            // 0 and row 1, Day 2, for level 2.
            View rest = row(l, (int) x[1]), first = row(l, 0);
            assertEquals(View.VISIBLE, rest.findViewById(R.id.rl_Restday).getVisibility());
            assertEquals(View.GONE, rest.findViewById(R.id.rl_Normalday).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.rl_Restday).getVisibility());
            assertEquals("Day 1", text(first, R.id.tv_dayname));
            assertEquals(x[2], text(first, R.id.tv_view_name));
            assertEquals(x[3], text(first, R.id.tv_view_reps));
            CheckBox cb = first.findViewById(R.id.cb_daystatus);
            assertEquals(x[4], cb.isChecked());
            // The box keeps its space but is hidden unless checked, so an unfinished day shows no
            // box.
            assertEquals(cb.isChecked() ? View.VISIBLE : View.INVISIBLE, cb.getVisibility());
        }
    }

    @Test
    public void dayRowUnchecksAndOpensItsWorkout() throws Exception {
        ActivityMain.levelOneDb.updateDayStatus(1, 1);
        ActivityMain.levelTwoDb.updateDayStatus2(1, 1);
        Activity_Levels a = open(home, R.id.tr_calender);
        ListView l = a.findViewById(R.id.listView_days);
        ((Spinner) a.findViewById(R.id.spinner_levels)).setSelection(2);
        ShadowLooper.idleMainLooper();
        CheckBox cb = row(l, 0).findViewById(R.id.cb_daystatus);
        // Unchecking must clear level 2's day 1 in days2 while level 0's matching day in
        // levelOneDb stays done, and must hide the box again.
        cb.performClick();
        assertFalse(ActivityMain.levelTwoDb.getDays2().get(0).isCompleted());
        assertTrue(ActivityMain.levelOneDb.getDays().get(0).isCompleted());
        assertEquals(View.INVISIBLE, cb.getVisibility());
        // Row 1 is level 2's rest day per the calendar table, so its click must start nothing.
        row(l, 1).performClick();
        assertNull(next(a));
        // Row 2 is Day 3: WORKOUTDAY carries the one-based day, row index plus one, and LEVEL_ID
        // the spinner position.
        row(l, 2).performClick();
        Intent i = next(a);
        assertEquals(Activity_WorkoutSingle.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("LEVEL_ID", -1));
        assertEquals(3, i.getIntExtra("WORKOUTDAY", -1));
        // A long click opens the day's exercise list instead, passing the whole CalendarDay under
        // "CALENDER" rather than a day number.
        l.getChildAt(2).performLongClick();
        Intent list = next(a);
        assertEquals(Activity_Workouts.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("LEVEL_ID", -1));
        assertEquals(3, ((CalendarDay) list.getSerializableExtra("CALENDER")).getDay());
    }

    @Test
    public void benefitsListTitlesAndDescriptions() throws Exception {
        RecyclerView rv = open(home, R.id.tc_benefits).findViewById(R.id.recyclerView_benefits);
        String[] t = home.getResources().getStringArray(R.array.benefit_titles);
        String[] d = home.getResources().getStringArray(R.array.benefit_descriptions);
        // getChildCount counts only views attached to the RecyclerView, so this expects every
        // benefit bound at once, one per title.
        assertEquals(t.length, rv.getChildCount());
        for (int i = 0; i < t.length; i++) {
            assertEquals(t[i], text(rv.getChildAt(i), R.id.tv_benifit));
            assertEquals(d[i], text(rv.getChildAt(i), R.id.tv_benifit_desc));
        }
    }

    @Test
    public void moreAppsOpenTheirStorePages() throws Exception {
        Activity_MoreApps a = open(home, R.id.tc_moreapps);
        ListView l = a.findViewById(R.id.listView_moreapps);
        String[] n = home.getResources().getStringArray(R.array.moreapps_names);
        String[] p = home.getResources().getStringArray(R.array.moreapps_packages);
        // Names and packages are parallel arrays, so row i's click must open the store page for
        // package i.
        assertEquals(n.length, l.getCount());
        for (int i = 0; i < n.length; i++) {
            View r = row(l, i);
            assertEquals(n[i], text(r, R.id.tv_moreapps_name));
            r.findViewById(R.id.rl_moreapps).performClick();
            Intent s = next(a);
            assertEquals(Intent.ACTION_VIEW, s.getAction());
            assertEquals("market://details?id=" + p[i], s.getDataString());
        }
    }

    @Test
    public void reminderSchedulesDailyAlarmThatNotifies() throws Exception {
        Activity_Settings s = open(home, R.id.tc_settings);
        s.findViewById(R.id.switch_reminder).performClick();
        ShadowAlarmManager am = shadowOf((AlarmManager) s.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm al = am.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, al.interval);
        // Whatever time of day the reminder uses, its first trigger must lie in the future and at
        // most one day away.
        long wait = al.triggerAtTime - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        assertEquals(AlaramReceiver.class.getName(),
                shadowOf(al.operation).getSavedIntent().getComponent().getClassName());
        // A new settings screen built from the same intent must show the switch on, so the choice
        // outlives the screen that made it.
        Activity_Settings again = start(s.getIntent());
        assertTrue(((Switch) again.findViewById(R.id.switch_reminder)).isChecked());
        // Sending the alarm's pending intent by hand does what the alarm going off would; the idle
        // lets its delivery run before notifications are read.
        al.operation.send();
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(ActivityMain.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        again.findViewById(R.id.switch_reminder).performClick();
        assertNull(am.peekNextScheduledAlarm());
        assertFalse(((Switch) start(s.getIntent()).findViewById(R.id.switch_reminder)).isChecked());
    }

    @Test
    public void instructionsTileOpensExerciseScreen() throws Exception {
        assertTrue(open(home, R.id.tc_instructions) instanceof Activity_ExerciseSingle);
    }
}
