/*
 * Shows the home screen: an image slider, a category row and three horizontal channel rows, each
 * filled by its own asynchronous Retrofit request started from onCreate. Each response callback
 * replaces a list field and attaches a new adapter built on that same list. The channel-row click
 * listeners index into those lists, store the chosen channel in the VideoPlayFeatureController
 * singleton and then open ChannelPlayActivity. init must run after setContentView and before the
 * requests and layout-manager setup, because they use the views it finds. Back navigation and
 * logout both go through confirmation dialogs, and logout clears stored credentials before
 * returning to LoginActivity.
 */
package com.lornevik.youtubeplayer.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.about.AboutActivity;
import com.lornevik.youtubeplayer.campustv.ChannelListAdapter;
import com.lornevik.youtubeplayer.campustv.ChannelListModel;
import com.lornevik.youtubeplayer.campustv.ChannelPlayActivity;
import com.lornevik.youtubeplayer.campustv.FeaturedChannelListAdapter;
import com.lornevik.youtubeplayer.campustv.OutputChannelList;
import com.lornevik.youtubeplayer.campustv.RecyclerViewClickListener;
import com.lornevik.youtubeplayer.campustv.UpcomingChannelListAdapter;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.lornevik.youtubeplayer.channelList.InputHomeChannelList;
import com.lornevik.youtubeplayer.home.CategoryP.Category;
import com.lornevik.youtubeplayer.home.CategoryP.CategoryAdapter;
import com.lornevik.youtubeplayer.home.CategoryP.InputCategoryList;
import com.lornevik.youtubeplayer.home.CategoryP.OutputCategory;
import com.lornevik.youtubeplayer.home.SliderP.InputSliderList;
import com.lornevik.youtubeplayer.home.SliderP.OutputSliderList;
import com.lornevik.youtubeplayer.home.SliderP.Slider;
import com.lornevik.youtubeplayer.login.LoginActivity;
import com.lornevik.youtubeplayer.logs.BrownPointLog.BrownpointLogActivitiy;
import com.lornevik.youtubeplayer.logs.quiz_log.DisplayQuizLogsActivity;
import com.lornevik.youtubeplayer.support.SupportActivity;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Filled by setSliderImages once the slider response arrives; its auto-cycling is paused in
     * onStop and resumed in onRestart.
     */
    private SliderLayout mDemoSlider;
    /**
     * Center-crop Glide options shared by every slide; built in onCreate before getSliderList so
     * they exist when the callback uses them.
     */
    private RequestOptions requestOptions;
    private ProgressBar progressBar;
    private CategoryAdapter categoryAdapter;
    private ChannelListAdapter channelListAdapter;
    /**
     * listener serves the category row and only records a position; the other three open the
     * player for the tapped channel in their own row.
     */
    private RecyclerViewClickListener listener, channelListener, featuredChannelListener, upcomingChannelLisetener;
    /**
     * Each list below is replaced wholesale by its response callback, which passes the same
     * reference to the new adapter, so a clicked position always indexes the list the row is
     * showing.
     */
    private ArrayList<Slider> sliderArrayList = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();
    private List<ChannelListModel> channelListModelArrayList = new ArrayList<>();
    private List<ChannelListModel> featuredChannelList = new ArrayList<>();
    private List<ChannelListModel> upcomingChannelList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerViewCategory, recyclerViewChannel;
    private RecyclerView recyclerViewFeaturedChannel, recyclerViewUpcomingChannel;
    /**
     * Last tapped category index, written by listener; stays 0 until a category is tapped.
     */
    private int selectedPosition = 0;
    private FeaturedChannelListAdapter featuredChannelListAdapter;
    private UpcomingChannelListAdapter upcomingChannelListAdapter;
    /**
     * Opened in onCreate on the "campusTvPref" file; logoutButtonHandler edits it.
     */
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or the findViewById calls in init return null.
        setContentView(R.layout.activity_home);
        init();
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which routes it to
        // the leave-application dialog.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedpreferences = getSharedPreferences("campusTvPref", Context.MODE_PRIVATE);
        requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        getSliderList();
        getCategoryList();
        // State codes "0", "1" and "3" fill the channel, featured and upcoming rows respectively;
        // the three responses may arrive in any order.
        getUpcomingChannel("0");
        getUpcomingChannel("1");
        getUpcomingChannel("3");
        // Retrofit on Android delivers callbacks on the main thread, so none can run before
        // onCreate returns; by then these listeners and the layout managers below are set, even
        // though the requests were enqueued first.
        listener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectedPosition = position;
            }
        };

        channelListener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Looks up the tapped item in the list backing this row and stores it before the
                // activity starts, since the intent itself carries no channel.
                VideoPlayFeatureController.getInstance().setSelectedChannel(channelListModelArrayList.get(position));
                startChannelActivity();
            }
        };

        featuredChannelListener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                VideoPlayFeatureController.getInstance().setSelectedChannel(featuredChannelList.get(position));
                startChannelActivity();
            }
        };
        upcomingChannelLisetener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                VideoPlayFeatureController.getInstance().setSelectedChannel(upcomingChannelList.get(position));
                startChannelActivity();
            }
        };
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two RecyclerViews.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategory.setLayoutManager(layoutManager);
        recyclerViewFeaturedChannel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewChannel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewUpcomingChannel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Carries no extras; the channel to play travels through VideoPlayFeatureController, so
     * callers must set it before calling this.
     */
    private void startChannelActivity() {
        Intent intent = new Intent(HomeActivity.this, ChannelPlayActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every matched branch still falls through to the superclass call below, whose return
        // value is passed back.
        int id = item.getItemId();
        if (id == R.id.logout) {
            logout();
        } else if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.action_support) {
            startActivity(new Intent(this, SupportActivity.class));
        } else if (id == R.id.action_quiz_log) {
            startActivity(new Intent(this, DisplayQuizLogsActivity.class));
        } else if (id == R.id.action_brown_point_log) {
            startActivity(new Intent(this, BrownpointLogActivitiy.class));
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        mDemoSlider = findViewById(R.id.slider);
        progressBar = findViewById(R.id.progressBar);
        recyclerViewCategory = findViewById(R.id.categoryList);
        recyclerViewFeaturedChannel = findViewById(R.id.featuredChannelList);
        recyclerViewChannel = findViewById(R.id.channelList);
        recyclerViewUpcomingChannel = findViewById(R.id.upcomingChannel);
    }

    /**
     * Despite the name, this fills whichever row channelState selects; the final parameter is
     * captured by the callback so the response can be matched to its row. For example, "1" fills
     * the featured row.
     */
    private void getUpcomingChannel(final String channelState) {
        InputHomeChannelList input = new InputHomeChannelList();
        input.setOperation("get_channel_types");
        input.setChannelstate(channelState);
        input.setApiKey("YOUR_API_KEY");
        // Gson serializes the request object so its JSON can be logged.
        Log.e("TAG", "Channel List Input : " + new Gson().toJson(input));
        AuthenticationApi api = ApiClient.getClient().create(AuthenticationApi.class);
        Call<OutputChannelList> call = api.getHomeChannelList(input);
        call.enqueue(new Callback<OutputChannelList>() {
            @Override
            public void onResponse(Call<OutputChannelList> call, Response<OutputChannelList> response) {
                Log.e("TAG", "Channel List Response : " + new Gson().toJson(response.body()));
                // A null body shows a toast, a body whose status is not 200 is dropped silently,
                // and a network failure is only logged.
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        if (channelState.equals("0")) {
                            channelListModelArrayList = response.body().getSliders();
                            // A new adapter is created on every response rather than updating an
                            // existing one, so each row always shows exactly the latest list.
                            channelListAdapter = new ChannelListAdapter(HomeActivity.this, channelListModelArrayList, channelListener);
                            recyclerViewChannel.setAdapter(channelListAdapter);
                            channelListAdapter.notifyDataSetChanged();
                        } else if (channelState.equals("1")) {
                            featuredChannelList = response.body().getSliders();
                            featuredChannelListAdapter = new FeaturedChannelListAdapter(HomeActivity.this, featuredChannelList, featuredChannelListener);
                            recyclerViewFeaturedChannel.setAdapter(featuredChannelListAdapter);
                            featuredChannelListAdapter.notifyDataSetChanged();
                        } else if (channelState.equals("3")) {
                            upcomingChannelList = response.body().getSliders();
                            upcomingChannelListAdapter = new UpcomingChannelListAdapter(HomeActivity.this, upcomingChannelList, upcomingChannelLisetener);
                            recyclerViewUpcomingChannel.setAdapter(upcomingChannelListAdapter);
                            upcomingChannelListAdapter.notifyDataSetChanged();
                        }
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

    /**
     * Shows the shared progress bar; getSliderList uses the same bar, so whichever of the two
     * responses arrives first hides it.
     */
    private void getCategoryList() {
        progressBar.setVisibility(View.VISIBLE);
        InputCategoryList input = new InputCategoryList();
        input.setApiKey("YOUR_API_KEY");
        input.setOperation("get_category_list");
        Log.e("Category List Input", new Gson().toJson(input));
        AuthenticationApi api = ApiClient.getClient().create(AuthenticationApi.class);
        Call<OutputCategory> call = api.getCategoryList(input);
        call.enqueue(new Callback<OutputCategory>() {
            @Override
            public void onResponse(Call<OutputCategory> call, Response<OutputCategory> response) {
                progressBar.setVisibility(View.GONE);
                // Unlike the slider and channel calls, any non-null body is used without checking
                // a response status.
                if (response.body() != null) {
                    Log.e("Category List Response", new Gson().toJson(response.body()));
                    categoryList = response.body().getCategories();
                    // Argument order here is list, context, listener, unlike the channel adapters,
                    // which take the context first.
                    categoryAdapter = new CategoryAdapter(categoryList, HomeActivity.this, listener);
                    recyclerViewCategory.setAdapter(categoryAdapter);
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputCategory> call, Throwable t) {
                // A failure only hides the spinner; the category row stays empty with no message.
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * On a 200 response the sliders are stored and the slide views are built; other statuses leave
     * the slider empty.
     */
    private void getSliderList() {
        progressBar.setVisibility(View.VISIBLE);
        InputSliderList input = new InputSliderList();
        input.setApiKey("YOUR_API_KEY");
        input.setOperation("slider_show");
        Log.e("Slider Input", new Gson().toJson(input));
        AuthenticationApi api = ApiClient.getClient().create(AuthenticationApi.class);
        Call<OutputSliderList> call = api.getSliderList(input);
        call.enqueue(new Callback<OutputSliderList>() {
            @Override
            public void onResponse(Call<OutputSliderList> call, Response<OutputSliderList> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    Log.e("Slider Input", new Gson().toJson(response.body()));
                    if (response.body().getResponseStatus() == 200) {
                        // The cast requires getSliders to return an ArrayList instance, since the
                        // field is typed ArrayList.
                        sliderArrayList = (ArrayList<Slider>) response.body().getSliders();
                        setSliderImages();
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }

            }

            @Override
            public void onFailure(Call<OutputSliderList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Slides are appended, not replaced, so each call adds the whole list again; it runs once per
     * slider response. With three sliders, three pages are added in list order.
     */
    public void setSliderImages() {
        for (int count = 0; count < sliderArrayList.size(); count++) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .image(sliderArrayList.get(count).getSliderImage())
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(this);
            // Each slide gets an empty Bundle, so no per-slide data is attached.
            textSliderView.bundle(new Bundle());
            mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // Pages advance automatically every 6000 ms.
        mDemoSlider.setDuration(6000);
        // Registers this activity as page listener; the three callbacks below take no action.
        mDemoSlider.addOnPageChangeListener(this);
        // With false, touching the slider does not stop the automatic page cycling.
        mDemoSlider.stopCyclingWhenTouch(false);
    }


    /**
     * Slide taps are registered on each slide but do nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    protected void onStop() {
        // Cycling stops while the activity is hidden so the slider does not keep changing pages in
        // the background.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Auto cycling starts again when the activity is visible again.
        mDemoSlider.startAutoCycle();
    }


    /**
     * Required by ViewPagerEx.OnPageChangeListener; page movement needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Menu entry point for logout; all work happens behind the confirmation dialog.
     */
    public void logout(){
        logoutButtonHandler();
    }
    /**
     * super.onBackPressed is never called, so back only closes the screen when YES is chosen in
     * the dialog.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    private void backButtonHandler() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Leave application?");
        builder.setMessage("Are you sure, you want to leave the application?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish closes only this activity; activities still on the back stack are left as
                // they are.
                finish();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancelling dismisses the dialog and leaves the user on the home screen.
                dialog.cancel();
            }
        });
        builder.show();

    }
    private void logoutButtonHandler() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Logout?");
        builder.setMessage("Are you sure, you want to logout from the application?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the stored username and password and writes the "false" entry in one
                // edit.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.remove("username");
                editor.remove("password");
                editor.putString("false", "false");
                // commit writes synchronously, so the cleared values are saved before
                // LoginActivity starts and may read them.
                editor.commit();
                Intent intent =new Intent(HomeActivity.this,LoginActivity.class);
                startActivity(intent);
                // Finishing removes the home screen from the back stack, so pressing back on the
                // login screen does not return here.
                finish();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses the dialog; the session and stored values stay untouched.
                dialog.cancel();
            }
        });
        builder.show();

    }

}
