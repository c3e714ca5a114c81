/*
 * Lists the exercises of one calendar day for a chosen level and starts the single-workout screen
 * for that day. onCreate reads the level id and a serialized CalendarDay from the intent, opens
 * the shared databases, loads that day's list from the helper that matches the level, and hands it
 * to WorkoutListAdapter. The start button forwards the level and the day number under the keys
 * Activity_WorkoutSingle reads.
 */
package com.jaldarex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.workout.ui.WorkoutListAdapter;
import com.jaldarex.home.ActivityMain;
import com.jaldarex.pushupsworkout.R;
import model.CalendarDay;
import model.ExerciseRecord;

import java.util.List;

public class Activity_Workouts extends AppCompatActivity {

    ListView workoutList;
    Button startButton;
    /**
     * Taken from the "CALENDER" extra; its getDay value is used for the title, the query and the
     * forwarded extra.
     */
    CalendarDay calendar;
    List<ExerciseRecord> workouts;
    /**
     * Stays 0, which selects levelOneDb, when the intent carries no LEVEL_ID.
     */
    int levelId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.activity_workout);

        levelId = getIntent().getIntExtra("LEVEL_ID",0);

        calendar = (CalendarDay) getIntent().getSerializableExtra("CALENDER");

        setTitle(getString(R.string.calender_day) + " " + String.valueOf(calendar.getDay()));

        // Must run before the lookups below, because the static helpers may be closed or missing
        // when this screen is created.
        ActivityMain.openDatabases(this);
        // Level 0 reads levelOneDb; levels 1 and 2 and any other value read levelTwoDb's
        // getExercises, getExercises2 and getExercises3 in turn.
        if(levelId == 0)
            workouts = ActivityMain.levelOneDb.getExercises(calendar.getDay());
        else if(levelId == 1)
            workouts = ActivityMain.levelTwoDb.getExercises(calendar.getDay());
        else if(levelId == 2)
            workouts = ActivityMain.levelTwoDb.getExercises2(calendar.getDay());
        else
            workouts = ActivityMain.levelTwoDb.getExercises3(calendar.getDay());

        workoutList = (ListView) findViewById(R.id.listView_Workoutlist);
        startButton = (Button) findViewById(R.id.button_startworkout);

        WorkoutListAdapter adapter = new WorkoutListAdapter(this, workouts);
        workoutList.setAdapter(adapter);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Workouts.this, Activity_WorkoutSingle.class);
                // These keys must match the ones Activity_WorkoutSingle reads, "LEVEL_ID" and
                // "WORKOUTDAY".
                intent.putExtra("LEVEL_ID",levelId);
                intent.putExtra("WORKOUTDAY",calendar.getDay());
                startActivity(intent);
            }
        });

    }
}
