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
 * Uses a prebuilt database copied from assets, not one built by onCreate. The opened handle sits
 * in a static field shared by every instance. So call prepareDatabase, then openDatabase, before
 * any query. close() closes that shared handle.
 */
public class CalendarDatabaseHelper extends SQLiteOpenHelper {
    //The Android's default system path of your application database.
   static String packageName = WorkoutApp.getAppContext().getPackageName();
    /**
     * Built once when the class loads, so WorkoutApp's context must already exist then.
     */
    private static String databasePath = WorkoutApp.getAppContext().getDatabasePath("db_pushups_calender").getParent() + "/";

    public static SQLiteDatabase database;

    private final Context thisContext;
    public CalendarDatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes entirely from the asset
        // file.
        super(context, "db_pushups_calender", null, 1);
        this.thisContext = context;
    }

    public void openDatabase() {
        String dbPath = databasePath + "db_pushups_calender";
        database = SQLiteDatabase.openDatabase(dbPath , null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void close() {
        database.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Check database exists
    private boolean databaseExists() {
        File dbFile = new File(databasePath + "db_pushups_calender");
        return dbFile.exists();
    }

    //Copies your database from your local assets-folder to the just created empty database in the
    //system folder, from where it can be accessed and handled.
    //This is done by transferring bytestream.
    private void copyDatabaseFromAssets() throws IOException{
        //Open your local db as the input stream
        InputStream myInput = thisContext.getAssets().open("db_pushups_calender");

        // Path to the just created empty db
        String outFileName = databasePath + "db_pushups_calender";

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
        // The copy runs only when the file is missing, so an existing file is never replaced by a
        // newer asset.
        boolean dbExist = databaseExists();
        if(!dbExist){
            // Opening once creates the databases directory and an empty file. The asset copy then
            // overwrites that file.
            this.getReadableDatabase().close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy is fatal; it is rethrown as an unchecked Error.
                throw new Error("Error copying database");
            }
        }
    }

    // Getting all the days
    public List<CalendarDay> getDays() {
        List<CalendarDay> daysList = new ArrayList<>();

        try {
            String[] columns = new String[] {"day_id","day_flag","day_name", "day_status_flag", "day_comment"};
            // The order of the columns array fixes the getInt/getString indexes 0 to 4 below.
            Cursor cursor = database.query("tbl_days",columns,null,null,null,null,null);
            // On an empty result isAfterLast is already true, so the loop is skipped and an empty
            // list is returned.
            cursor.moveToFirst();
            // While a row exists, After does the incrementing down the rows of the record set.
            while (!cursor.isAfterLast()) {
                CalendarDay day = new CalendarDay();
                day.setDayId(cursor.getInt(0));
                // If greater than 0 it is "true", if zero, "false"
                day.setDayFlag(cursor.getInt(1) > 0);
                day.setDayName(cursor.getString(2));
                day.setDayStatusFlag((cursor.getInt(3) > 0));
                day.setDayComment(cursor.getString(4));
                daysList.add(day);
                //.moveToFirst() is replaced by .moveToNext() in the loop
                cursor.moveToNext();
            }

            cursor.close();
        } catch (SQLException sqle) {
            // On a query error the rows read so far are still returned.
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
            // dayId is an int, so the clause is a numeric literal. For example, 5 gives
            // "exercise_day_id = 5".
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

    // Set day with status flag (notcomplete, complete)
    public boolean updateDayStatus(int statusFlag, int dayId) {
        ContentValues args = new ContentValues();
        // The value is stored as given. The readers treat any value above 0 as complete.
        args.put("day_status_flag", statusFlag);
        String[] whereArgs = { String.valueOf(dayId) };
        // True only if at least one row had this day_id.
        return database.update("tbl_days", args,"day_id=?",whereArgs) > 0;
    }

    // gets exercise image name from exercises table for given id
    public String getExerciseImageName(int id) {
        // "a" is returned when no row matches or any exception occurs. On an empty cursor,
        // getString throws.
        String returnImageName = "a";
        String[] columns = new String[]{"exercise_image_name"};
        try (Cursor cursor = database.query("tbl_exercises", columns, "exercise_id = " + String.valueOf(id), null, null, null, null, null)) {
            cursor.moveToFirst();
            returnImageName  = cursor.getString(0);
        } catch (Exception e) {}
        return returnImageName;
    }
}
