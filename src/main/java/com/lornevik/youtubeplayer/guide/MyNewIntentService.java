/*
 * Posts a high-priority Campus TV reminder that opens GuidePlayActivity when tapped. IntentService
 * runs onHandleIntent on a worker thread, one intent at a time, and stops itself when the queue is
 * empty. On API 26 and up a notification must belong to an existing channel, so the channel is
 * created on every call, which changes nothing if it already exists, and then assigned to the
 * builder.
 */
package com.lornevik.youtubeplayer.guide;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lornevik.youtubeplayer.R;

public class MyNewIntentService extends IntentService {

    private static final int NOTIFICATION_ID = 3;

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Uses the same channel id that is created below for API 26 and up; older versions ignore
        // it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "CampusTv_001");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), GuidePlayActivity.class), 0);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText("Campus TV");
        bigStyle.setBigContentTitle("Campus TV");
        bigStyle.setSummaryText("Time For Your Program");
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle("Campus TV");
        builder.setContentText("Time For Your Program");
        // PRIORITY_MAX governs display below API 26; from API 26 on, the channel's IMPORTANCE_HIGH
        // decides instead.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setStyle(bigStyle);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "CampusTv_001";
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        // The notification id is fixed at 0, so each new reminder replaces the previous one
        // instead of stacking.
        notificationManager.notify(0, builder.build());
    }
}
