/*
 * Posts a reminder notification each time a broadcast arrives. It wraps an intent for ActivityMain
 * in a PendingIntent so that tapping the notification opens home, attaches the default
 * notification sound and the current time, and posts under a fixed id.
 */
package com.jaldarex.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.jaldarex.home.ActivityMain;
import com.jaldarex.pushupsworkout.R;

public class AlaramReceiver extends BroadcastReceiver {

    /**
     * Because the id is fixed, each new broadcast replaces the previous notification instead of
     * adding another.
     */
    int notificationId = 27011991;

    @Override
    public void onReceive(Context context, Intent intent) {

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent openAppIntent = new Intent(context, ActivityMain.class);
        // CLEAR_TOP reuses an existing home screen and removes any screens above it.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for request code 0 and updates its
        // intent on each broadcast.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,openAppIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setAutoCancel removes the notification once the user taps it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(R.string.settings_notificationmessage))
                        .setSound(soundUri).setAutoCancel(true).setWhen(when)
                        .setContentIntent(pendingIntent);


        notificationManager.notify(notificationId, mBuilder.build());
    }
}
