/*
 * Loads the saved reminder state into the switch and time picker, then sends every switch change
 * to setReminder. setReminder either schedules or cancels the single broadcast alarm, then writes
 * back the switch state and the picker's current time.
 */
package com.jaldarex.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarex.pushupsworkout.R;
import com.jaldarex.util.AlaramReceiver;

import java.util.Calendar;

/**
 * The daily workout reminder: switched on, a daily alarm at the picked time broadcasts to
 * AlaramReceiver; switched off, that alarm is cancelled. The choice is kept in "settings".
 */
public class Activity_Settings extends AppCompatActivity {

    Switch reminderSwitch;
    TimePicker timePicker;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        reminderSwitch = (Switch) findViewById(R.id.switch_reminder);
        timePicker = (TimePicker) findViewById(R.id.timePicker_reminder);

        // The saved state is shown before the listener is set, so showing it schedules nothing.
        timePicker.setHour(prefs.getInt("reminder_hour", 18));
        // With nothing saved, the picker shows 18:00 and the switch stays off.
        timePicker.setMinute(prefs.getInt("reminder_minute", 0));
        reminderSwitch.setChecked(prefs.getBoolean("reminder_on", false));

        // Only switch changes reach setReminder. Moving the picker alone neither reschedules nor
        // saves, so a new time takes effect the next time the switch is turned on.
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setReminder(isChecked);
            }
        });
    }

    private void setReminder(boolean on) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Each call builds the same PendingIntent (request code 0, the same receiver intent), so
        // cancel matches the alarm set by an earlier call.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, AlaramReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (on) {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            time.set(Calendar.MINUTE, timePicker.getMinute());
            time.set(Calendar.SECOND, 0);
            // A time already past today starts tomorrow.
            if (time.getTimeInMillis() <= System.currentTimeMillis()) {
                // Example: at 19:30 with the picker on 18:00, today's 18:00 has passed, so the
                // first alarm falls at 18:00 tomorrow.
                time.add(Calendar.DAY_OF_MONTH, 1);
            }
            // From that first time, the alarm repeats every INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, reminder);
        } else {
            alarmManager.cancel(reminder);
        }

        // State is saved whether the switch goes on or off, together with the picker's time at
        // that moment.
        prefs.edit().putBoolean("reminder_on", on)
                .putInt("reminder_hour", timePicker.getHour())
                .putInt("reminder_minute", timePicker.getMinute()).apply();
    }
}
