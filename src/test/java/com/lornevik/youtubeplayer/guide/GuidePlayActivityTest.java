/*
 * Opens the guide player from the guide's first row and checks the programme it loads, the ad
 * image shown with it and the private timer field that cycles the ads, which is read by
 * reflection. Further tests rebuild the screen while its stream lookup is still pending, or create
 * and destroy the screen before the ad reply comes. One test runs the reminder notification
 * service directly.
 */
package com.lornevik.youtubeplayer.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class GuidePlayActivityTest extends ServerTestBase {

    /**
     * Taps row 0's play icon and starts the activity that tap asked for, which is the player for
     * the midnight programme.
     */
    private static GuidePlayActivity play(GuideActivity guide) {
        row(guide, R.id.recyclerviewChannelList, 0).findViewById(R.id.playImage).performClick();
        return start(shadowOf(guide).getNextStartedActivity(), GuidePlayActivity.class);
    }

    @Test
    public void playsTheProgrammeAndShowsTheAdsInTurnOnATimer() throws Exception {
        GuideActivity guide = GuideActivityTest.guide();
        final GuidePlayActivity play = play(guide);
        final YouTubePlayerView view = play.findViewById(R.id.youtube_view);
        final ImageView ad = play.findViewById(R.id.adImage);
        // The ad counts as shown only once the image is both visible and has a drawable, so all
        // three conditions are waited on together.
        waitFor(() -> view.getPlayer() != null && ad.getVisibility() == View.VISIBLE && ad.getDrawable() != null);
        assertEquals("ctv2p00", view.getPlayer().getLoadedVideoId());
        Field timer = timer();
        // A non-null timer means the ad rotation was armed for this instance.
        assertNotNull(timer.get(play));
        play.onBackPressed();

        final GuidePlayActivity again = play(guide);
        waitFor(() -> again.findViewById(R.id.videoView).getVisibility() == View.VISIBLE);
        // On the second opening the video view shows while the ad image is gone, yet a timer is
        // still armed.
        assertEquals(View.GONE, again.findViewById(R.id.adImage).getVisibility());
        assertNotNull(timer.get(again));
        again.onBackPressed();
    }

    @Test
    public void turningTheScreenBeforeTheStreamIsFoundLooksItUpAgain() throws Exception {
        GuideActivity guide = GuideActivityTest.guide();
        row(guide, R.id.recyclerviewChannelList, 0).findViewById(R.id.playImage).performClick();
        ActivityController<GuidePlayActivity> screen =
                Robolectric.buildActivity(GuidePlayActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        // recreate() rebuilds the activity before its first lookup has replied. Two entries in
        // tasks show that the rebuilt screen queued its own lookup.
        screen.recreate();
        assertEquals(2, tasks.size());
        final YouTubePlayerView view = screen.get().findViewById(R.id.youtube_view);
        waitFor(() -> view.getPlayer() != null);
        assertEquals("ctv2p00", view.getPlayer().getLoadedVideoId());
        screen.get().onBackPressed();
    }

    @Test
    public void anAdReplyAfterTheScreenIsLeftArmsNoTimer() throws Exception {
        GuideActivity guide = GuideActivityTest.guide();
        row(guide, R.id.recyclerviewChannelList, 0).findViewById(R.id.playImage).performClick();
        // Nothing runs on the main thread between create and destroy, so the ad reply comes after.
        GuidePlayActivity left = Robolectric.buildActivity(GuidePlayActivity.class,
                shadowOf(guide).getNextStartedActivity()).create().destroy().get();
        // Opening the player again and waiting for its video gives the earlier screen's ad reply
        // time to arrive before that screen is checked.
        final GuidePlayActivity again = play(guide);
        waitFor(() -> again.findViewById(R.id.videoView).getVisibility() == View.VISIBLE);
        // The destroyed screen must not have armed the timer when its late reply arrived.
        assertNull(timer().get(left));
        again.onBackPressed();
    }

    /**
     * Looks up the private timer field and makes it readable; the one Field serves every instance
     * it is read from.
     */
    private static Field timer() throws NoSuchFieldException {
        Field timer = GuidePlayActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        return timer;
    }

    @Test
    public void programmeNotificationOpensThePlayer() {
        // Creates the service and runs its intent handler once. It must post notification 0 with
        // the programme text, and tapping that notification must open GuidePlayActivity.
        Robolectric.buildIntentService(MyNewIntentService.class).create().handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Time For Your Program", shadowOf(notification).getContentText().toString());
        assertEquals(GuidePlayActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
