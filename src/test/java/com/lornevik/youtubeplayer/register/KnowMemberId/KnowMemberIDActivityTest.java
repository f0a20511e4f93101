/*
 * Drives the member-ID lookup screen against the test server set up by ServerTestBase. The first
 * test fetches the rows for one email through memberRows and checks the single row's member id,
 * school id and school name. It then taps that row and expects the next started activity to be
 * RegistrationActivity, with the member id in the "memberid" extra. The second test opens the
 * screen from the login link and follows the latest toast through three stops: no mobile or email,
 * then no OTP, then a failed OTP check.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.register.RegistrationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class KnowMemberIDActivityTest extends ServerTestBase {

    @Test
    public void otpCodeShowsTheMemberRowsAndARowOpensRegistration() throws Exception {
        KnowMemberIDActivity know = memberRows("chen.wei@campus.example");
        RecyclerView rows = know.findViewById(R.id.memberIdList);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(know, R.id.memberIdList, 0);
        assertEquals("Member Id : 1003", text(row, R.id.memberid));
        assertEquals("School Id : SCH202", text(row, R.id.schoolid));
        assertEquals("School Name : Riverside Engineering College", text(row, R.id.SchoolName));
        row.performClick();
        Intent next = shadowOf(know).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("memberid"));
    }

    @Test
    public void needsMobileOrEmailThenTheOtpAndRefusesAWrongOtp() throws Exception {
        final KnowMemberIDActivity know = start(fromLoginLink(R.id.tvKnowMemberId), KnowMemberIDActivity.class);
        View getMemberId = know.findViewById(R.id.getMemberId);
        getMemberId.performClick();
        // Toast texts are compared with equals, so each expected string must match the screen's
        // own text exactly.
        assertEquals("Mobile Or Email is Medatory", ShadowToast.getTextOfLatestToast());
        ((EditText) know.findViewById(R.id.etMobile)).setText("9000000003");
        getMemberId.performClick();
        assertEquals("Please Enter OTP", ShadowToast.getTextOfLatestToast());
        know.findViewById(R.id.btnGetOtp).performClick();
        waitFor(() -> "OTP Sent Sucesfuly".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) know.findViewById(R.id.etOTP)).setText("000000".equals(server.lastOtp()) ? "111111" : "000000");
        ((Spinner) know.findViewById(R.id.entityType)).setSelection(1);
        // The code typed before this click is picked to differ from server.lastOtp(): it is 000000
        // unless that was the code sent. So verification must fail.
        getMemberId.performClick();
        waitFor(() -> "OTP Verification Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) know.findViewById(R.id.memberIdList)).getAdapter());
    }
}
