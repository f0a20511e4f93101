/*
 * Plays the selected guide program through two players at once: a YouTube player view loads the
 * program's video id, taken from the shared VideoPlayFeatureController, while a VideoView plays a
 * stream URL that is either resolved on a background AsyncTask or restored from saved state.
 * During creation an advertisement request is sent. Each successful reply shows the ad and re-arms
 * a Timer that repeats the request at the interval the server returned. Back press and onDestroy
 * cancel that timer. Runtime permissions are requested during creation on API 23 and up.
 */
package com.lornevik.youtubeplayer.guide;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lornevik.youtubeplayer.Ad.AdModel;
import com.lornevik.youtubeplayer.Ad.InputAd;
import com.lornevik.youtubeplayer.Ad.OutputAd;
import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.ChannelListModel;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends YouTubeBaseActivity because a YouTubePlayerView must be hosted by one, and acts as its
 * own initialization listener for every initialize call made here.
 */
public class GuidePlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView youTubeView;
    /**
     * Player from the last successful initialization that was not a restore; playChannel releases
     * it before initializing again.
     */
    private YouTubePlayer player;
    /**
     * Holds the selected guide program's YouTube video id, set in onCreate before playChannel and
     * loaded by onInitializationSuccess.
     */
    private String channelUrl = "";
    private ChannelListModel selectedChannel;
    private ImageView channelImage,adImage;
    private TextView channelName;
    /**
     * Ad refresh timer; at most one is live because each successful ad reply cancels the previous
     * one before scheduling a new one.
     */
    private Timer timer;
    /**
     * Set true on pause and false on play by the YouTube playback listener.
     */
    private boolean paused = false;
    /**
     * Request code for the YouTube recovery dialog, matched in onActivityResult to retry
     * initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    private VideoPlayFeatureController controller;
    private VideoView videoView;
    private MediaController mController;
    /**
     * Stream URI last given to the VideoView by startPlaying or a restore; it stays null until
     * then, which onSaveInstanceState checks.
     */
    private Uri uriYouTube;
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    /**
     * Rationale texts in the same order as the four permissions in makeRequest; only index 0 is
     * ever shown.
     */
    private String[] message = {"Permission to access the location is required for this app to find the latitude and longitude", "Permission to access the storage is required for this app to display the Images", "Permission to access the storage is required for this app to store the Images", "Permission to access the camera is required for this app to capture the Images"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_play);
        // Must follow setContentView, since init looks the views up in that layout.
        init();

        // Shared singleton; it must be assigned before getAdd reads the user id from it, and the
        // selected program, channel and user must already be set, since each is dereferenced
        // directly.
        controller = VideoPlayFeatureController.getInstance();
        checkRunTimeVersion();
        getAdd();

        channelUrl = controller.getSelectedGuideProgram().getVideoYoutubeId();
        mController = new MediaController(this);
        videoView.setMediaController(mController);
        videoView.requestFocus();
        // After a configuration change, the URL and position saved in onSaveInstanceState are
        // reused instead of resolving the stream again; a URL not yet resolved then is resolved
        // now. Playback starts only once the media is prepared.
        if (savedInstanceState != null && savedInstanceState.getString("url") != null) {
            // Position in milliseconds saved under Loc; seekTo is issued before the restored media
            // is prepared.
            int pos = savedInstanceState.getInt("Loc");
            Log.i("Loaction: ", pos + "");
            uriYouTube = Uri.parse(savedInstanceState.getString("url"));
            videoView.setVideoURI(uriYouTube);
            videoView.seekTo(pos);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.v("onPrepared", "ok");
                    mp.start();
                }
            });
        } else {
            // Fresh start: a fixed short link is resolved in the background, and startPlaying
            // receives the result on the main thread.
            new RTSPUrlTask().execute("http://youtu.be/e7JATezA1nY");
        }
        selectedChannel = controller.getSelectedChannel();

        // Shows a half-resolution thumbnail first and the app logo while loading, and caches both
        // original and resized data on disk.
        Glide.with(GuidePlayActivity.this).load(selectedChannel.getChannelImage()).
                thumbnail(0.5f).
                placeholder(R.drawable.logo).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(channelImage);

        channelName.setText(selectedChannel.getChannelName());
        // Starts YouTube initialization; tapping the channel logo repeats it through the same
        // method.
        playChannel();
        channelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playChannel();
            }
        });
    }

    private void init() {
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        channelImage = (ImageView) findViewById(R.id.channelImage);
        adImage = (ImageView) findViewById(R.id.adImage);
        channelName = (TextView) findViewById(R.id.channelName);
        videoView = (VideoView) findViewById(R.id.videoView);
    }

    /**
     * Asks the server for the current ad for the logged-in user. Retrofit on Android delivers the
     * reply on the main thread, and every successful reply schedules the next call of this method.
     */
    private void getAdd() {
        final InputAd ad = new InputAd();
        ad.setOperation("get_advertisments");
        ad.setUserid(controller.getUserDatil().getId());
        ad.setApiKey("YOUR_API_KEY");
        Log.e("TAG", "Get Add Input : " + new Gson().toJson(ad));

        AuthenticationApi authenticationApi = ApiClient.getClient().create(AuthenticationApi.class);
        Call<OutputAd> call = authenticationApi.getAdd(ad);
        call.enqueue(new Callback<OutputAd>() {
            @Override
            public void onResponse(Call<OutputAd> call, Response<OutputAd> response) {
                Log.e("TAG", "Get Add Response : " + new Gson().toJson(response.body()));
                // A reply that arrives after onDestroy shows nothing and arms no new timer.
                if (isDestroyed()) {
                    return;
                }
                if (response.body() != null) {
                    // Only status 200 counts as an ad; any other status shows a toast and leaves
                    // an existing timer, if any, running as before.
                    if (response.body().getResponseStatus() == 200) {
                        AdModel adModel = response.body().getAdvertisment();
                        // Width and height arrive as strings and must parse as integers; for
                        // example width "300" and height "250" make Glide size the image to 300 by
                        // 250 pixels.
                        int adHeight = Integer.parseInt(adModel.getImageHeight());
                        int adWidth = Integer.parseInt(adModel.getImageWidth());
                        String adTime = adModel.getAdvertisementTime();
                        // An image takes priority; with no image or an empty one, the ad video
                        // plays in the same VideoView, replacing whatever stream it held.
                        if (adModel.getImage() != null && !adModel.getImage().isEmpty()) {
                            adImage.setVisibility(View.VISIBLE);
                            Glide.with(GuidePlayActivity.this).load(adModel.getImage())
                                    .apply(new RequestOptions().override(adWidth, adHeight))
                                    .thumbnail(0.5f)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(adImage);
                        } else {
                            String videoUrl=adModel.getVideoUrl();
                            adImage.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.setVideoPath(videoUrl);
                            videoView.start();
                        }
                        // Only one refresh timer may be active at a time
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Delay and period are both the server's advertisement time in
                        // milliseconds, so "30000" asks again after 30 seconds and every 30
                        // seconds after that; run executes on the timer thread and only enqueues a
                        // new request.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getAdd();
                            }
                        }, Long.parseLong(adTime), Long.parseLong(adTime));

                        Log.e("Add Time : ", adModel.getAdvertisementTime());
                    } else {
                        CommonFunctions.showToast("Record Not Found");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputAd> call, Throwable t) {
                // Failures are only logged; no timer is created here, though an earlier one keeps
                // repeating the request.
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }

    /**
     * Releases the current player before initializing the view again, so the next
     * onInitializationSuccess receives a new player.
     */
    private void playChannel() {
        if (player != null) {
            player.release();
        }
        youTubeView.initialize("YOUR_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its state, so the video is loaded and the listener attached only
        // on a fresh initialization; on a restore this.player is left unchanged.
        if (!wasRestored) {
            this.player = player;
            // loadVideo begins playback as soon as the video loads.
            player.loadVideo(channelUrl);
            player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {
                    Toast.makeText(getApplicationContext(), "playing", Toast.LENGTH_SHORT).show();
                    paused = false;
                }

                @Override
                public void onPaused() {
                    paused = true;
                    Toast.makeText(getApplicationContext(), "paused", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStopped() {
                    Toast.makeText(getApplicationContext(), "stoped", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBuffering(boolean b) {

                }

                @Override
                public void onSeekTo(int i) {

                }
            });
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // Recoverable errors show the library's dialog, whose result comes back to
        // onActivityResult under RECOVERY_REQUEST; other errors show a toast built from the
        // player_error format string.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    getString(R.string.player_error), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The retry runs for any result code, including a cancelled dialog.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize("YOUR_API_KEY", this);
        }
    }

    /**
     * Returns the same view that playChannel initializes, so the retry reports to this activity as
     * listener again.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }

    /**
     * Runtime permissions exist only from API 23; below that they are granted at install and
     * nothing is asked.
     */
    public void checkRunTimeVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setRunTimePermission();
        }
    }

    protected void makeRequest() {
        // Asks for all four permissions in one dialog sequence under RECORD_REQUEST_CODE.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RECORD_REQUEST_CODE);
    }

    public void setRunTimePermission() {
        // Only fine location decides whether to ask; if it is already granted, the other three are
        // not requested even when missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            Log.i("PVJ", "Permission to record denied");

            // After an earlier refusal, the rationale dialog comes first and only its OK button
            // sends the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(message[0])
                        .setTitle("Permission required");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.i("PVJ", "Clicked");
                        makeRequest();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                makeRequest();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RECORD_REQUEST_CODE: {

                // An empty result array means the request was interrupted; otherwise only the
                // first entry, location, is inspected, and the outcome is only logged.
                if (grantResults.length > 0) {

                    if (grantResults.length > 0
                            && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                        Log.i("PVJ", "Permission has been denied by user");
                    } else {

                        Log.i("PVJ", "Permission has been granted by user");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops further ad requests when leaving; onDestroy cancels again, and a second cancel on
        // a Timer has no effect.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

    /**
     * Resolves a playable URL on a background thread and hands it to startPlaying on the main
     * thread.
     */
    private class RTSPUrlTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            return getRTSPVideoUrl(urls[0]);
        }

        protected void onPostExecute(String videoUrl) {
            startPlaying(videoUrl);
        }

        /**
         * Returns the url of the first media:content entry whose yt:format is 1; failing that, the
         * url of the last entry with both yt:format and url, or else the input. For entries with
         * formats 5, 1 and 6 it returns the url of the format-1 entry; for formats 5 and 6, that
         * of the format-6 entry. Any exception, from the network, the parser or id extraction,
         * also returns the input unchanged.
         */
        public String getRTSPVideoUrl(String videoUrl) {
            try {
                DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                // External entities in the remote feed are never resolved
                documentBuilder.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                String videoId = extractYoutubeId(videoUrl);
                // The default factory is not namespace-aware, so getElementsByTagName matches the
                // literal qualified name media:content.
                NodeList contentNodes = documentBuilder.parse(new URL("http://gdata.youtube.com/feeds/api/videos/" + videoId).openConnection().getInputStream()).getDocumentElement().getElementsByTagName("media:content");
                String resultUrl = videoUrl;
                for (int i = 0; i < contentNodes.getLength(); i++) {
                    Node contentNode = contentNodes.item(i);
                    if (contentNode != null) {
                        NamedNodeMap attributes = contentNode.getAttributes();
                        // Attributes are copied into a map keyed by qualified name, so yt:format
                        // and url can be looked up directly.
                        HashMap<String, String> attributeMap = new HashMap<>();
                        for (int k = 0; k < attributes.getLength(); k++) {
                            Attr attribute = (Attr) attributes.item(k);
                            attributeMap.put(attribute.getName(), attribute.getValue());
                        }
                        if (attributeMap.containsKey("yt:format")) {
                            String format = attributeMap.get("yt:format");
                            if (attributeMap.containsKey("url"))
                                resultUrl = attributeMap.get("url");
                            if (format.equals("1"))
                                return resultUrl;
                        }
                    }
                }
                return resultUrl;
            } catch (Exception e) {
                return videoUrl;
            }
        }

        /**
         * For a query URL, returns the value of the last v parameter, so v=abc&t=5 gives abc, and
         * returns null when none is present. A v with no "=" makes keyValue[1] throw, and
         * getRTSPVideoUrl catches that. For a short link, a path of "/abc" gives "abc".
         */
        public String extractYoutubeId(String videoUrl)
                throws MalformedURLException {
            String videoId = null;
            // A short link (youtu.be/<id>) has no query: the id is its path.
            URL url = new URL(videoUrl);
            if (url.getQuery() == null)
                return url.getPath().substring(1);
            String[] queryParts = url.getQuery().split("&");
            for (String queryPart : queryParts) {
                String[] keyValue = queryPart.split("=");
                if (keyValue[0].equals("v"))
                    videoId = keyValue[1];
            }
            return videoId;
        }
    }

    /**
     * Runs on the main thread from onPostExecute; VideoView holds a start made before preparation
     * until the media is ready. It also records the URI that onSaveInstanceState later stores.
     */
    void startPlaying(String videoUrl) {
        uriYouTube = Uri.parse(videoUrl);
        videoView.setVideoURI(uriYouTube);
        videoView.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // The position is always saved, but onCreate restores it only when a url was saved as
        // well.
        int pos = videoView.getCurrentPosition();
        outstate.putInt("Loc", pos);
        // The URL is saved only once the background lookup has resolved it.
        if (uriYouTube != null) {
            outstate.putString("url", uriYouTube.toString());
        }
    }
}
