/*
 * Opens the first channel from home and checks that the player loaded the programme for the
 * current two-hour slot, starting at the time already elapsed in that slot. It then checks that
 * the Guide button starts the guide screen.
 */
package com.lornevik.youtubeplayer.campustv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.youtube.player.YouTubePlayerView;
import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.guide.GuideActivity;
import com.lornevik.youtubeplayer.home.HomeActivity;

import org.junit.Test;

import java.time.LocalTime;

public class ChannelPlayActivityTest extends ServerTestBase {

    @Test
    public void playsTheProgrammeOnAirFromWhereItHasReachedAndOpensTheGuide() throws Exception {
        HomeActivity home = home();
        row(home, R.id.channelList, 0).performClick();
        ChannelPlayActivity play = start(shadowOf(home).getNextStartedActivity(), ChannelPlayActivity.class);
        final YouTubePlayerView view = play.findViewById(R.id.youtube_view);
        waitFor(() -> view.getPlayer() != null);
        // World Desk's day: a programme every two hours from midnight.
        int slot = LocalTime.now().getHour() / 2;
        // The slot is zero-padded to two digits: at 13:40 the slot is 6 and the expected id is
        // ctv2p06.
        assertEquals(String.format("ctv2p%02d", slot), view.getPlayer().getLoadedVideoId());
        // Milliseconds since the slot began: at 13:40:00 that is 49,200,000 − 43,200,000 =
        // 6,000,000. The 5-second tolerance covers time passing between the app's reading of the
        // clock and this one.
        long reached = LocalTime.now().toSecondOfDay() * 1000L - slot * 2 * 3600 * 1000L;
        assertTrue(Math.abs(reached - view.getPlayer().getStartTimeMillis()) < 5000);

        play.findViewById(R.id.btnGuide).performClick();
        start(shadowOf(play).getNextStartedActivity(), GuideActivity.class);
    }
}
