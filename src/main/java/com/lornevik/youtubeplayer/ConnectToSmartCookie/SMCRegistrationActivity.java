/*
 * Shows a registration form, checks its fields locally and then posts a student registration
 * through Retrofit. The user can first validate an organization ID with validateSchool, which
 * locks the field when the body status is 200. Submit runs a fixed chain of checks, each failing
 * one showing its own toast, and only when all pass calls Registration. Both network calls run
 * asynchronously via enqueue and share the one progress bar, hiding it in every callback path. A
 * registration status of 200 closes the screen; other statuses show the server's message.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.Api.SmcApiClient;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SchoolIdValidation.InputValidateSchool;
import com.lornevik.youtubeplayer.ConnectToSmartCookie.SchoolIdValidation.OutputValidateSchool;
import com.lornevik.youtubeplayer.R;
import com.google.gson.Gson;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMCRegistrationActivity extends AppCompatActivity {

    /**
     * Form views bound in init; the handlers read their text at the moment of each click, so edits
     * made after a failed check are picked up on the next one.
     */
    private EditText fristName, lastName, number, mailId, password, schoolId;
    private TextView btnCancel, btnSubmit;
    private Button btnValidate;
    private ProgressBar progressbar;
    private Spinner countryCodeSpn;
    /**
     * Country codes offered by the spinner; phoneNoShouldNotStartWithZero has a rule for each of
     * these two strings and rejects any other code.
     */
    private String[] numberOptn = new String[]{"+91", "+1"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smc_registration_activity);

        // init must run before the adapter and listeners are set up, because they use the views it
        // looks up; those fields are null until it runs.
        init();

        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, numberOptn);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryCodeSpn.setAdapter(adapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the asynchronous check; the progress bar shown here is hidden again by
                // validateSchool's callbacks.
                validateSchool();
                progressbar.setVisibility(View.VISIBLE);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure, so one click shows at
                // most one toast: all five text fields non-empty, password length at least 7,
                // phone length at least 10, a permitted first digit for the chosen code, a
                // non-empty organization ID, then an email match. For example +91 with 9876543210
                // passes both phone checks, while 5876543210 fails the prefix check. The
                // organization ID is only tested for being non-empty here.
                if (!TextUtils.isEmpty(fristName.getText().toString()) &&
                        !TextUtils.isEmpty(lastName.getText().toString()) &&
                        !TextUtils.isEmpty(number.getText().toString()) &&
                        !TextUtils.isEmpty(mailId.getText().toString()) &&
                        !TextUtils.isEmpty(password.getText().toString())) {
                    if (checkPasswordLenth(password.getText().toString())) {
                        if (checkPhoneNoLenght(number.getText().toString())) {
                            if (phoneNoShouldNotStartWithZero(number.getText().toString(), countryCodeSpn.
                                    getSelectedItem().toString())) {
                                if (!TextUtils.isEmpty(schoolId.getText().toString())) {
                                    if (isValidMail(mailId.getText().toString())) {
                                        Registration();
                                    } else {
                                        CommonFunctions.showToast("Please Enter Valid Email ID");
                                    }
                                } else {
                                    CommonFunctions.showToast("Please Validate Organization ID");
                                }
                            } else {
                                CommonFunctions.showToast("Enter Valid Phone Number.");
                            }
                        } else {
                            CommonFunctions.showToast("Enter Valid Phone Number.");
                        }
                    } else {
                        CommonFunctions.showToast("Password length must be greater than 7");
                    }
                } else {
                    CommonFunctions.showToast("Please Enter All The Fields.");
                }
            }
        });
    }

    /**
     * Uses Android's built-in email pattern with matches, so the whole string must fit it, not
     * just a part.
     */
    private boolean isValidMail(String mailId) {
        return Patterns.EMAIL_ADDRESS.matcher(mailId).matches();
    }

    /**
     * Looks up each view from the layout set in onCreate; findViewById gives null for an ID absent
     * from that layout.
     */
    private void init() {
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        btnValidate = (Button) findViewById(R.id.btnValidate);
        fristName = (EditText) findViewById(R.id.fristName);
        mailId = (EditText) findViewById(R.id.mailId);
        lastName = (EditText) findViewById(R.id.lastName);
        password = (EditText) findViewById(R.id.password);
        number = (EditText) findViewById(R.id.phone);
        schoolId = (EditText) findViewById(R.id.schoolID);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        countryCodeSpn = (Spinner) findViewById(R.id.countryCode);
    }


    /**
     * Success is judged by the status inside the response body, not the HTTP code: 200 disables
     * the ID field so it can no longer be edited, any other status shows an invalid-ID toast, and
     * a null body, which Retrofit gives for non-2xx HTTP responses, shows a server error.
     */
    private void validateSchool() {
        String schoolID = schoolId.getText().toString();
        AuthenticationApi dataService = SmcApiClient.getClient().
                create(AuthenticationApi.class);

        InputValidateSchool inputValidateSchool = new InputValidateSchool();
        inputValidateSchool.setSchoolId(schoolID);

        Log.e("TAG", "Validate School Input : " + new Gson().toJson(inputValidateSchool));

        dataService.validationScholl(inputValidateSchool).enqueue(new Callback<OutputValidateSchool>() {
            @Override
            public void onResponse(Call<OutputValidateSchool> call, Response<OutputValidateSchool> response) {
                Log.e("TAG", "Validate School Response : " + new Gson().toJson(response.body()));
                progressbar.setVisibility(View.GONE);
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        schoolId.setEnabled(false);
                        CommonFunctions.showToast("Validation Successful");
                    } else {
                        CommonFunctions.showToast("Invalid Organization ID");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputValidateSchool> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                // Socket errors and timeouts end here with no toast; every other failure shows a
                // generic one, and all are logged.
                if (t instanceof SocketException || t instanceof SocketTimeoutException) {
                } else {
                    CommonFunctions.showToast("Failure");
                }
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }


    /**
     * Builds the request from the current field values, fixing type to student and platform source
     * to Android, and posts it with managerRegistration. It shows the progress bar itself, since
     * submit calls it directly.
     */
    private void Registration() {
        progressbar.setVisibility(View.VISIBLE);
        String firstname = fristName.getText().toString();
        String lastname = lastName.getText().toString();
        String mail = mailId.getText().toString();
        String pass = password.getText().toString();
        String mobile = number.getText().toString();
        String schoolID = schoolId.getText().toString();
        AuthenticationApi dataService = SmcApiClient.getClient().
                create(AuthenticationApi.class);

        SmcInputRegistration smcInputRegistration = new SmcInputRegistration();
        smcInputRegistration.setFirstname(firstname);
        smcInputRegistration.setLastname(lastname);
        smcInputRegistration.setEmailid(mail);
        // The code is sent apart from the number, for example "+91" and "9876543210", not joined
        // into one string.
        smcInputRegistration.setCountrycode(countryCodeSpn.getSelectedItem().toString());
        smcInputRegistration.setPhonenumber(mobile);
        smcInputRegistration.setType("student");
        smcInputRegistration.setPlatformSource("Android");
        smcInputRegistration.setSchoolId(schoolID);

        // Logged before the password is set so it never reaches the log
        Log.e("TAG", "response : " + new Gson().toJson(smcInputRegistration));

        smcInputRegistration.setPassword(pass);

        dataService.managerRegistration(smcInputRegistration).enqueue(new Callback<SMCOutputRegistration>() {
            @Override
            public void onResponse(Call<SMCOutputRegistration> call, Response<SMCOutputRegistration> response) {
                Log.e("TAG", "response : " + new Gson().toJson(response.body()));
                progressbar.setVisibility(View.GONE);
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        CommonFunctions.showToast("Registration Successful.");
                        // Only status 200 closes the screen; other statuses leave the form filled
                        // so the user can edit and resubmit.
                        finish();
                    } else {
                        CommonFunctions.showToast(response.body().getResponseMessage());
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<SMCOutputRegistration> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                if (t instanceof SocketException || t instanceof SocketTimeoutException) {
                } else {
                    CommonFunctions.showToast("Failure");
                }
                Log.d("myResponse:", "MSG" + t.toString());
            }
        });
    }

    /**
     * Counts characters only, with no upper bound, so an 11-character entry also passes.
     */
    private boolean checkPhoneNoLenght(String phone) {
        return phone.length() >= 10;
    }

    /**
     * Accepts 7 or more characters: a 7-character password passes and a 6-character one fails.
     */
    private boolean checkPasswordLenth(String password) {
        return password.length() >= 7;
    }

    /**
     * Checks the first digit against a per-country rule: for +91 a number starting with 0 to 5 is
     * rejected, so 9876543210 passes and 4876543210 fails; for +1 a leading 0 or 1 is rejected;
     * any other code is rejected outright. An empty number starts with none of these digits and
     * would pass, but submit rejects empty fields first.
     */
    private boolean phoneNoShouldNotStartWithZero(String phoneNo, String countryCode) {
        boolean result = true;
        if (countryCode.equals("+91")) {
            if (phoneNo.startsWith("0") || phoneNo.startsWith("1") || phoneNo.startsWith("2") || phoneNo.startsWith("3")
                    || phoneNo.startsWith("4") || phoneNo.startsWith("5")) {
                result = false;
            }
        } else if (countryCode.equals("+1")) {
            if (phoneNo.startsWith("0") || phoneNo.startsWith("1")) {
                result = false;
            }
        }else{
            result = false;
        }

        return result;
    }
}
