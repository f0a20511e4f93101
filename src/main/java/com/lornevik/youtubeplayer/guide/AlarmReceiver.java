/*
 * Turns an alarm broadcast into a notification that opens GuideActivity when tapped. It first
 * makes sure the high-importance channel exists, then builds the notification on that channel with
 * a fixed title and text. It posts under the fixed id 12345, so a later alarm replaces the
 * notification already shown rather than adding a second one.
 */
package com.lornevik.youtubeplayer.guide;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lornevik.youtubeplayer.R;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 (Oreo) a notification is shown only if its channel exists; this is the
        // channel MyNewIntentService posts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("CampusTv_001", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "CampusTv_001")
                .setSmallIcon(R.drawable.campustvlogo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle("my title")
                .setContentText("my message").setOngoing(false).setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true);
        Intent notificationIntent = new Intent(context, GuideActivity.class);

        // FLAG_ONE_SHOT lets this pending intent be sent only once, so the first tap opens the
        // guide and any later send of it fails.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        // Asks for a red LED, on for 1000 ms and off for 2000 ms; from API 26, lights follow the
        // channel's settings instead.
        mBuilder.setLights(0xFFB71C1C, 1000, 2000);
        // Set the content pending intent
        mBuilder.setContentIntent(contentIntent);
        // Send the notification
        nm.notify(12345, mBuilder.build());

    }
}
