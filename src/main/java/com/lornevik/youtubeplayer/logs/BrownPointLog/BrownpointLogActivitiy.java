/*
 * Shows the user's point log in a vertical list that is loaded from the server and reloaded by
 * pulling down. onCreate builds the views, binds an adapter to the same list this class fills,
 * then issues one request. Each successful reply appends its posts to that list and tells the
 * adapter to redraw. A pull to refresh empties the list first, so the next reply replaces what was
 * shown instead of adding to it. The school, entity and user ids sent come from the
 * MyFeatureController singleton.
 */
package com.lornevik.youtubeplayer.logs.BrownPointLog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.Api.SmcApiClient;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.MyFeatureController;
import com.lornevik.youtubeplayer.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrownpointLogActivitiy extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private View view =null;
    private BrownpointLogAdapter adapter=null;
    private int visibleItemCount;
    private int totalItemCount;
    private RecyclerView brownLogList;
    private boolean isScrolling = false;
    private int firstVisibleItem;
    private int previousTotal=0;
    private SwipeRefreshLayout swipeRefresh;
    private int lastItem=0;
    private int lastOffsetId=0;
    private LinearLayoutManager layoutManager;
    /**
     * Owned here but handed to the adapter by reference, so every change must be followed by a
     * notify call on the adapter to reach the screen.
     */
    private ArrayList<BrownPointLogModel> brownPointLogModels=new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brown_point_log);
        // Must run before the adapter is attached, since it assigns brownLogList and the layout
        // manager used to lay rows out.
        _initUI();
        adapter=new BrownpointLogAdapter(this,R.layout.brown_point_log_item, brownPointLogModels);
        brownLogList.setAdapter(adapter);
        // The first load; later loads come only from onRefresh.
        getBrownPointLog();

    }

    private void _initUI() {
        brownLogList=findViewById(R.id.brownLogList);
        layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        brownLogList.setLayoutManager(layoutManager);
        swipeRefresh=findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

    }

    private void getBrownPointLog() {
        BrownPointLogInput brownPointLogInput=new BrownPointLogInput();
        brownPointLogInput.setSchoolId(MyFeatureController.getInstance().getUserInfo().getCollegeId());
        brownPointLogInput.setEntityId(MyFeatureController.getInstance().getEntityId());
        brownPointLogInput.setUserId(MyFeatureController.getInstance().getUserInfo().getSMCMemberID());

        Log.e("TAG", "brown point Input: " + new Gson().toJson(brownPointLogInput) );


        AuthenticationApi authenticationApi = SmcApiClient.getClient().create(AuthenticationApi.class);
        authenticationApi.getBrownPointLog(brownPointLogInput).enqueue(new Callback<BrownpointLogOutPut>() {
            @Override
            public void onResponse(Call<BrownpointLogOutPut> call, Response<BrownpointLogOutPut> response) {
                Log.e("TAG", "brown point Response : " + new Gson().toJson(response.body()));
                // Cleared at the top so the refresh spinner stops whatever the body or status
                // turns out to be.
                swipeRefresh.setRefreshing(false);

                if(response.body()!=null)
                {
                    if(response.body().getResponseStatus()==200)
                    {
                        // Appends rather than replaces; a reload relies on onRefresh having
                        // cleared the list beforehand.
                        brownPointLogModels.addAll(response.body().getPosts());
                        adapter.notifyDataSetChanged();




                    }
                        else if(response.body().getResponseStatus()==224)
                    {
                        // status 224 shows no message

                    }
                    else
                    {
                        // Any status other than 200 or 224 shows the server's own message.
                        CommonFunctions.showToast(response.body().getResponseMessage());

                    }
                }
                else
                {
                    // Retrofit gives a null body for an unsuccessful HTTP reply, and that case
                    // gets a generic message.
                    CommonFunctions.showToast("Server Error");
                }
            }

            // A network or parsing failure is logged and shown as a toast.
            @Override
            public void onFailure(Call<BrownpointLogOutPut> call, Throwable t) {
                // Log error here since request failed
                swipeRefresh.setRefreshing(false);
                CommonFunctions.showToast("Failure");
                Log.d("myResponse:", "MSG"+ t.toString());
            }
        });




    }


    @Override
    public void onRefresh() {
        previousTotal=0;
        // Emptying and notifying before the request keeps the old rows from being doubled when the
        // new reply is appended.
        brownPointLogModels.clear();
        adapter.notifyDataSetChanged();
        getBrownPointLog();


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
