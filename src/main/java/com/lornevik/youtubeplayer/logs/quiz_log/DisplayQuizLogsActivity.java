/*
 * Shows the signed-in user's quiz history: a list of per-quiz results plus grand totals across all
 * quizzes. onCreate finds the views, attaches an adapter backed by arrayList, then sends one
 * quiz_final_result_logs request with the user id from VideoPlayFeatureController. A 200 reply
 * appends the results, redraws the list and writes the five totals into their text views. Other
 * replies show a toast, and a failed call only hides the progress bar and logs.
 */
package com.lornevik.youtubeplayer.logs.quiz_log;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisplayQuizLogsActivity extends AppCompatActivity {
    private RecyclerView recyclerLogs;
    private ArrayList<DisplayQuizLogsModel> arrayList = new ArrayList<>();
    private DisplayQuizLogAdapter displayLogAdapter;
    TextView allQuiz,total,correct,wrong,skipped;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_logs);
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Quiz Log");
        // Must come before the RecyclerView is configured below, since it assigns recyclerLogs and
        // the progress bar that getLogs uses.
        init();
        recyclerLogs.setLayoutManager(new LinearLayoutManager(DisplayQuizLogsActivity.this));
        displayLogAdapter = new DisplayQuizLogAdapter(arrayList, DisplayQuizLogsActivity.this);
        recyclerLogs.setAdapter(displayLogAdapter);
        getLogs();
    }

    private void init() {
        allQuiz = findViewById(R.id.allQuiz);
        correct = findViewById(R.id.correct);
        wrong = findViewById(R.id.wrong);
        skipped = findViewById(R.id.skipped);
        total = findViewById(R.id.total);
        progressBar =findViewById(R.id.spin_kit);

        recyclerLogs = findViewById(R.id.recyclerLogs);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After going back, control still falls through to the superclass, whose return
                // value is what the menu receives.
                onBackPressed();
                break; }
        return super.onOptionsItemSelected(item);
    }

    private void getLogs() {
        // Shown for the length of the request; both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        InputQuizDisplayLogs displayLogs = new InputQuizDisplayLogs();
        displayLogs.setOperation("quiz_final_result_logs");
        displayLogs.setApiKey("YOUR_API_KEY");
        displayLogs.setUserId(VideoPlayFeatureController.getInstance().getUserDatil().getId());
        Log.e("Display Log Input ", new Gson().toJson(displayLogs));


        AuthenticationApi authenticationApi = ApiClient.getClient().create(AuthenticationApi.class);
        authenticationApi.displayLogs(displayLogs).enqueue(new Callback<OutputQuizDisplayLogs>() {
            @Override
            public void onResponse(Call<OutputQuizDisplayLogs> call, Response<OutputQuizDisplayLogs> response) {
                progressBar.setVisibility(View.GONE);
                Log.e("Display Log Response ", new Gson().toJson(response.body()));
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        // Appended to the same list the adapter reads, so notifyDataSetChanged is
                        // needed for the rows to appear; getLogs runs once per onCreate, so
                        // nothing is doubled.
                        arrayList.addAll(response.body().getResults());
                        displayLogAdapter.notifyDataSetChanged();
                        // Totals arrive as strings and are set directly, which keeps them on the
                        // CharSequence overload of setText rather than the resource-id one.
                        allQuiz.setText(response.body().getGrandTotalQuizAttend());
                        total.setText(response.body().getGrandTotalQuestions());
                        correct.setText(response.body().getGrandTotalCorrectAnswer());
                        wrong.setText(response.body().getGrandTotalWrongAnswer());
                        skipped.setText(response.body().getGrandTotalNotAttend());


                    } else {
                        // Any status other than 200 leaves the list and totals untouched and shows
                        // the server message.
                        CommonFunctions.showToast(response.body().getResponseMessage());
                    }
                } else
                    CommonFunctions.showToast("Server Error");

            }

            @Override
            public void onFailure(Call<OutputQuizDisplayLogs> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

                // Unlike a bad reply, a failed call shows no toast; only the exception message is
                // logged.
                Log.e("Exception : ", t.getMessage());
            }
        });


    }
}
