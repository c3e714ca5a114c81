/*
 * Builds the calendar screen. A spinner lists the levels from a string array, and each selection
 * reloads the day list from that level's table set through showLevel. A long press on a day that
 * is not a rest day starts Activity_Workouts, passing the level position and the chosen
 * CalendarDay as extras.
 */
package com.jaldarex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.workout.ui.CalendarAdapter;
import com.jaldarex.home.ActivityMain;
import com.jaldarex.pushupsworkout.R;
import model.CalendarDay;

import java.util.List;

/**
 * The calendar: the chosen level's days. A tap on a day opens its workout, a long press its list of
 * exercises.
 */
public class Activity_Levels extends AppCompatActivity {

    Spinner levelSpinner;
    ListView daysList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);

        levelSpinner = (Spinner) findViewById(R.id.spinner_levels);
        daysList = (ListView) findViewById(R.id.listView_days);

        // Spinner positions follow the order of R.array.levels, and showLevel turns a position
        // into a table set, so that array's order decides which table each entry reads.
        levelSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.levels)));
        // A Spinner also reports its first selection, so this listener fills the list for the
        // first level as well; onCreate loads no days by any other path.
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showLevel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        daysList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CalendarDay day = (CalendarDay) parent.getItemAtPosition(position);
                // Returning false for a rest day leaves the long press unconsumed and opens
                // nothing.
                if (day.isRestDay()) {
                    return false;
                }
                Intent intent = new Intent(Activity_Levels.this, Activity_Workouts.class);
                // The level is taken from the spinner at the moment of the press. The day travels
                // as a Serializable extra, under these exact keys.
                intent.putExtra("LEVEL_ID", levelSpinner.getSelectedItemPosition());
                intent.putExtra("CALENDER", day);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * Same level-to-table mapping as Activity_WorkoutSingle and Activity_Workouts.
     */
    private void showLevel(int levelId) {
        List<CalendarDay> days;
        // openDatabases runs first so the static helpers on ActivityMain are set before their
        // getters are called.
        ActivityMain.openDatabases(this);
        // Position 0 reads levelOneDb. Positions 1, 2 and 3 read the first, second and third table
        // sets of levelTwoDb, and any higher position also falls through to getDays3.
        if(levelId == 0)
            days = ActivityMain.levelOneDb.getDays();
        else if(levelId == 1)
            days = ActivityMain.levelTwoDb.getDays();
        else if(levelId == 2)
            days = ActivityMain.levelTwoDb.getDays2();
        else
            days = ActivityMain.levelTwoDb.getDays3();

        // Each selection replaces the adapter with a new one, and the level id goes along with it.
        daysList.setAdapter(new CalendarAdapter(this, days, levelId));
    }
}
