/*
 * Checks the login screen against the stub server. The manifest's launcher is LoginActivity, with
 * its form visible. Valid credentials fill both controller singletons and the campusTvPref
 * preferences, then open home. A wrong password shows the server's message and leaves everything
 * unset. Credentials already stored log the user in by themselves at start.
 */
package com.lornevik.youtubeplayer.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.MyFeatureController;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.lornevik.youtubeplayer.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestBase {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("campusTvPref", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherNamedInManifestShowsLoginForm() throws Exception {
        // The launch intent comes from the manifest through the package manager, so the test
        // follows whichever class is declared there instead of naming it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lornevik.youtubeplayer");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof LoginActivity);
        for (int id : new int[]{R.id.etUserName, R.id.etPassword, R.id.btnLogin, R.id.tvKnowMemberId, R.id.tvQuickRegistration}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void loginHandsTheUserOnAndOpensHome() throws Exception {
        // login returns the intent that was started afterwards, checked here to be home.
        Intent next = login("student1", "pass123");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The login data is split across two controllers: the user id and member id go to
        // VideoPlayFeatureController, and the college and entity ids go to MyFeatureController.
        assertEquals("1", VideoPlayFeatureController.getInstance().getUserDatil().getId());
        assertEquals("1001", VideoPlayFeatureController.getInstance().getUserDetailsInfo().getSMCMemberID());
        assertEquals("SCH101", MyFeatureController.getInstance().getUserInfo().getCollegeId());
        assertEquals("103", MyFeatureController.getInstance().getEntityId());
        // The credentials are saved as typed; these are the values the start-up login in the last
        // test reads.
        assertEquals("student1", prefs().getString("username", null));
        assertEquals("pass123", prefs().getString("password", null));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("student1");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The toast text is the server's message for a bad password. No activity starts and no
        // username is saved.
        waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getString("username", null));
    }

    @Test
    public void storedCredentialsLogInAtStart() throws Exception {
        // commit() writes synchronously, so the credentials are stored before the activity is
        // built.
        prefs().edit().putString("username", "teacher1").putString("password", "teach123").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen finishes itself after the automatic login. The teacher account's entity id
        // 105 differs from the student's 103, so it shows which account was used.
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("105", MyFeatureController.getInstance().getEntityId());
    }
}
