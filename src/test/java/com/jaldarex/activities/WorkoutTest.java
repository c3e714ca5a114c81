/*
 * Checks the single-workout screen and the day's exercise list, started directly by intent rather
 * than through home's tiles. The ad stub answers only on the main looper, so assertions are split
 * around ShadowLooper.idleMainLooper(). Level 2's day 1 is the day whose completion is seeded and
 * checked, and the last test closes or clears the static databases to show each screen still loads
 * without home having opened them.
 */
package com.jaldarex.activities;

import static com.jaldarex.activities.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewOverlay;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaldarex.home.ActivityMain;
import com.jaldarex.pushupsworkout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

import model.CalendarDay;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    ActivityMain home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Opens the workout screen as the calendar does, with LEVEL_ID the spinner position and
     * WORKOUTDAY the one-based day.
     */
    Activity_WorkoutSingle workout(int level, int day) throws Exception {
        return start(new Intent(home, Activity_WorkoutSingle.class).putExtra("LEVEL_ID", level).putExtra("WORKOUTDAY", day));
    }

    static boolean day2Done() {
        return ActivityMain.levelTwoDb.getDays2().get(0).isCompleted();
    }

    @Test
    public void showsTheDaysFirstExercise() throws Exception {
        // Each row gives level, one-based day, the headline expected for the day's first exercise
        // and its image; level 1 day 2 opens with the plank that the day list test also shows
        // first.
        Object[][] days = {{0, 1, "Do knee push-ups 8", R.drawable.exercise_knee_pushup},
                {1, 2, "Do 40 seconds plank", R.drawable.exercise_plank},
                {2, 1, "Do push-ups 20", R.drawable.exercise_pushup},
                {3, 2, "Do 90 seconds plank", R.drawable.exercise_plank}};
        for (Object[] x : days) {
            Activity_WorkoutSingle w = workout((int) x[0], (int) x[1]);
            assertEquals(x[2], text(w.getWindow().getDecorView(), R.id.tv_workoutnownameandsize));
            ImageView image = w.findViewById(R.id.imageView_exerciseImage);
            assertEquals(x[3], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void startRecordsTheDayOnceAndGoesHomeAfterTheAd() throws Exception {
        // Seeding status 0 leaves the day unfinished, so the click below is what must record it.
        ActivityMain.levelTwoDb.updateDayStatus2(0, 1);
        Activity_WorkoutSingle w = workout(2, 1);
        View start = w.findViewById(R.id.button_workoutnow);
        start.performClick();
        assertTrue(day2Done());
        // Home must wait for the ad: the stub posts its show callbacks to the main looper, so
        // nothing has started before the idle.
        assertNull(next(w));
        ShadowLooper.idleMainLooper();
        Intent i = next(w);
        assertEquals(ActivityMain.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
        // After the day is cleared again, a second press on the same screen must neither record it
        // nor start anything, so start acts once per screen.
        ActivityMain.levelTwoDb.updateDayStatus2(0, 1);
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(next(w));
        assertFalse(day2Done());
    }

    @Test
    public void backGoesHomeWithoutRecording() throws Exception {
        ActivityMain.levelTwoDb.updateDayStatus2(0, 1);
        Activity_WorkoutSingle w = workout(2, 1);
        // Back must start home once the looper is idled, leaving the seeded day unfinished.
        w.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityMain.class.getName(), next(w).getComponent().getClassName());
        assertFalse(day2Done());
    }

    @Test
    public void instructionsPopupDimsAndCuesTheVideo() throws Exception {
        Activity_WorkoutSingle w = workout(0, 1);
        ViewOverlay overlay = w.getWindow().getDecorView().getOverlay();
        // ViewOverlay.isEmpty is hidden, so it is called by reflection; the overlay must be empty
        // before the popup, filled while it shows and empty after dismiss.
        Method isEmpty = ViewOverlay.class.getDeclaredMethod("isEmpty");
        isEmpty.setAccessible(true);
        assertEquals(true, isEmpty.invoke(overlay));
        w.findViewById(R.id.btn_workoutinstructions).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(false, isEmpty.invoke(overlay));
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The YouTube stub fragment shows the cued video id as its text, so reading that text
        // checks which video the popup cued.
        assertEquals("hLoa0W4LZYk", text(popup.getContentView(), R.id.youtube_player_fragment));
        popup.dismiss();
        assertEquals(true, isEmpty.invoke(overlay));
    }

    @Test
    public void dayListShowsRepsOrTimeAndStartsTheWorkout() throws Exception {
        // getDays index 1 is level 1's Day 2, the same day the workout table opens with a 40
        // second plank.
        CalendarDay day = ActivityMain.levelTwoDb.getDays().get(1);
        Activity_Workouts a = start(new Intent(home, Activity_Workouts.class).putExtra("LEVEL_ID", 1).putExtra("CALENDER", day));
        ListView l = a.findViewById(R.id.listView_Workoutlist);
        assertEquals(2, l.getCount());
        assertEquals("plank", text(row(l, 0), R.id.tv_view_name));
        assertEquals("40 seconds", text(row(l, 0), R.id.tv_view_reps));
        assertEquals("push-ups", text(row(l, 1), R.id.tv_view_name));
        assertEquals("12 reps", text(row(l, 1), R.id.tv_view_reps));
        a.findViewById(R.id.button_startworkout).performClick();
        Intent i = next(a);
        assertEquals(Activity_WorkoutSingle.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("LEVEL_ID", -1));
        assertEquals(2, i.getIntExtra("WORKOUTDAY", -1));
    }

    @Test
    public void screensAboveHomeReopenTheDatabases() throws Exception {
        CalendarDay day = ActivityMain.levelTwoDb.getDays().get(1);
        // As an earlier home's onDestroy leaves them: closed.
        ActivityMain.levelOneDb.close();
        ActivityMain.levelTwoDb.close();
        Activity_Levels levels = start(new Intent(home, Activity_Levels.class));
        assertEquals(7, ((ListView) levels.findViewById(R.id.listView_days)).getCount());
        // As a process restored without home leaves them: unset.
        ActivityMain.levelOneDb = null;
        ActivityMain.levelTwoDb = null;
        Activity_Workouts a = start(new Intent(home, Activity_Workouts.class).putExtra("LEVEL_ID", 1).putExtra("CALENDER", day));
        assertEquals(2, ((ListView) a.findViewById(R.id.listView_Workoutlist)).getCount());
        // levelOneDb is cleared again so the workout screen meets it unset whatever
        // Activity_Workouts left in the fields; level 1 day 2 must still show its plank.
        ActivityMain.levelOneDb = null;
        assertEquals("Do 40 seconds plank", text(workout(1, 2).getWindow().getDecorView(), R.id.tv_workoutnownameandsize));
    }
}
