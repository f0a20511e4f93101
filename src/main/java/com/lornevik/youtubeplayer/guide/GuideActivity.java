/*
 * Shows one channel's programme guide for a picked date and lets the user play, download or set a
 * reminder for a programme. The chosen channel, date and programme are kept in
 * VideoPlayFeatureController, which GuideAdapter and GuidePlayActivity read back. onCreate fills
 * the header, wires the date picker and the row click listener, and then fetches the guide. Each
 * later date pick refetches through updateToLabel and getGuide. A download runs URL extraction,
 * then the storage permission check, then ProgressBack, which gets the stream URL and file name
 * through the strDownloadUrl and fileName fields.
 */
package com.lornevik.youtubeplayer.guide;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.ChannelListModel;
import com.lornevik.youtubeplayer.campustv.RecyclerViewClickListener;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideActivity extends AppCompatActivity {

    private RecyclerView recyclerviewChannelList;
    private ArrayList<ProgrammeSchedule> programmeScheduleArrayList = new ArrayList<>();
    private GuideAdapter adapter;
    private ImageView channelImage;
    private TextView channelName;
    private Context context;
    private EditText edtToDate;
    private CardView toCard;
    private DatePickerDialog datePickerDialogTo;
    /**
     * Read when the activity object is constructed, so the channel must already be chosen in the
     * controller before this activity is launched.
     */
    private ChannelListModel channelListModel = VideoPlayFeatureController.getInstance().getSelectedChannel();
    private Calendar myCalendarTo = Calendar.getInstance();
    private RecyclerViewClickListener listener;
     ProgrammeSchedule programmeSchedule = VideoPlayFeatureController.getInstance().getSelectedGuideProgram();

    /**
     * Written by the extractor callbacks in downloadFile and read later by ProgressBack on its
     * background thread; each new extraction overwrites them.
     */
    private String strDownloadUrl;
    private String fileName;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's storage
     * request.
     */
    private static final int REQUEST_WRITE_PERMISSION = 1;

    private static GuideActivity inst;

    /**
     * Returns the most recently started GuideActivity, or null before any has started or once it
     * is destroyed. It is set in onStart and reset in onDestroy.
     */
    public static GuideActivity instance() {
        return inst;
    }

    @Override
    public void onStart() {
        super.onStart();
        inst = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer instance that started before
        // this one was destroyed stays registered.
        if (inst == this) {
            inst = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        context = this;
        init();

        channelName.setText(channelListModel.getChannelName());
        Glide.with(this)
                .load(channelListModel.getChannelImage())
                .thumbnail(0.5f).placeholder(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(channelImage);

        // Assigned before the field's click handler can run, and used only by the dialogs that
        // handler builds.
        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateToLabel(myCalendarTo);
            }
        };

        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new dialog seeded from myCalendarTo, so it opens on the last
                // picked date, or on today before any pick.
                datePickerDialogTo = new DatePickerDialog(GuideActivity.this, toDateListener,
                        myCalendarTo.get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                        myCalendarTo.get(Calendar.DAY_OF_MONTH));

                datePickerDialogTo.show();
            }
        });

        listener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {

                Intent intent;
                // Stored first because GuidePlayActivity, the download branch and the reminder
                // branch all read the programme back from the controller rather than from the
                // list.
                VideoPlayFeatureController.getInstance().setSelectedGuideProgram(programmeScheduleArrayList.get(position));
                if (view.getId() == R.id.playImage) {
                    intent = new Intent(GuideActivity.this, GuidePlayActivity.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.download) {
                    // The watch URL and the file name both use the stored programme's video id;
                    // the file name has no extension.
                    downloadFile(" https://www.youtube.com/watch?v=" + VideoPlayFeatureController.getInstance().getSelectedGuideProgram().getVideoYoutubeId(), "CampusTV_" + VideoPlayFeatureController.getInstance().getSelectedGuideProgram().getVideoYoutubeId());
                }
                else if(view.getId() == R.id.reminder){
                    view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    AlarmManager alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
                    Calendar alarmTime=Calendar.getInstance();
                    // The alarm time is the parsed selected date plus the show's start time
                    // converted by CommonFunctions.getTimeInMillis; the int cast fits a full day
                    // of milliseconds, 86,400,000, well below the int limit of about 2.1 billion.
                    alarmTime.setTime(CommonFunctions.convertStringToDate(VideoPlayFeatureController.getInstance().getSelectedDate()));
                    alarmTime.add(Calendar.MILLISECOND, (int) CommonFunctions.getTimeInMillis(VideoPlayFeatureController.getInstance().getSelectedGuideProgram().getShowStartTime()));

                    Intent alarmIntent = new Intent(GuideActivity.this, AlarmReceiver.class);
                    Intent alarmIntentNotification = new Intent("android.media.action.DISPLAY_NOTIFICATION");
                    alarmIntentNotification.addCategory("android.intent.category.DEFAULT");
                    alarmIntentNotification.putExtra("message","test");
                    alarmIntentNotification.setClass(GuideActivity.this, AlarmReceiver.class);

                    // The same receiver intent and request code 0 are used each time, so
                    // FLAG_UPDATE_CURRENT yields the same pending intent and a new reminder
                    // replaces the previously set alarm instead of adding another.
                    PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // From API 23, setAndAllowWhileIdle lets the alarm fire during Doze; from API
                    // 19, plain set may be deferred, so setExact is used; below 19, set is already
                    // exact.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,alarmTime.getTimeInMillis(),pendingAlarmIntent);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,alarmTime.getTimeInMillis(),pendingAlarmIntent);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP,alarmTime.getTimeInMillis(),pendingAlarmIntent);
                    }

                }
            }
        };
        recyclerviewChannelList.setLayoutManager(new LinearLayoutManager(this));
        // updateToLabel puts today's date in the field and also calls getGuide for it.
        updateToLabel(Calendar.getInstance());

        getGuide(CommonFunctions.getCurrentDateDash());
    }

    public void setAlarmText(String s) {
    }

    private void init() {
        channelImage = findViewById(R.id.channelImage);
        channelName = findViewById(R.id.channelName);
        recyclerviewChannelList = findViewById(R.id.recyclerviewChannelList);
        edtToDate = (EditText) findViewById(R.id.edtToDate);
        toCard = findViewById(R.id.toCard);
    }

    private DatePickerDialog.OnDateSetListener toDateListener;

    /**
     * Formats with Locale.US so the digits stay ASCII; the same dash-separated year-month-day
     * string is both shown in the field and sent as the filter date.
     */
    private void updateToLabel(Calendar myCalendarTo) {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtToDate.setText(sdf.format(myCalendarTo.getTime()));
        getGuide(sdf.format(myCalendarTo.getTime()));
    }

    private void getGuide(String date) {
        // Saved before the request so GuideAdapter's past/today/future choice and the reminder
        // time use this date, even while the response is still pending.
        VideoPlayFeatureController.getInstance().setSelectedDate(date);
        InputGuide input = new InputGuide();
        input.setOperation("tv_guide");
        input.setChannelId(VideoPlayFeatureController.getInstance().getSelectedChannel().getChannelId());
        input.setFilterDate(date);
        input.setApiKey("YOUR_API_KEY");

        Log.e("TAG", "guide Input : " + new Gson().toJson(input));
        AuthenticationApi service = ApiClient.getClient().create(AuthenticationApi.class);
        Call<OutputGuide> call = service.getGuide(input);
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks back on it, so the views may be updated directly here.
        call.enqueue(new Callback<OutputGuide>() {
            @Override
            public void onResponse(Call<OutputGuide> call, Response<OutputGuide> response) {
                Log.e("TAG", "Guide Response : " + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    // Success is decided by the status field inside the body, not by the HTTP
                    // code; a body with any other status empties the list.
                    if (response.body().getResponseStatus() == 200) {
                        // The list and the adapter are both replaced, so row positions from later
                        // clicks index into the list this response returned.
                        programmeScheduleArrayList = (ArrayList<ProgrammeSchedule>) response.body().getProgrammeSchedule();
                        adapter = new GuideAdapter(GuideActivity.this, programmeScheduleArrayList, listener);
                        recyclerviewChannelList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // After a success, this field and the adapter hold the same list object,
                        // so clearing it here empties the rows on screen.
                        programmeScheduleArrayList.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        CommonFunctions.showToast("Record Not Found");
                    }

                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputGuide> call, Throwable t) {
                // A network failure is only logged; the list keeps the previous date's rows, while
                // the controller already holds the new date.
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }

    /**
     * Downloads strDownloadUrl into a "Campus Tv" folder on external storage under fileName, with
     * a cancelable spinner while it runs; the string argument passed to execute is not read.
     */
    class ProgressBack extends AsyncTask<String, String, Boolean> {
        ProgressDialog PD;

        @Override
        protected void onPreExecute() {
            PD = ProgressDialog.show(GuideActivity.this, null, "Please Wait ...", true);
            PD.setCancelable(true);
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            try {
                File mFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Campus Tv");
                // The result is ignored: mkdir returns false when the folder already exists, and
                // the download carries on into it.
                mFile.mkdir();
                URL url = new URL(strDownloadUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();
                FileOutputStream f = new FileOutputStream(new File(mFile, fileName));
                InputStream in = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len1 = in.read(buffer)) > 0) {
                    f.write(buffer, 0, len1);
                }
                f.close();

            } catch (IOException e) {
                Log.d("Error....", e.toString());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            PD.dismiss();
            // Only failure is announced; a successful download ends silently when the dialog is
            // dismissed.
            if (!result) {
                CommonFunctions.showToast("Download Failed");
            }

        }
    }

    /**
     * Starts the download once storage may be written. Runtime permission requests exist only
     * from API 23 on. Below that, the manifest grant applies. A request's answer arrives in
     * onRequestPermissionsResult, which starts the download when granted.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_PERMISSION);
        } else {
            new ProgressBack().execute("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request, or a cancelled one that returns an empty grantResults, starts nothing,
        // so the user has to tap download again.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new ProgressBack().execute("");
        }
    }

    /**
     * Runs two extractors on the same watch URL. Each callback that gets a result holding a
     * stream under key 22 takes it and starts its own ProgressBack, once storage may be written.
     */
    private void downloadFile(String url, final String filename) {
        fileName = filename;
        // A one-element array lets both anonymous callbacks write a shared value, since captured
        // locals must be effectively final.
        final String[] downloadUrl = new String[1];
        YouTubeUriExtractor ytEx = new YouTubeUriExtractor(this) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, final SparseArray<YtFile> ytFiles) {
                // The stream under key 22 is the only one taken; if it is absent, the tap does
                // nothing and no message is shown.
                if (ytFiles != null && ytFiles.get(22) != null) {
                    downloadUrl[0] = ytFiles.get(22).getUrl();
                    strDownloadUrl = downloadUrl[0];
                    requestPermission();
                }
            }
        };
        ytEx.execute(url);

        YouTubeExtractor extractor = new YouTubeExtractor(this) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMetas) {
                if (sparseArray != null && sparseArray.get(22) != null) {
                    downloadUrl[0] = sparseArray.get(22).getUrl();
                    strDownloadUrl = downloadUrl[0];
                    requestPermission();
                }
            }
        };
        extractor.execute(url);
    }
}
