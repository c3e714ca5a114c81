/*
 * Fills a list with other apps. Names and packages are read as string arrays, and icons as
 * resource ids from a typed array; the three lists are then handed to MoreAppsAdapter.
 */
package com.jaldarex.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.workout.ui.MoreAppsAdapter;
import com.jaldarex.pushupsworkout.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists other apps; a tap opens the app's store page.
 */
public class Activity_MoreApps extends AppCompatActivity {

    ListView moreAppsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);

        // Names, packages and icons are parallel arrays, read by the same position.
        TypedArray iconArray = getResources().obtainTypedArray(R.array.moreapps_icons);
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < iconArray.length(); i++) {
            // getResourceId returns the default 0 for an entry that is not a resource, so such an
            // entry becomes icon id 0.
            icons.add(iconArray.getResourceId(i, 0));
        }
        // Recycling releases the TypedArray once the ids have been copied into the list; it must
        // not be read after this.
        iconArray.recycle();

        moreAppsList = (ListView) findViewById(R.id.listView_moreapps);
        moreAppsList.setAdapter(new MoreAppsAdapter(this,
                Arrays.asList(getResources().getStringArray(R.array.moreapps_names)),
                Arrays.asList(getResources().getStringArray(R.array.moreapps_packages)), icons));
    }
}
