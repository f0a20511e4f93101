/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), a small
 * working replacement written for this project because no registry serves that library.
 * Only the calls the app makes. The one implementation, YouTubePlayerView.Player, plays
 * nothing: it records what it was asked to load and reports to the playback listener.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    void loadVideo(String videoId, int timeMillis);

    void loadPlaylist(String playlistId, int startIndex, int timeMillis);

    int getCurrentTimeMillis();

    void release();

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface Provider {
        void initialize(String apiKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
