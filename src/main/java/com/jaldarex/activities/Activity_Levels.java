package com.jaldarex.activities;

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
 * The calendar: the chosen level's days, each row opening that day's workout.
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

        levelSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.levels)));
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showLevel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same level-to-table mapping as Activity_WorkoutSingle and Activity_Workouts.
     */
    private void showLevel(int levelId) {
        List<CalendarDay> days;
        if(levelId == 0)
            days = ActivityMain.levelOneDb.getDays();
        else if(levelId == 1)
            days = ActivityMain.levelTwoDb.getDays();
        else if(levelId == 2)
            days = ActivityMain.levelTwoDb.getDays2();
        else
            days = ActivityMain.levelTwoDb.getDays3();

        daysList.setAdapter(new CalendarAdapter(this, days, levelId));
    }
}
