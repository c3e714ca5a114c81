package com.jaldarex.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarex.pushupsworkout.R;

/**
 * How a push-up is done: its picture and its steps.
 */
public class Activity_ExerciseSingle extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercisesingle);
    }
}
