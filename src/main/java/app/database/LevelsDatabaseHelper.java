package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jaldarex.home.WorkoutApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import model.CalendarDay;
import model.ExerciseRecord;

/**
 * Same asset-copy scheme as CalendarDatabaseHelper, but with its own file and its own static
 * handle. Opening one helper does not open the other. Holds three parallel table sets:
 * tbl_days/tbl_exercisedetail, then versions suffixed 2 and 3. Callers must pair the day and
 * exercise methods with the same suffix.
 */
public class LevelsDatabaseHelper extends SQLiteOpenHelper {
    //The Android's default system path of your application database.
    static String packageName = WorkoutApp.getAppContext().getPackageName();
    /**
     * Evaluated when the class loads, so the application context must be available by then.
     */
    private static String databasePath = WorkoutApp.getAppContext().getDatabasePath("db_pushups_calender_levels").getParent() + "/";
    public static SQLiteDatabase database;

    private final Context thisContext;
    public LevelsDatabaseHelper(Context context) {
        // The schema comes from the asset file. That is why onCreate and onUpgrade do nothing and
        // the version stays 1.
        super(context, "db_pushups_calender_levels", null, 1);
        this.thisContext = context;
    }

    public void openDatabase() {
        String dbPath = databasePath + "db_pushups_calender_levels";
        // Replaces the shared static handle. Every instance and every method uses whatever handle
        // was opened last.
        database = SQLiteDatabase.openDatabase(dbPath , null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void close() {
        // Closes the shared handle. If openDatabase has not run, the field is null and this
        // throws.
        database.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    // Check database exists
    private boolean databaseExists() {
        File dbFile = new File(databasePath + "db_pushups_calender_levels");
        return dbFile.exists();
    }

    //Copies your database from your local assets-folder to the just created empty database in the
    //system folder, from where it can be accessed and handled.
    //This is done by transferring bytestream.
    private void copyDatabaseFromAssets() throws IOException{
        //Open your local db as the input stream
        InputStream myInput = thisContext.getAssets().open("db_pushups_calender_levels");

        // Path to the just created empty db
        String outFileName = databasePath + "db_pushups_calender_levels";

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.close();
        myOutput.flush();
        myInput.close();

    }

    public void prepareDatabase() {
        boolean dbExist = databaseExists();
        // An existing file is kept as is, so changes to the bundled asset never reach a device
        // that already has the file.
        if(!dbExist){
            // Creates the databases directory and a placeholder file that the copy then
            // overwrites.
            this.getReadableDatabase().close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // The IOException is turned into an unchecked Error, so callers get no checked
                // failure to handle.
                throw new Error("Error copying database");
            }
        }
    }

    // Getting all the days
    public List<CalendarDay> getDays() {
        List<CalendarDay> daysList = new ArrayList<>();

        try {
            String[] columns = new String[] {"day_id","day_flag","day_name", "day_status_flag", "day_comment"};
            // Columns are read by position, so reordering this array changes what each
            // getInt/getString index returns.
            Cursor cursor = database.query("tbl_days",columns,null,null,null,null,null);
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                CalendarDay ob_day = new CalendarDay();
                ob_day.setDayId(cursor.getInt(0));
                // If greater than 0 it is "true", if zero, "false"
                ob_day.setDayFlag(cursor.getInt(1) > 0);
                ob_day.setDayName(cursor.getString(2));
                ob_day.setDayStatusFlag((cursor.getInt(3) > 0));
                ob_day.setDayComment(cursor.getString(4));
                daysList.add(ob_day);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            // SQLException is logged and swallowed. The caller gets the rows collected before the
            // failure, possibly none.
            Log.e("DB Error", sqle.toString());
            sqle.printStackTrace();
        }

        return daysList;
    }


    // Getting all the days2
    public List<CalendarDay> getDays2() {
        List<CalendarDay> daysList = new ArrayList<>();

        try {
            String[] columns = new String[] {"day_id","day_flag","day_name", "day_status_flag", "day_comment"};
            // Same row mapping as getDays, for the second table set.
            Cursor cursor = database.query("tbl_days2",columns,null,null,null,null,null);
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                CalendarDay ob_day = new CalendarDay();
                ob_day.setDayId(cursor.getInt(0));
                // If greater than 0 it is "true", if zero, "false"
                ob_day.setDayFlag(cursor.getInt(1) > 0);
                ob_day.setDayName(cursor.getString(2));
                ob_day.setDayStatusFlag((cursor.getInt(3) > 0));
                ob_day.setDayComment(cursor.getString(4));
                daysList.add(ob_day);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            Log.e("DB Error", sqle.toString());
            sqle.printStackTrace();
        }

        return daysList;
    }


    // Getting all the days3
    public List<CalendarDay> getDays3() {
        List<CalendarDay> daysList = new ArrayList<>();

        try {
            String[] columns = new String[] {"day_id","day_flag","day_name", "day_status_flag", "day_comment"};
            // Same row mapping as getDays, for the third table set.
            Cursor cursor = database.query("tbl_days3",columns,null,null,null,null,null);
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                CalendarDay ob_day = new CalendarDay();
                ob_day.setDayId(cursor.getInt(0));
                // If greater than 0 it is "true", if zero, "false"
                ob_day.setDayFlag(cursor.getInt(1) > 0);
                ob_day.setDayName(cursor.getString(2));
                ob_day.setDayStatusFlag((cursor.getInt(3) > 0));
                ob_day.setDayComment(cursor.getString(4));
                daysList.add(ob_day);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            Log.e("DB Error", sqle.toString());
            sqle.printStackTrace();
        }

        return daysList;
    }

    // Getting exercises from given day id
    public List<ExerciseRecord> getExercises(int dayId) {
        List<ExerciseRecord> exerciseList = new ArrayList<>();
        try {
            String[] columns = new String[] {"exercise_day_id","exercise_id","exercise_count","exercise_time","exercise_name", "exercise_typeflag"};
            // The int parameter becomes a numeric literal, so 12 gives "exercise_day_id = 12". A
            // day with no rows yields an empty list.
            Cursor cursor = database.query("tbl_exercisedetail", columns, "exercise_day_id = " + String.valueOf(dayId), null, null, null, null, null);
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                ExerciseRecord ex = new ExerciseRecord();
                ex.setExerciseDayId(cursor.getInt(0));
                ex.setExerciseId(cursor.getInt(1));
                ex.setExerciseCount(cursor.getInt(2));
                ex.setExerciseTime(cursor.getInt(3));
                ex.setExerciseName(cursor.getString(4));
                ex.setExerciseTypeFlag((cursor.getInt(5)>0));

                exerciseList.add(ex);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            Log.e("DB ERROR", sqle.toString());
            sqle.printStackTrace();
        }
        // Returning the list of exercises for a day
        return exerciseList;
    }

    // Getting exercises from given day id
    public List<ExerciseRecord> getExercises2(int dayId) {
        List<ExerciseRecord> exerciseList = new ArrayList<>();
        try {
            String[] columns = new String[] {"exercise_day_id","exercise_id","exercise_count","exercise_time","exercise_name", "exercise_typeflag"};
            // Reads the second exercise table. Pair it with getDays2 and updateDayStatus2.
            Cursor cursor = database.query("tbl_exercisedetail2", columns, "exercise_day_id = " + String.valueOf(dayId), null, null, null, null, null);
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                ExerciseRecord ex = new ExerciseRecord();
                ex.setExerciseDayId(cursor.getInt(0));
                ex.setExerciseId(cursor.getInt(1));
                ex.setExerciseCount(cursor.getInt(2));
                ex.setExerciseTime(cursor.getInt(3));
                ex.setExerciseName(cursor.getString(4));
                ex.setExerciseTypeFlag((cursor.getInt(5)>0));

                exerciseList.add(ex);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            Log.e("DB ERROR", sqle.toString());
            sqle.printStackTrace();
        }
        // Returning the list of exercises for a day
        return exerciseList;
    }


    // Getting exercises from given day id
    public List<ExerciseRecord> getExercises3(int dayId) {
        List<ExerciseRecord> exerciseList = new ArrayList<>();
        try {
            String[] columns = new String[] {"exercise_day_id","exercise_id","exercise_count","exercise_time","exercise_name", "exercise_typeflag"};
            // Reads the third exercise table. Pair it with getDays3 and updateDayStatus3.
            Cursor cursor = database.query("tbl_exercisedetail3", columns, "exercise_day_id = " + String.valueOf(dayId), null, null, null, null, null);
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                ExerciseRecord ex = new ExerciseRecord();
                ex.setExerciseDayId(cursor.getInt(0));
                ex.setExerciseId(cursor.getInt(1));
                ex.setExerciseCount(cursor.getInt(2));
                ex.setExerciseTime(cursor.getInt(3));
                ex.setExerciseName(cursor.getString(4));
                ex.setExerciseTypeFlag((cursor.getInt(5)>0));

                exerciseList.add(ex);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException sqle) {
            Log.e("DB ERROR", sqle.toString());
            sqle.printStackTrace();
        }
        // Returning the list of exercises for a day
        return exerciseList;
    }

    // Set day with status flag (notcomplete, complete)
    public boolean updateDayStatus(int statusFlag, int dayId) {
        ContentValues args = new ContentValues();
        // The first argument is written as the flag value. Readers treat any positive value as
        // complete.
        args.put("day_status_flag", statusFlag);
        String[] whereArgs = { String.valueOf(dayId) };
        // Returns false when no row has this day_id, since nothing was changed.
        return database.update("tbl_days", args,"day_id=?",whereArgs) > 0;
    }

    // Set day2 with status flag (notcomplete, complete)
    public boolean updateDayStatus2(int statusFlag, int dayId) {
        ContentValues args = new ContentValues();
        args.put("day_status_flag", statusFlag);
        String[] whereArgs = { String.valueOf(dayId) };
        // Updates tbl_days2 only. The other sets are left unchanged.
        return database.update("tbl_days2", args,"day_id=?",whereArgs) > 0;
    }


    // Set day3 with status flag (notcomplete, complete)
    public boolean updateDayStatus3(int statusFlag, int dayId) {
        ContentValues args = new ContentValues();
        args.put("day_status_flag", statusFlag);
        String[] whereArgs = { String.valueOf(dayId) };
        // Updates tbl_days3 only. Success means at least one row matched.
        return database.update("tbl_days3", args,"day_id=?",whereArgs) > 0;
    }

}
