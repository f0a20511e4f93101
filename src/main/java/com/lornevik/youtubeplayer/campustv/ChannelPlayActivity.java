/*
 * Plays the channel held in VideoPlayFeatureController as if it were live. onCreate shows the
 * channel's name and image, and then playChannel asks the server for that channel's detail. The
 * reply gives the current video and how far into it the schedule has run. Only after that is the
 * YouTube view initialized, so videoId and videoTimeStartFrom are set before
 * onInitializationSuccess reads them. The Guide button opens GuideActivity.
 */
package com.lornevik.youtubeplayer.campustv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.guide.GuideActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays the channel chosen in VideoPlayFeatureController like live TV: the programme on air now,
 * from as far as the schedule has reached. The Guide button opens the channel's programme guide.
 */
public class ChannelPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private YouTubePlayerView youTubeView;
    private ImageView channelImage;
    private TextView channelName, videoTitle;
    private Button btnGuide;
    private ChannelListModel selectedChannel;
    /**
     * Set from the channel detail reply just before the player is initialized; it is null until
     * then.
     */
    private String videoId;
    /**
     * The start offset in milliseconds passed to loadVideo: the current clock time minus the
     * programme's start time, both measured from midnight.
     */
    private int videoTimeStartFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_play);
        init();
        // The channel must already be stored in the controller before this screen starts, because
        // the next lines read its name, image and id.
        selectedChannel = VideoPlayFeatureController.getInstance().getSelectedChannel();
        channelName.setText(selectedChannel.getChannelName());
        Glide.with(this).load(selectedChannel.getChannelImage())
                .thumbnail(0.5f)
                .placeholder(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(channelImage);
        btnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChannelPlayActivity.this, GuideActivity.class));
            }
        });
        // Runs after init, because its callback writes to videoTitle and youTubeView.
        playChannel();
    }

    /**
     * Finds each view once; the other methods and callbacks use these fields, so this must run
     * right after setContentView.
     */
    private void init() {
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        channelImage = (ImageView) findViewById(R.id.channelImage);
        channelName = (TextView) findViewById(R.id.channelName);
        videoTitle = (TextView) findViewById(R.id.videoTitle);
        btnGuide = (Button) findViewById(R.id.btnGuide);
    }

    private void playChannel() {
        InputChannelList input = new InputChannelList();
        input.setOperation("tv_channel_detail");
        input.setChannelId(selectedChannel.getChannelId());
        input.setApiKey("YOUR_API_KEY");
        // ApiClient posts callbacks to the main looper, so both callbacks can set views directly.
        ApiClient.getClient().create(AuthenticationApi.class).playChannel(input).enqueue(new Callback<OutputPlayChannel>() {
            @Override
            public void onResponse(Call<OutputPlayChannel> call, Response<OutputPlayChannel> response) {
                if (response.body() != null) {
                    // Any status other than 200 in a present body shows "Record Not Found", and
                    // the player is never initialized.
                    if (response.body().getResponseStatus() == 200) {
                        PlayChannelModel playChannel = response.body().getPosts();
                        VideoDetails currentVideo = playChannel.getCurrentVideoDetail();
                        videoTitle.setText(currentVideo.getVideoTitle());
                        videoId = currentVideo.getVideoYoutubeId();
                        // The programme started at its show_start_time, so it plays from as far
                        // as it has run until now.
                        videoTimeStartFrom = (int) (CommonFunctions.getTimeInMillis(CommonFunctions.getCurrentTime())
                                - CommonFunctions.getTimeInMillis(currentVideo.getShowStartTime()));
                        // With the clock at 10:15:30 and show_start_time 10:00:00, the offset is
                        // 36,930,000 - 36,000,000 = 930,000 ms, so the video opens 15 min 30 s in.
                        // Initializing only now guarantees that value is ready for loadVideo.
                        youTubeView.initialize("YOUR_API_KEY", ChannelPlayActivity.this);
                    } else {
                        CommonFunctions.showToast("Record Not Found");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputPlayChannel> call, Throwable t) {
                // A network failure is only logged: no toast appears and the player stays
                // uninitialized.
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player restores its own earlier state it keeps its position, so the schedule
        // offset is applied only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(videoId, videoTimeStartFrom);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // player_error is a format pattern, and the failure reason's text fills its placeholder.
        String errorMessage = String.format(getString(R.string.player_error), errorReason.toString());
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }
}
