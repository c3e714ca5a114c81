/*
 * Shows the benefits screen. On creation it inflates the layout, gives the RecyclerView a vertical
 * linear layout, and fills it through a BenefitAdapter built from two string arrays.
 */
package com.jaldarex.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.ui.BenefitAdapter;
import com.jaldarex.pushupsworkout.R;

import java.util.Arrays;

/**
 * Lists the benefits of push-ups, a title and a description each.
 */
public class ActivityBenefits extends AppCompatActivity {

    RecyclerView benefitList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits);

        benefitList = (RecyclerView) findViewById(R.id.recyclerView_benefits);
        benefitList.setLayoutManager(new LinearLayoutManager(this));
        // Titles and descriptions come from separate resource arrays and are passed as two lists
        // in resource order, so both arrays must list their entries in the same order.
        benefitList.setAdapter(new BenefitAdapter(this,
                Arrays.asList(getResources().getStringArray(R.array.benefit_titles)),
                Arrays.asList(getResources().getStringArray(R.array.benefit_descriptions))));
    }
}
