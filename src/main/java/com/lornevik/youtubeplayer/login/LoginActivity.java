/*
 * Login screen that can also log in without a tap. onCreate wires the three clickable views. Then,
 * if "campusTvPref" holds both a username and a password, it fills the fields and calls login at
 * once. login posts an InputLogin. On status 200 it copies the user details into
 * VideoPlayFeatureController and MyFeatureController, saves the credentials, opens HomeActivity
 * and finishes. Any other status shows the server's message; a missing body shows "Server Error",
 * and a network failure is only logged.
 */
package com.lornevik.youtubeplayer.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SMCRegistrationActivity;
import com.lornevik.youtubeplayer.MyFeatureController;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.lornevik.youtubeplayer.home.HomeActivity;
import com.lornevik.youtubeplayer.register.KnowMemberId.KnowMemberIDActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen. Credentials stored by an earlier login are sent at once; otherwise the user
 * types them. A successful login keeps them in "campusTvPref" and opens HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etUserName, etPassword;
    private Button btnLogin;
    private TextView tvKnowMemberId, tvQuickRegistration;
    private ProgressBar progressBar;
    /**
     * Opened in onCreate before any login, because both the stored-login check and the success
     * path use it.
     */
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
        // The name and keys here must match the ones written in login, or a stored login is never
        // found.
        sharedpreferences = getSharedPreferences("campusTvPref", Context.MODE_PRIVATE);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed before this check, so one made only of spaces counts as
                // empty. The password is checked and sent untrimmed, so any spaces in it are kept.
                if (etUserName.getText().toString().trim().equals("") || etPassword.getText().toString().equals("")) {
                    CommonFunctions.showToast("Please Enter User Name And Password");
                } else {
                    login(etUserName.getText().toString().trim(), etPassword.getText().toString());
                }
            }
        });
        tvKnowMemberId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, KnowMemberIDActivity.class));
            }
        });
        tvQuickRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SMCRegistrationActivity.class));
            }
        });

        // Both keys are needed. If only one is stored, getString returns null for the other and
        // the form waits for the user.
        String userName = sharedpreferences.getString("username", null);
        String password = sharedpreferences.getString("password", null);
        if (userName != null && password != null) {
            etUserName.setText(userName);
            etPassword.setText(password);
            // Runs before the user can tap anything, so a stored pair goes straight to the server.
            // If it is rejected, it stays in the fields and in the preferences, and the next
            // launch sends it again.
            login(userName, password);
        }
    }

    private void init() {
        etUserName = (EditText) findViewById(R.id.etUserName);
        etPassword = (EditText) findViewById(R.id.etPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        tvKnowMemberId = (TextView) findViewById(R.id.tvKnowMemberId);
        tvQuickRegistration = (TextView) findViewById(R.id.tvQuickRegistration);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    private void login(final String userName, final String password) {
        // Shown for every login, whether stored or tapped; both onResponse and onFailure hide it
        // again first.
        progressBar.setVisibility(View.VISIBLE);
        InputLogin input = new InputLogin();
        input.setOperation("user_login");
        input.setUserName(userName);
        input.setPassword(password);
        input.setApiKey("YOUR_API_KEY");
        // ApiClient posts both callbacks to the main looper, so they can change views and start
        // activities directly.
        ApiClient.getClient().create(AuthenticationApi.class).login(input).enqueue(new Callback<OutputLogin>() {
            @Override
            public void onResponse(Call<OutputLogin> call, Response<OutputLogin> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    // Only status 200 counts as success; for any other status the reply's
                    // responseMessage is shown instead.
                    if (response.body().getResponseStatus() == 200) {
                        VideoPlayFeatureController.getInstance().setUserDatil(response.body().getUserDatil());
                        VideoPlayFeatureController.getInstance().setUserDetailsInfo(response.body().getUserDetailsInfo());
                        MyFeatureController.getInstance().setUserInfo(response.body().getUserDetailsInfo());
                        // The entity type id from the reply is kept as MyFeatureController's
                        // entity id, beside the same user details stored in both controllers.
                        MyFeatureController.getInstance().setEntityId(response.body().getEntityTypeId());
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("username", userName);
                        editor.putString("password", password);
                        // commit writes at once and returns only when done, so the credentials are
                        // saved before HomeActivity starts. The keys "username" and "password" are
                        // the ones onCreate reads back.
                        editor.commit();
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        // Back from home must not return to the login form.
                        finish();
                    } else {
                        CommonFunctions.showToast(response.body().getResponseMessage());
                    }
                } else {
                    // A reply without a parsable body lands here, whatever its HTTP code.
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputLogin> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // The progress bar is hidden and no toast appears, so the user can simply tap
                // Login again.
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }
}
