/*
 * Registers a new user for the member row found by email, then logs in as that user. The started
 * RegistrationActivity must show 1003 as the member id. The test fills a user name and password,
 * taps register and waits for the activity to finish. It then checks the success toast, that login
 * leads to HomeActivity, and that VideoPlayFeatureController's user details hold member id 1003.
 */
package com.lornevik.youtubeplayer.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;


import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.lornevik.youtubeplayer.home.HomeActivity;
import com.lornevik.youtubeplayer.register.KnowMemberId.KnowMemberIDActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegistrationActivityTest extends ServerTestBase {

    @Test
    public void registersAUserForTheMemberRowWhoCanThenLogIn() throws Exception {
        KnowMemberIDActivity know = memberRows("chen.wei@campus.example");
        row(know, R.id.memberIdList, 0).performClick();
        final RegistrationActivity registration = start(shadowOf(know).getNextStartedActivity(), RegistrationActivity.class);
        assertEquals("1003", ((EditText) registration.findViewById(R.id.etMemberId)).getText().toString());
        ((EditText) registration.findViewById(R.id.etUserName)).setText("chenwei");
        ((EditText) registration.findViewById(R.id.etPassword)).setText("wei2024");
        registration.findViewById(R.id.btnRegister).performClick();
        // The registration reply arrives later, so the toast is read only once the activity is
        // finishing.
        waitFor(registration::isFinishing);
        assertEquals("Registration Successful.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), login("chenwei", "wei2024").getComponent().getClassName());
        assertEquals("1003", VideoPlayFeatureController.getInstance().getUserDetailsInfo().getSMCMemberID());
    }
}
