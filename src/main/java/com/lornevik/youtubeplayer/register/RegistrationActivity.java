/*
 * Registers a user name and password against a member id, and closes the screen once the server
 * accepts them. onCreate binds the views in init, pre-fills the member id and wires the button; a
 * click validates the three fields and calls register. register posts an InputRegistration through
 * Retrofit and shows the progress bar until either callback hides it. The reply then chooses
 * between finish() and a toast.
 */
package com.lornevik.youtubeplayer.register;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an app user for a SmartCookie member. The member id comes in the "memberid" extra from
 * KnowMemberIDActivity; the user picks a user name and password.
 */
public class RegistrationActivity extends AppCompatActivity {
    private EditText etMemberId, etUserName, etPassword;
    private Button btnRegister;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        init();
        // An absent extra gives null, which setText shows as an empty field, so registration then
        // stops at the empty-field check.
        etMemberId.setText(getIntent().getStringExtra("memberid"));
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Member id and user name are trimmed before the check, but the password is not: a
                // user name of three spaces is refused, while a password of three spaces passes
                // and is sent as typed.
                if (etMemberId.getText().toString().trim().equals("") || etUserName.getText().toString().trim().equals("")
                        || etPassword.getText().toString().equals("")) {
                    CommonFunctions.showToast("Please Enter All The Fields.");
                } else {
                    register();
                }
            }
        });
    }

    private void init() {
        etMemberId = (EditText) findViewById(R.id.etMemberId);
        etUserName = (EditText) findViewById(R.id.etUserName);
        etPassword = (EditText) findViewById(R.id.etPassword);
        btnRegister = (Button) findViewById(R.id.btnRegister);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    private void register() {
        progressBar.setVisibility(View.VISIBLE);
        InputRegistration input = new InputRegistration();
        input.setOperation("user_registration");
        input.setMemberId(etMemberId.getText().toString().trim());
        input.setUserName(etUserName.getText().toString().trim());
        input.setPassword(etPassword.getText().toString());
        input.setApiKey("YOUR_API_KEY");
        // Retrofit runs the call off the main thread and delivers both callbacks on it, so the
        // callbacks may update the views directly.
        ApiClient.getClient().create(AuthenticationApi.class).register(input).enqueue(new Callback<OutputRegistration>() {
            @Override
            public void onResponse(Call<OutputRegistration> call, Response<OutputRegistration> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    // Success is decided by the JSON responseStatus, not the HTTP code: an HTTP
                    // 200 reply carrying responseStatus 400 shows the server's message and keeps
                    // the form open.
                    if (response.body().getResponseStatus() == 200) {
                        CommonFunctions.showToast("Registration Successful.");
                        finish();
                    } else {
                        CommonFunctions.showToast(response.body().getResponseMessage());
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputRegistration> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }
}
