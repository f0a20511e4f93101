/*
 * Displays one information page in a WebView, chosen by the "key" extra of the starting intent,
 * and uses the "title" extra as the screen title. A key of "Feedback" loads a fixed store listing
 * page directly. Any other key is sent as the type in a "get_url_api" request, and the URL from
 * the server's reply is loaded when the asynchronous callback arrives.
 */
package com.lornevik.youtubeplayer.about;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutDetailActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * aboutUrl holds the URL most recently received from the server.
     */
    private String aboutString, aboutUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = (WebView) findViewById(R.id.webView);
        aboutString = getIntent().getStringExtra("key");
        setTitle(getIntent().getStringExtra("title"));

        // The intent must carry a "key" extra, because equals is called on it directly.
        if (aboutString.equals("Feedback")) {
            webView.loadUrl("https://play.google.com/store/apps/details?id=com.lornevik.youtubeplayer&hl=en");
        } else {
            getAboutInfo(aboutString);
        }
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

    private void getAboutInfo(String type) {
        InputAbout inputAbout = new InputAbout();
        inputAbout.setOperation("get_url_api");
        inputAbout.setType(type);
        inputAbout.setApiKey("YOUR_API_KEY");

        Log.e("TAG", "About Input : " + new Gson().toJson(inputAbout));
        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // the main thread, which is why webView can be used inside onResponse.
        final Call<OutputAbout> call = ApiClient.getClient().create(AuthenticationApi.class).getAboutInfo(inputAbout);
        call.enqueue(new Callback<OutputAbout>() {
            @Override
            public void onResponse(Call<OutputAbout> call, Response<OutputAbout> response) {
                Log.e("TAG", "About Response : " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // The status checked is the responseStatus field inside the body, not the HTTP
                    // code. Any value other than 200 shows "Not Found", and a missing body shows
                    // "Server Error".
                    if (response.body().getResponseStatus() == 200) {
                        aboutUrl = response.body().getUrl();
                        webView.loadUrl(aboutUrl);
                    } else {
                        CommonFunctions.showToast("Not Found");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputAbout> call, Throwable t) {
                // A network failure is only logged, so the WebView keeps whatever it showed
                // before.
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }
}
