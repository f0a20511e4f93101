package com.lornevik.youtubeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.glide.slider.library.SliderLayout;
import com.lornevik.youtubeplayer.home.HomeActivity;
import com.lornevik.youtubeplayer.login.LoginActivity;
import com.lornevik.youtubeplayer.register.KnowMemberId.KnowMemberIDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * These tests run the app's screens against the replacement server, started fresh for each test on
 * the port of the app's api_base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ApiServer server;
    protected int port;
    /** The screens' background tasks (AsyncTask), held until runTasks. */
    protected final List<Runnable> tasks = new ArrayList<>();

    @Before
    public void startServer() {
        port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        server = ApiServer.start(port);
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    /** Runs the held background tasks, and those that their results start, to the end. */
    protected void runTasks() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run the replies that arrive until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** Logs in through LoginActivity and returns the intent it started (HomeActivity). */
    protected static Intent login(String userName, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as student1 and starts home, once its slider, categories and channel rows are in. */
    protected static HomeActivity home() throws Exception {
        final HomeActivity home = start(login("student1", "pass123"), HomeActivity.class);
        final SliderLayout slider = home.findViewById(R.id.slider);
        waitFor(() -> slider.getSliderCount() == 3 && rows(home, R.id.categoryList) == 3 && rows(home, R.id.channelList) == 2
                && rows(home, R.id.featuredChannelList) == 2 && rows(home, R.id.upcomingChannel) == 2);
        return home;
    }

    protected static int rows(Activity activity, int list) {
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.getAdapter() == null ? -1 : recyclerView.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the view of its row at the position, as the user sees it. */
    protected static View row(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 2000, 2000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses a button of the latest dialog and lets its handler run. */
    protected static void pressDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the intent names the activity, then starts it as the system would. */
    protected static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in, opens home and picks the item of its options menu; returns the intent it started. */
    protected static Intent fromHomeMenu(String userName, String password, int item) throws Exception {
        HomeActivity home = start(login(userName, password), HomeActivity.class);
        shadowOf(home).clickMenuItem(item);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a link of the login screen and returns the intent it started. */
    protected static Intent fromLoginLink(int link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Know Member ID from the login link: a student's email, Get OTP, then the server's code; waits for the rows. */
    protected KnowMemberIDActivity memberRows(String email) throws Exception {
        KnowMemberIDActivity know = start(fromLoginLink(R.id.tvKnowMemberId), KnowMemberIDActivity.class);
        ((Spinner) know.findViewById(R.id.entityType)).setSelection(1);
        ((EditText) know.findViewById(R.id.etEmial)).setText(email);
        know.findViewById(R.id.btnGetOtp).performClick();
        waitFor(() -> "OTP Sent Sucesfuly".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) know.findViewById(R.id.etOTP)).setText(server.lastOtp());
        know.findViewById(R.id.getMemberId).performClick();
        final RecyclerView rows = know.findViewById(R.id.memberIdList);
        waitFor(() -> rows.getAdapter() != null);
        return know;
    }
}
