/*
 * Shows a list of frequently asked questions fetched from the server as an expandable list, with
 * one group per question and its answer as the single child. Group titles and the adapter are set
 * only inside the request callback, so the list has no groups until the response arrives.
 * Expanding, collapsing and tapping a child only show toasts built from the titles and answers.
 * The action bar's up button goes back.
 */
package com.lornevik.youtubeplayer.support;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity {

    ExpandableListView expandableListView;
    SupportAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    ArrayList<QuestionList> questionListArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        setTitle("Support");
        // getSupportActionBar is dereferenced directly, so the activity's theme must provide an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // The map is filled asynchronously once the FAQ request returns
        expandableListDetail = getSupportQuestionList();
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                Toast.makeText(getApplicationContext(),
                        expandableListTitle.get(groupPosition) + " List Expanded.",
                        Toast.LENGTH_SHORT).show();
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                Toast.makeText(getApplicationContext(),
                        expandableListTitle.get(groupPosition) + " List Collapsed.",
                        Toast.LENGTH_SHORT).show();

            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Builds "question -> answer" from the title at the group index and the child at
                // the child index. Each question has one answer, so childPosition can only be 0.
                final String selected = expandableListTitle.get(groupPosition) +
                        " -> " +
                        expandableListDetail.get(
                                expandableListTitle.get(groupPosition)).get(
                                childPosition);
                Toast.makeText(getApplicationContext(), selected, Toast.LENGTH_SHORT).show();
                // Returning false marks the click as not consumed, which leaves default handling
                // in place.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns before the request completes, so the caller first receives an empty map. Retrofit
     * later runs the callback on the main thread to fill that same map.
     */
    private HashMap getSupportQuestionList() {

        HashMap<String, List<String>> expandableListDetailWeb = new HashMap<String, List<String>>();
        InputSupport inputSupport = new InputSupport();
        inputSupport.setOperation("FAQ_get");
        inputSupport.setApiKey("YOUR_API_KEY");
        Call<OutputSupport> supportCall = ApiClient.getClient().create(AuthenticationApi.class).getSupportQuestions(inputSupport);
        supportCall.enqueue(new Callback<OutputSupport>() {
            @Override
            public void onResponse(Call<OutputSupport> call, Response<OutputSupport> response) {
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        questionListArrayList = (ArrayList<QuestionList>) response.body().getQuestionList();
                        // Each question becomes a key with a one-item answer list. A repeated
                        // question text overwrites the earlier entry, so duplicates collapse into
                        // one group holding the last answer.
                        for (int i = 0; i < questionListArrayList.size(); i++) {
                            List<String> answer = new ArrayList<>();
                            answer.add(questionListArrayList.get(i).getAnswer());
                            expandableListDetailWeb.put(questionListArrayList.get(i).getQuestion(), answer);
                        }
                        // expandableListDetail is the same map object returned below, so its key
                        // set holds the questions just added. HashMap keeps no order, so the
                        // groups may not follow the server's order.
                        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
                        expandableListAdapter = new SupportAdapter(SupportActivity
                                .this, expandableListTitle, expandableListDetailWeb);
                        expandableListView.setAdapter(expandableListAdapter);
                    } else {
                        // A non-200 status shows the server's own message instead of a fixed text.
                        CommonFunctions.showToast(response.body().getResponseMessage());
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputSupport> call, Throwable t) {
                CommonFunctions.showToast("Failure");
            }
        });
        return expandableListDetailWeb;
    }
}
