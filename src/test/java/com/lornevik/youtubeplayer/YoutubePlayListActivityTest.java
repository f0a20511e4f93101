/*
 * Builds the playlist screen under Robolectric and checks which playlist the embedded player was
 * given and where it starts: the playlist's first entry, twenty-one minutes in.
 */
package com.lornevik.youtubeplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayListActivityTest {

    @Test
    public void loadsItsPlaylistFromItsFirstVideoTwentyOneMinutesIn() {
        YoutubePlayListActivity activity = Robolectric.buildActivity(YoutubePlayListActivity.class).setup().get();
        // Runs the main looper's queued work so anything the activity posted during setup has
        // reached the player before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView view = activity.findViewById(R.id.youtube_view);
        assertEquals("RDEM7Q52gYlpuRXpl0d-W1MqMQ", view.getPlayer().getLoadedPlaylistId());
        assertEquals(0, view.getPlayer().getPlaylistStartIndex());
        // 21 * 60 * 1000 = 1,260,000 ms, the start offset expected for entry 0.
        assertEquals(21 * 60 * 1000, view.getPlayer().getStartTimeMillis());
    }
}
