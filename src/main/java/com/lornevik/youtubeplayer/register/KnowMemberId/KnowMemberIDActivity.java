/*
 * Lets a user look up member IDs by mobile number or email after proving ownership with a one-time
 * code. The Get OTP button calls sendOTP. The Get Member Id button validates the form and calls
 * VerifyOTP, which starts getMemberId on a 200 status, so the lookup runs only after a successful
 * verification. OTP requests go through ApiClient and the lookup through SmcApiClient, both using
 * the AuthenticationApi interface. Each request shows the shared progress bar before enqueueing
 * and hides it in both callbacks.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.Api.ApiClient;
import com.lornevik.youtubeplayer.Api.AuthenticationApi;
import com.lornevik.youtubeplayer.Api.SmcApiClient;
import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.github.ybq.android.spinkit.style.DoubleBounce;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KnowMemberIDActivity extends AppCompatActivity {
    private Spinner entityType;
    private EditText etMobile, etEmial, etOTP;
    private Button btnGetMemberId, btnGetOtp;
    private RecyclerView memberIdList;
    MemberIdAdapter memberIdAdapter;
    /**
     * Index 0 is a prompt, not a role, and the click handler rejects it. getMemberId compares the
     * selected text against "Teacher", so renaming these labels changes which entity type is sent.
     */
    String[] entType = {
            "Who are you?",
            "Student",
            "Teacher"
    };
    ArrayList<MemberModel> userInfo = new ArrayList<>();
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_member_id);
        // init must run first, because the adapter and listeners set up below use the views it
        // looks up.
        init();
        // Every request method dereferences progressBar, and requests start only from clicks, so
        // it is assigned before any request can run.
        progressBar = (ProgressBar) findViewById(R.id.spin_kit);
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, entType);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        entityType.setAdapter(aa);
        memberIdList.setLayoutManager(new LinearLayoutManager(KnowMemberIDActivity.this));
        btnGetOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOTP();
            }
        });
        btnGetMemberId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one of mobile or email is required: with mobile empty and email filled,
                // this check passes and the OTP and role are checked next. Because the checks run
                // in this order, only the first missing item is reported.
                if (etMobile.getText().toString().equals("") && etEmial.getText().toString().equals("")) {
                    CommonFunctions.showToast("Mobile Or Email is Medatory");
                } else if (etOTP.getText().toString().equals("")) {
                    CommonFunctions.showToast("Please Enter OTP");
                } else if (entityType.getSelectedItemPosition() == 0) {
                    CommonFunctions.showToast("Please Select Who You Are");
                } else {
                    VerifyOTP();
                }
            }
        });
    }


    /**
     * Sends the trimmed email, phone and OTP for checking. The member lookup starts from the
     * success branch rather than from the caller, so it never runs on a rejected code, an empty
     * body or a network failure.
     */
    private void VerifyOTP() {
        progressBar.setVisibility(View.VISIBLE);
        VerifyOtpInput verifyOtpInput = new VerifyOtpInput();
        verifyOtpInput.setOperation("varify_otp");
        verifyOtpInput.setApiKey("YOUR_API_KEY");
        verifyOtpInput.setEmailId(etEmial.getText().toString().trim());
        verifyOtpInput.setPhoneNumber(etMobile.getText().toString().trim());
        verifyOtpInput.setOtp(etOTP.getText().toString().trim());
        Call<VerifyOtpOutput> Otpdata =
                ApiClient.getClient().create(AuthenticationApi.class).verifyOTP(verifyOtpInput);
        Otpdata.enqueue(new Callback<VerifyOtpOutput>() {
            @Override
            public void onResponse(Call<VerifyOtpOutput> call, Response<VerifyOtpOutput> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    // Retrofit gives a non-null body only for a successful HTTP response, and the
                    // status field inside it must still be 200.
                    if (response.body().getResponseStatus() == 200) {
                        getMemberId();
                    } else {
                        CommonFunctions.showToast("OTP Verification Failed");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpOutput> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                CommonFunctions.showToast("Failure");
            }
        });
    }

    /**
     * Queries the second service with the same contact fields and the chosen role. A null body
     * leaves the previous list on screen and shows no message.
     */
    private void getMemberId() {
        progressBar.setVisibility(View.VISIBLE);
        MemberIdInput memberIdInput = new MemberIdInput();
        memberIdInput.setEmilId(etEmial.getText().toString().trim());
        memberIdInput.setMobileNumber(etMobile.getText().toString().trim());
        // The label is matched case-insensitively: "Teacher" sends "105", and "Student" sends
        // "103". Student is the only other reachable choice, because position 0 is rejected
        // earlier.
        if (entityType.getSelectedItem().toString().equalsIgnoreCase("Teacher")) {
            memberIdInput.setEntityType("105");
        } else {
            memberIdInput.setEntityType("103");
        }
        Call<MemberIdOutput> userData =
                SmcApiClient.getClient().create(AuthenticationApi.class).getMemberId(memberIdInput);
        userData.enqueue(new Callback<MemberIdOutput>() {
            @Override
            public void onResponse(Call<MemberIdOutput> call, Response<MemberIdOutput> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    // A new adapter is built for each result, so the rows always match the latest
                    // response. An empty list simply clears the view.
                    userInfo = (ArrayList<MemberModel>) response.body().getPosts();
                    memberIdAdapter = new MemberIdAdapter(KnowMemberIDActivity.this, userInfo);
                    memberIdList.setAdapter(memberIdAdapter);
                    memberIdAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MemberIdOutput> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                CommonFunctions.showToast("Failure");

            }
        });
    }

    /**
     * Requests a code for the entered email and phone without validating them first. The outcome
     * is reported only by toast, and the user then types the code into etOTP.
     */
    private void sendOTP() {
        progressBar.setVisibility(View.VISIBLE);
        InputOTP inputOTP = new InputOTP();
        inputOTP.setOperation("send_otp");
        inputOTP.setApiKey("YOUR_API_KEY");
        inputOTP.setEmailId(etEmial.getText().toString());
        inputOTP.setPhoneNumber(etMobile.getText().toString());
        Call<OutputOTP> Otpdata =
                ApiClient.getClient().create(AuthenticationApi.class).sendOTP(inputOTP);
        Otpdata.enqueue(new Callback<OutputOTP>() {
            @Override
            public void onResponse(Call<OutputOTP> call, Response<OutputOTP> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 200) {
                        CommonFunctions.showToast("OTP Sent Sucesfuly");
                    } else {
                        CommonFunctions.showToast("OTP Sending Failed");
                    }
                } else {
                    CommonFunctions.showToast("Server Error");
                }
            }

            @Override
            public void onFailure(Call<OutputOTP> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                CommonFunctions.showToast("Failure");
            }
        });

    }


    /**
     * Binds the form views from activity_know_member_id. Any id missing from that layout leaves a
     * null field, and later calls on it throw.
     */
    private void init() {
        entityType = (Spinner) findViewById(R.id.entityType);
        etMobile = (EditText) findViewById(R.id.etMobile);
        etEmial = (EditText) findViewById(R.id.etEmial);
        etOTP = (EditText) findViewById(R.id.etOTP);
        btnGetMemberId = (Button) findViewById(R.id.getMemberId);
        btnGetOtp = (Button) findViewById(R.id.btnGetOtp);
        memberIdList = (RecyclerView) findViewById(R.id.memberIdList);
    }
}
