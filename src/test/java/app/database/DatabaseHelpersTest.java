/*
 * Starts ActivityMain under Robolectric to reach its static database helpers, then checks three
 * things. Missing database files are copied from assets on start. Each of the four table sets maps
 * its rows to CalendarDay and ExerciseRecord. Day status writes survive a restart. check holds the
 * fixture facts that all sets share.
 */
package app.database;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.jaldarex.home.ActivityMain;

import java.io.File;
import java.util.List;
import java.util.function.BiPredicate;

import model.CalendarDay;
import model.ExerciseRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The helpers keep the database folder of the sandbox's first test, so files and their state
// outlive a test: each test leaves the data as the assets hold it.
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelpersTest {

    /**
     * setup runs the activity through create, start and resume; the tests read
     * ActivityMain.levelOneDb and levelTwoDb only after this.
     */
    private static ActivityController<ActivityMain> start() {
        return Robolectric.buildActivity(ActivityMain.class).setup();
    }

    /**
     * rest is the 1-based number of a set's rest day, so it sits at index rest - 1; for example,
     * rest 3 means index 2. Each exercise list must hold a timed row with id 4 first, then a
     * push-ups rep row.
     */
    private static void check(List<CalendarDay> days, int rest, List<ExerciseRecord> ex, int secs, int reps) {
        assertEquals(7, days.size());
        assertFalse(days.get(0).isRestDay());
        assertTrue(days.get(rest - 1).isRestDay());
        assertEquals(rest, days.get(rest - 1).getDay());
        assertEquals(2, ex.size());
        ExerciseRecord timed = ex.get(0), rep = ex.get(1);
        assertTrue(timed.isTimed());
        assertEquals(secs, timed.getTime());
        assertEquals(4, timed.getExerciseId());
        assertFalse(rep.isTimed());
        assertEquals(reps, rep.getReps());
        assertEquals("push-ups", rep.getName());
    }

    @Test
    public void startWithoutFilesCopiesAssetsAndOpensThem() {
        ActivityController<ActivityMain> first = start();
        File one = new File(CalendarDatabaseHelper.database.getPath());
        File two = new File(LevelsDatabaseHelper.database.getPath());
        // The first activity is destroyed before its files are deleted, so the next start finds no
        // files.
        first.pause().stop().destroy();
        assertTrue(SQLiteDatabase.deleteDatabase(one) && SQLiteDatabase.deleteDatabase(two));
        // This start has to copy both databases from assets again.
        start();
        assertTrue(one.getPath().endsWith("/databases/db_pushups_calender") && one.exists());
        assertTrue(two.getPath().endsWith("/databases/db_pushups_calender_levels") && two.exists());
        // The helpers' open databases must point at the recreated files.
        assertEquals(one.getPath(), CalendarDatabaseHelper.database.getPath());
        assertEquals(two.getPath(), LevelsDatabaseHelper.database.getPath());
        assertEquals(7, ActivityMain.levelOneDb.getDays().size());
        assertEquals(7, ActivityMain.levelTwoDb.getDays3().size());
    }

    @Test
    public void readsMapRowsOfEachTableSet() {
        start();
        CalendarDatabaseHelper l1 = ActivityMain.levelOneDb;
        LevelsDatabaseHelper l2 = ActivityMain.levelTwoDb;
        check(l1.getDays(), 3, l1.getExercises(2), 20, 6);
        // Day 3 is level one's rest day and has no exercise rows.
        assertTrue(l1.getExercises(3).isEmpty());
        check(l2.getDays(), 3, l2.getExercises(2), 40, 12);
        check(l2.getDays2(), 2, l2.getExercises2(3), 60, 20);
        check(l2.getDays3(), 3, l2.getExercises3(2), 90, 30);
        assertEquals("exercise_plank", l1.getExerciseImageName(4));
        // An id with no row still returns a name, "a", rather than null.
        assertEquals("a", l1.getExerciseImageName(99));
    }

    // Sets day 2+s of table set s to done and day 3+s to 0, restarts, reads both back; then done=0.
    @Test
    public void dayStatusUpdatesOnlyExistingDaysAndOutlivesARestart() {
        // done runs 1 and then 0; the second pass undoes the writes of the first.
        for (int done = 1; done >= 0; done--) {
            start();
            CalendarDatabaseHelper l1 = ActivityMain.levelOneDb;
            LevelsDatabaseHelper l2 = ActivityMain.levelTwoDb;
            // Method references turn the four update methods into one BiPredicate each, taking the
            // status and then the day id.
            List<BiPredicate<Integer, Integer>> update = List.of(l1::updateDayStatus,
                    l2::updateDayStatus, l2::updateDayStatus2, l2::updateDayStatus3);
            for (int s = 0; s < 4; s++) {
                // Set s writes days 2+s and 3+s; for example, set 0 writes days 2 and 3, and set 3
                // writes days 5 and 6. Both writes must report success.
                assertTrue(update.get(s).test(done, 2 + s) && update.get(s).test(0, 3 + s));
                // Day 99 does not exist, so the update must report false.
                assertFalse(update.get(s).test(1, 99));
            }
            // A second start reopens the helpers, so the reads below come from storage rather than
            // from the objects that made the writes.
            start();
            l2 = ActivityMain.levelTwoDb;
            List<List<CalendarDay>> days = List.of(ActivityMain.levelOneDb.getDays(),
                    l2.getDays(), l2.getDays2(), l2.getDays3());
            for (int s = 0; s < 4; s++) {
                // Day 2+s sits at index 1+s and is completed only in the done 1 pass. Day 3+s, at
                // index 2+s, was set to 0 and stays incomplete.
                assertEquals(done == 1, days.get(s).get(1 + s).isCompleted());
                assertFalse(days.get(s).get(2 + s).isCompleted());
            }
        }
    }
}
