/*
 * Shows the first exercise of one day's workout for a chosen level and lets the user mark that day
 * done or watch an instructions video. onCreate reads the level and day from the intent, makes
 * sure ActivityMain's shared database helpers are open, loads that day's exercise list from the
 * helper chosen by level, and shows entry 0. An interstitial ad starts loading at creation.
 * Leaving through the start button or back goes through goToMain, which shows the ad if it has
 * loaded and returns home after it closes, or returns home at once otherwise. recordProgress
 * writes the finished day using the same level-to-helper mapping that onCreate used to load it.
 */
package com.jaldarex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jaldarex.home.ActivityMain;
import com.jaldarex.home.WorkoutApp;
import com.jaldarex.pushupsworkout.R;
import com.jaldarex.util.Analytics;
import com.jaldarex.util.YoutubeInstructionsFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import model.ExerciseRecord;
import ui.ViewDimmer;

import java.util.List;

public class Activity_WorkoutSingle extends AppCompatActivity {

    Button startButton;
    Button instructionsButton;
    ImageView exerciseImage;
    TextView titleText;
    /**
     * Filled in onCreate from the level's database; showWorkout indexes into it, so it must hold
     * at least one entry for showWorkout(0).
     */
    List<ExerciseRecord> workouts;
    /**
     * Null until the load callback succeeds, after a failed load, and again once the ad has been
     * shown; goToMain tests it to choose between showing the ad and navigating directly.
     */
    InterstitialAd interstitialAd;
    /**
     * The window's decor root, which is dimmed while the instructions popup is open.
     */
    ViewGroup rootView;
    /**
     * Inflated once in onCreate and reused by every popup that showInstructionsPopup builds.
     */
    View popupView;

    int workoutDay;
    int levelId;

    /**
     * Counts start-button taps so that progress is recorded and navigation runs only on the first
     * tap.
     */
    int clickCount = 0;

    /**
     * Maps the record's exercise id to an image name through levelOneDb, whatever the level.
     * Untimed records show the name and details, while timed records show the time, the
     * workout_time string and the details, each after the workout_do prefix.
     */
    private void showWorkout(int count) {
        ExerciseRecord record = workouts.get(count);

        int id = record.getExerciseId();

        String imageName = ActivityMain.levelOneDb.getExerciseImageName(id);

        exerciseImage.setImageDrawable(loadDrawable(imageName));
        if (!record.isTimed())
            titleText.setText(getString(R.string.workout_do) + " " + record.getName() + " " + record.getDetails());
        else
            titleText.setText(getString(R.string.workout_do) + " " + record.getTime() + " " + getString(R.string.workout_time) + " " + record.getDetails());
    }

    /**
     * Looks up a drawable by name in this app's package through the application context, so static
     * callers need no Context; getIdentifier returns 0 when no drawable has that name.
     */
    public static Drawable loadDrawable(String name){
        Context theContext = WorkoutApp.getAppContext();
        int drawableId = theContext.getResources().getIdentifier(
                name, "drawable", WorkoutApp.getAppContext().getPackageName());
        return theContext.getResources().getDrawable(drawableId);
    }

    /**
     * The result arrives later on the callback, so goToMain can run before it and find
     * interstitialAd still null.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The home intent is started from onAdDismissedFullScreenContent, so the user goes back only
     * after the ad closes. CLEAR_TOP brings back the existing ActivityMain and drops the screens
     * above it instead of stacking a new one.
     */
    private void goToMain() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    Intent intent = new Intent(Activity_WorkoutSingle.this, ActivityMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field once the ad is shown makes any later goToMain call
                    // navigate directly instead of showing the same ad again.
                    interstitialAd = null;
                }
            });
        }
        else{
            Intent intent = new Intent(Activity_WorkoutSingle.this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Level 0 writes through levelOneDb, level 1 through levelTwoDb.updateDayStatus, and level 2
     * through updateDayStatus2; any other id falls into updateDayStatus3, matching the lists
     * onCreate loads.
     */
    private void recordProgress(int levelId, int day){
        if(levelId == 0)
            ActivityMain.levelOneDb.updateDayStatus(1,day);
        else if(levelId == 1)
            ActivityMain.levelTwoDb.updateDayStatus(1, day);
        else if(levelId == 2)
            ActivityMain.levelTwoDb.updateDayStatus2(1, day);
        else
            ActivityMain.levelTwoDb.updateDayStatus3(1, day);

    }

    /**
     * Back logs an exit event and takes the same ad-then-home path, but it does not record
     * progress.
     */
    @Override
    public void onBackPressed() {
        Analytics.logEvent(getString(R.string.event_workout_exit));
        goToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.activity_workoutnowedit);
        // Loading starts as early as possible, so the ad has the whole time spent on this screen
        // to arrive.
        loadInterstitial();

        rootView = (ViewGroup) getWindow().getDecorView().getRootView();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.instructions_popup,null);

        startButton = (Button) findViewById(R.id.button_workoutnow);
        instructionsButton = (Button) findViewById(R.id.btn_workoutinstructions);
        exerciseImage = (ImageView) findViewById(R.id.imageView_exerciseImage);
        titleText = (TextView) findViewById(R.id.tv_workoutnownameandsize);

        // When the launching intent leaves them out, these default to level 0 and day 1.
        levelId = getIntent().getIntExtra("LEVEL_ID",0);
        workoutDay = getIntent().getIntExtra("WORKOUTDAY",1);

        Analytics.logEvent(getString(R.string.event_workout_start));

        // Must run before the static helpers are used, because this screen can be created after
        // home's onDestroy has closed them, or in a restored process.
        ActivityMain.openDatabases(this);
        // For example, LEVEL_ID 2 with WORKOUTDAY 5 loads levelTwoDb.getExercises2(5).
        if(levelId == 0)
            workouts = ActivityMain.levelOneDb.getExercises(workoutDay);
        else if(levelId == 1)
            workouts = ActivityMain.levelTwoDb.getExercises(workoutDay);
        else if(levelId == 2)
            workouts = ActivityMain.levelTwoDb.getExercises2(workoutDay);
        else
            workouts = ActivityMain.levelTwoDb.getExercises3(workoutDay);

        setTitle(getString(R.string.calender_day) + " " + String.valueOf(workoutDay));

        showWorkout(0);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter keeps growing on later taps, but only the value 1 acts, so a double
                // tap cannot record the day twice or open home twice.
                clickCount++;
                if(clickCount == 1){
                    Analytics.logEvent(getString(R.string.event_workout_complete));

                    recordProgress(levelId, workoutDay);
                    goToMain();
                }
            }
        });

        instructionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(getString(R.string.event_instructions_click));
                showInstructionsPopup(v);
            }
        });
    }

    /**
     * Dims the root to half, builds a full-width popup from the shared popupView, starts the
     * instructions video in the fragment found by id, and undims when the popup is dismissed.
     */
    public void showInstructionsPopup(View anchorView){

        ViewDimmer.dim(rootView, .5f);

        // The final true makes the popup focusable, so it receives key input such as back while it
        // is shown.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);

        YoutubeInstructionsFragment youTubePlayerFragment = (YoutubeInstructionsFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_player_fragment);

        String video = "hLoa0W4LZYk";
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_player_fragment,youTubePlayerFragment).commit();
        youTubePlayerFragment.playVideo(video);

        // Undimming in the dismiss listener covers every way the popup can close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewDimmer.undim(rootView);
            }
        });

        popupWindow.showAtLocation(anchorView, Gravity.CENTER,0,0);

    }
}
