/*
 * Lists the channels of the category already selected in VideoPlayFeatureController and opens
 * ChannelPlayActivity for the channel that is tapped. onCreate binds the RecyclerView and asks for
 * runtime permissions on Android 6.0 and later. It then requests the channel list for the selected
 * category id, and a successful response replaces the list and installs a new ChannelListAdapter.
 * A tap writes the chosen channel into the same controller singleton before starting the player,
 * so the channel travels through shared state rather than intent extras.
 */
package com.lornevik.youtubeplayer.campustv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.home.ChannelP.InputCategoryChannelList;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Starts empty so that the field is never null; a successful response replaces it with the
     * server's list.
     */
    private ArrayList<ChannelListModel> channelListModelArrayList = new ArrayList<>();
    private ChannelListAdapter channelListAdapter;
    private RecyclerViewClickListener listener;
    /**
     * Links the request made in makeRequest to the result handled in onRequestPermissionsResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    /**
     * Rationale texts; the code here uses only message[0], the location one.
     */
    private String[] message = new String[]{"Permission to access the location is required for this app to find the latitude and longitude",
            "Permission to access the storage is required for this app to display the Images",
            "Permission to access the storage is required for this app to store the Images",
            "Permission to access the camera is required for this app to capture the Images"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        init();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkRunTimeVersion();
        // getChannelList only enqueues the call. The callback is delivered on the main thread
        // after onCreate returns, so the listener assigned below is already set when the adapter
        // is built with it.
        getChannelList();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Reads the field rather than a captured list, so the position indexes the list
                // stored by the latest response.
                VideoPlayFeatureController.getInstance().setSelectedChannel(channelListModelArrayList.get(position));
                Intent intent = new Intent(ChannelListActivity.this, ChannelPlayActivity.class);
                startActivity(intent);
            }
        };

    }

    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewChannelList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getChannelList() {
        InputCategoryChannelList inputCategoryChannelList = new InputCategoryChannelList();
        inputCategoryChannelList.setOperation("get_category_channels");
        // A category must already be selected in the controller before this activity starts, since
        // its id is read here during onCreate.
        inputCategoryChannelList.setCategoryId(VideoPlayFeatureController.getInstance().getSelectedCategory().getCategoryId());
        inputCategoryChannelList.setApiKey("YOUR_API_KEY");

        Log.e("TAG", "Channel List Input : " + new Gson().toJson(inputCategoryChannelList));
        final Call<OutputChannelList> call = ApiClient.getClient().create(AuthenticationApi.class).getChannelList(inputCategoryChannelList);
        call.enqueue(new Callback<OutputChannelList>() {
            @Override
            public void onResponse(Call<OutputChannelList> call, final Response<OutputChannelList> response) {
                Log.e("TAG", "Channel List Response : " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        // The cast relies on Gson filling List fields with an ArrayList by
                        // default. Each successful response builds a new adapter rather than
                        // updating the old one.
                        channelListModelArrayList = (ArrayList<ChannelListModel>) response.body().getSliders();
                        channelListAdapter = new ChannelListAdapter(ChannelListActivity.this, channelListModelArrayList, listener);
                        recyclerView.setAdapter(channelListAdapter);
                        channelListAdapter.notifyDataSetChanged();
                    } else {
                        CommonFunctions.showToast("Record Not Found");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputChannelList> call, Throwable t) {
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }

    public void checkRunTimeVersion() {
        // Runtime permissions exist only from API 23 (M); on older versions they are granted at
        // install time and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setRunTimePermission();
        }
    }

    protected void makeRequest() {
        // All four permissions are requested together under RECORD_REQUEST_CODE, and the system
        // prompts only for those not yet granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA}, RECORD_REQUEST_CODE);
    }

    // Requests the permissions if location is not yet granted, showing a rationale first when needed.
    public void setRunTimePermission() {
        // Only fine location is checked. If it is already granted, no request is made, even when
        // storage or camera permission is missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("PVJ", "Permission to record denied");

            // This is true when the user has denied location before without choosing not to be
            // asked again. In that case the rationale dialog appears, and the request is made only
            // after OK is tapped.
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

    // This Callback method is called when permission are Granted or Denied.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case RECORD_REQUEST_CODE: {

                // An empty result array means the request was interrupted. Otherwise only the
                // first entry, the location result, decides which message is logged.
                if (grantResults.length > 0) {
                    if (grantResults.length > 0
                            && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Log.i("PVJ", "Permission has been denied by user");
                    } else {
                        Log.i("PVJ", "Permission has been granted by user");
                    }
                }
            }
        }
    }

}
