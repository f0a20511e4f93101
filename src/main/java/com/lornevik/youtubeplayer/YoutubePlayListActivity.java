/*
 * Plays a fixed YouTube playlist in a YouTubePlayerView. onCreate inflates the layout and starts
 * player initialization, with this activity as the listener. On success the playlist is loaded
 * from its first video at a set offset unless the player was restored; on failure the user gets
 * either a recovery dialog or a toast. Closing the recovery dialog comes back through
 * onActivityResult, which initializes the player again.
 */
package com.lornevik.youtubeplayer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlayListActivity extends YouTubeBaseActivity  implements  YouTubePlayer.OnInitializedListener{
    /**
     * Request code passed to the error dialog; onActivityResult matches on it to tell that a
     * recovery attempt has finished.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    /**
     * Milliseconds: 21 * 60 * 1000 = 1,260,000, so 21 minutes. It is the start time passed to
     * loadPlaylist, which starts at the playlist's first video (index 0).
     */
    private int videoTimeStartFrom=21*60*1000;
    private String youtubeLink="RDEM7Q52gYlpuRXpl0d-W1MqMQ";
    private int duration=0,currentTime=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY",this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // A restored player already holds its playlist and position, so loading again would reset
        // it to the first video and the offset.
        if (!wasRestored) {
            String playList = youtubeLink;
            player.loadPlaylist(playList,0,videoTimeStartFrom);
            duration = player.getCurrentTimeMillis();
        }
    }
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            // player_error is used as a format string, and its placeholder is filled with the
            // result's toString().
            String error = String.format(getString(R.string.player_error), errorReason.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
    /**
     * Returns the view itself, because YouTubePlayerView is the Provider that initialize is called
     * on.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }
}
