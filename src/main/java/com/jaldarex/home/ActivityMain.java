/*
 * Home screen that owns the two static database helpers the other screens share, sets up ads,
 * links five menu tiles to their screens and may show a rating prompt. onCreate replaces both
 * helpers, and setupViews then prepares and opens them before it binds any views. onDestroy closes
 * the helpers again. openDatabases lets later screens rebuild the helpers when this sequence has
 * not run in the current process or the handles have been closed.
 */
package com.jaldarex.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.jaldarex.activities.ActivityBenefits;
import com.jaldarex.activities.Activity_ExerciseSingle;
import com.jaldarex.activities.Activity_Levels;
import com.jaldarex.activities.Activity_MoreApps;
import com.jaldarex.activities.Activity_Settings;
import com.jaldarex.pushupsworkout.R;
import com.jaldarex.util.AppRater;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.database.CalendarDatabaseHelper;
import app.database.LevelsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityMain extends AppCompatActivity {

    TableRow calendarRow;
    LinearLayout settingsLayout;
    LinearLayout instructionsLayout;
    LinearLayout moreAppsLayout;
    LinearLayout benefitsLayout;

    /**
     * Replaced on every onCreate and closed in onDestroy. Other screens use them through these
     * fields in between, after openDatabases.
     */
    public static CalendarDatabaseHelper levelOneDb;
    public static LevelsDatabaseHelper levelTwoDb;

    /**
     * For the screens above home: when the process was restored without it, or an earlier home's
     * onDestroy closed the shared handles, each helper is created, prepared and opened again.
     */
    public static void openDatabases(Context context) {
        // The check reads each helper class's static database field rather than the instance. When
        // the field is null, the || short-circuits, so the static handle is not read.
        if (levelOneDb == null || !CalendarDatabaseHelper.database.isOpen()) {
            levelOneDb = new CalendarDatabaseHelper(context);
            levelOneDb.prepareDatabase();
            levelOneDb.openDatabase();
        }
        if (levelTwoDb == null || !LevelsDatabaseHelper.database.isOpen()) {
            levelTwoDb = new LevelsDatabaseHelper(context);
            levelTwoDb.prepareDatabase();
            levelTwoDb.openDatabase();
        }
    }

    /**
     * Each helper is prepared before it is opened. Any exception is rethrown as an Error, so a
     * database failure stops startup here instead of leaving home running without a database.
     */
    private void setupViews() {
        try{
            levelOneDb.prepareDatabase();
        } catch (Exception e){
            throw new Error("Unable to create database");
        }
        try{
            levelOneDb.openDatabase();
        }catch(Exception e){
            throw new Error("Error opening Database");
        }

        try{
            levelTwoDb.prepareDatabase();
        } catch (Exception e){
            throw new Error("Unable to create database");
        }
        try{
            levelTwoDb.openDatabase();
        }catch(Exception e){
            throw new Error("Error opening Database");
        }

        calendarRow = (TableRow) findViewById(R.id.tr_calender);
        instructionsLayout = (LinearLayout) findViewById(R.id.tc_instructions);
        benefitsLayout = (LinearLayout) findViewById(R.id.tc_benefits);
        settingsLayout = (LinearLayout) findViewById(R.id.tc_settings);
        moreAppsLayout = (LinearLayout) findViewById(R.id.tc_moreapps);

        // Each of the five listeners starts one screen with a plain intent that carries no extras.
        calendarRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, Activity_Levels.class));
            }
        });

        instructionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, Activity_ExerciseSingle.class));

            }
        });

        benefitsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, ActivityBenefits.class));
            }
        });

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, Activity_Settings.class));
            }
        });

        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,Activity_MoreApps.class));
            }
        });

    }

    /**
     * Starts the Mobile Ads SDK with an empty completion listener, then registers the listed
     * device ids, two literals and one from resources, so that requests from those devices get
     * test ads.
     */
    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("TEST_DEVICE_ID_PLACEHOLDER_1");
        testDeviceIds.add(getString(R.string.admob_test));
        testDeviceIds.add("TEST_DEVICE_ID_PLACEHOLDER_2");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    @Override
    public void onBackPressed(){
        // Finishing home leads to onDestroy, which closes the shared helpers.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fresh helpers are created on every onCreate, replacing whatever an earlier instance or
        // openDatabases left in the fields.
        levelOneDb = new CalendarDatabaseHelper(this);
        levelTwoDb = new LevelsDatabaseHelper(this);

        // The content view must be set before setupViews, which calls findViewById.
        setContentView(R.layout.activity_main);
        initAds();
        setupViews();

        // Runs on every onCreate, so each recreation counts as another launch.
        AppRater.maybeShowRatePrompt(this);
    }


    @Override
    protected void onDestroy() {
        // Both closes share one try; an exception is printed, and super.onDestroy still runs.
        try{
            levelOneDb.close();
            levelTwoDb.close();
        } catch (Exception e1){
            e1.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
