/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), a small
 * working replacement written for this project because no registry serves that library.
 * An empty FrameLayout that plays nothing. initialize() posts onInitializationSuccess to the
 * main looper with a new Player owned by this view; the Player records the video or playlist
 * id, the playlist's start index and the start time it was asked to load, reports onPlaying to
 * its playback listener, and counts time from the load until release(). It never calls
 * onInitializationFailure, and it sends no paused, stopped, buffering or seek events.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each call gives a fresh player, so a released one is never handed out again. */
    @Override
    public void initialize(String apiKey, final YouTubePlayer.OnInitializedListener listener) {
        player = new Player();
        final Player newPlayer = player;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, newPlayer, false);
            }
        });
    }

    /** The player from the latest initialize call, or null before the first one. */
    public Player getPlayer() {
        return player;
    }

    public static class Player implements YouTubePlayer {

        private String loadedVideoId;
        private String loadedPlaylistId;
        private int playlistStartIndex;
        private int startTimeMillis;
        private long loadedAt = -1;
        private long releasedAt = -1;
        private PlaybackEventListener playbackEventListener;

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            load(videoId, null, timeMillis);
        }

        /** The stand-in knows no playlist contents: it keeps the index it was asked to start at. */
        @Override
        public void loadPlaylist(String playlistId, int startIndex, int timeMillis) {
            load(null, playlistId, timeMillis);
            playlistStartIndex = startIndex;
        }

        /** A released player loads nothing more. */
        private void load(String videoId, String playlistId, int timeMillis) {
            if (releasedAt >= 0) {
                return;
            }
            loadedVideoId = videoId;
            loadedPlaylistId = playlistId;
            startTimeMillis = timeMillis;
            loadedAt = SystemClock.uptimeMillis();
            if (playbackEventListener != null) {
                playbackEventListener.onPlaying();
            }
        }

        /** The start time asked for plus the time since the load, which stops at release. */
        @Override
        public int getCurrentTimeMillis() {
            if (loadedAt < 0) {
                return 0;
            }
            long end = releasedAt >= 0 ? releasedAt : SystemClock.uptimeMillis();
            return startTimeMillis + (int) (end - loadedAt);
        }

        @Override
        public void release() {
            if (releasedAt < 0) {
                releasedAt = SystemClock.uptimeMillis();
            }
        }

        /** A listener set after something was loaded hears onPlaying once, straight away. */
        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackEventListener = listener;
            if (listener != null && loadedAt >= 0 && releasedAt < 0) {
                listener.onPlaying();
            }
        }

        public String getLoadedVideoId() {
            return loadedVideoId;
        }

        public String getLoadedPlaylistId() {
            return loadedPlaylistId;
        }

        public int getPlaylistStartIndex() {
            return playlistStartIndex;
        }

        public int getStartTimeMillis() {
            return startTimeMillis;
        }
    }
}
