/*
 * Decides when to ask for a store rating and shows the dialog. maybeShowRatePrompt counts calls in
 * a private preferences file and records the time of the first call. From the fifth counted call
 * on, it shows the dialog on each call until the user accepts, which sets a flag that stops all
 * later counting; declining resets the count to 0. The static labels are read from the application
 * context when the class loads, so WorkoutApp.onCreate must have run before then.
 */
package com.jaldarex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.jaldarex.home.WorkoutApp;
import com.jaldarex.pushupsworkout.R;

public class AppRater {

    private final static String appName = WorkoutApp.getAppContext().getString(R.string.app_name_pushups);

    private final static String packageName = WorkoutApp.getAppContext().getPackageName();

    /**
     * With zero days, the time test passes whenever the clock is at or past the first launch, so
     * the launch count alone decides.
     */
    private final static int DAYS_UNTIL_PROMPT = 0;
    /**
     * Calls 1 to 4 only count. The dialog appears on call 5 and on each later call until the user
     * accepts, or until a decline starts the count again from 0.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 5;

    private final static String rateTitle = WorkoutApp.getAppContext().getString(R.string.home_alert_rateus1);
    private final static String rateMessage = WorkoutApp.getAppContext().getString(R.string.home_alert_rateus2);

    private final static String yesLabel = WorkoutApp.getAppContext().getString(R.string.home_alert_yes);
    private final static String noLabel = WorkoutApp.getAppContext().getString(R.string.home_alert_no);

    public static void maybeShowRatePrompt(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0, which is the default, means no first-launch time has been saved yet.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT)) {
                Analytics.logRateUs(Analytics.RateSource.ON_APP_START, Analytics.RateType.CUSTOM_DIALOG);
                // The editor is passed on so that the dialog buttons write into the same
                // preferences. The commit below saves the count right away, before any button is
                // tapped, because the dialog does not block.
                showRateDialog(context, editor);
            }
        }

        editor.commit();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a button. Yes opens the store page
     * for this package through a market: URI and sets dontshowagain, while No resets the launch
     * count.
     */
    public static void showRateDialog(final Context context, final SharedPreferences.Editor prefsEditor) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(appName)
                .setMessage(rateTitle + " " + appName + ", " + rateMessage)
                .setCancelable(false)
                .setPositiveButton(yesLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Analytics.logEvent(WorkoutApp.getAppContext().getString(R.string.event_rate_dialog_confirm));
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        if (prefsEditor != null) {
                            prefsEditor.putBoolean("dontshowagain", true);
                            prefsEditor.commit();
                        }
                        dialog.dismiss();
                    }
                }).setNeutralButton(noLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Analytics.logEvent(WorkoutApp.getAppContext().getString(R.string.event_rate_dialog_cancel));
                // Reset the launch counter for next time.
                prefsEditor.putLong("launch_count", 0);
                prefsEditor.commit();
                dialog.dismiss();
            }
        })
                .create()
                .show();
    }
}
