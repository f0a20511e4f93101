/*
 * Drives the programme guide through the user's path against the stub API server: home, then the
 * channel player, then its Guide button. The shared guide() helper, also used by the guide player
 * tests, returns once today's twelve rows are listed. Tests then pick dates in the date dialog or
 * tap a row's play, download or reminder icon. They check the started activity, the controller's
 * selection, the saved file, the alarm and its notification, or the toast shown for a failing
 * reply. The VideoPlayFeatureController singleton carries the selected channel, date and programme
 * between screens.
 */
package com.lornevik.youtubeplayer.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.ChannelPlayActivity;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.lornevik.youtubeplayer.home.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import stubserver.ApiServer;

public class GuideActivityTest extends ServerTestBase {

    /** Opens World Desk's guide the way the user does: home, the channel, its Guide button. */
    static GuideActivity guide() throws Exception {
        HomeActivity home = home();
        row(home, R.id.channelList, 0).performClick();
        ChannelPlayActivity play = start(shadowOf(home).getNextStartedActivity(), ChannelPlayActivity.class);
        play.findViewById(R.id.btnGuide).performClick();
        final GuideActivity guide = start(shadowOf(play).getNextStartedActivity(), GuideActivity.class);
        // Twelve rows match World Desk's day of one programme every two hours from midnight.
        waitFor(() -> rows(guide, R.id.recyclerviewChannelList) == 12);
        return guide;
    }

    /**
     * DatePickerDialog months are zero-based, hence getMonthValue() - 1. Pressing the positive
     * button confirms the date as the user would.
     */
    private static void pickDate(GuideActivity guide, LocalDate date) {
        guide.findViewById(R.id.edtToDate).performClick();
        ((DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog())
                .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The adapter is read again on each call, because picking a date installs a new adapter, and
     * the identity checks against the earlier one rely on that.
     */
    private static RecyclerView.Adapter adapter(GuideActivity guide) {
        return ((RecyclerView) guide.findViewById(R.id.recyclerviewChannelList)).getAdapter();
    }

    @Test
    public void listsTodaysProgrammesThenThoseOfAPickedDate() throws Exception {
        final GuideActivity guide = guide();
        EditText date = guide.findViewById(R.id.edtToDate);
        // The date field starts at today's date in ISO format.
        assertEquals(LocalDate.now().toString(), date.getText().toString());
        final RecyclerView.Adapter today = adapter(guide);
        LocalDate later = LocalDate.now().plusDays(3);
        pickDate(guide, later);
        // Waits for both a new adapter and its twelve rows, so the old list's twelve rows cannot
        // satisfy the check.
        waitFor(() -> adapter(guide) != today && adapter(guide).getItemCount() == 12);
        assertEquals(later.toString(), date.getText().toString());
        // The picked date is also stored on the controller singleton, where GuideAdapter reads it
        // to decide each row's icons.
        assertEquals(later.toString(), VideoPlayFeatureController.getInstance().getSelectedDate());
    }

    @Test
    public void playIconOpensTheProgramme() throws Exception {
        GuideActivity guide = guide();
        row(guide, R.id.recyclerviewChannelList, 0).findViewById(R.id.playImage).performClick();
        start(shadowOf(guide).getNextStartedActivity(), GuidePlayActivity.class);
        // Row 0 is the midnight programme, so the selection held by the controller carries id
        // ctv2p00.
        assertEquals("ctv2p00", VideoPlayFeatureController.getInstance().getSelectedGuideProgram().getVideoYoutubeId());
    }

    @Test
    public void downloadIconAsksForStorageThenSavesStream22UnderCampusTv() throws Exception {
        GuideActivity guide = guide();
        row(guide, R.id.recyclerviewChannelList, 0).findViewById(R.id.download).performClick();
        runTasks();
        // Target path is the external storage root, folder Campus Tv, and a name of CampusTV_ plus
        // the programme's video id. After the first tap only the permission request has happened,
        // so the file does not exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), "Campus Tv/CampusTV_ctv2p00");
        assertFalse(file.exists());

        // The permission request is answered by hand: the permission is granted on the shadow
        // application, then the grant result is delivered to the activity as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(guide.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        runTasks();
        // The saved file must hold exactly 8192 bytes from stream 22.
        assertEquals(8192, file.length());
    }

    @Test
    public void downloadOfAProgrammeWithoutStream22SavesNothing() throws Exception {
        GuideActivity guide = guide();
        shadowOf(guide.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permission is granted up front, so the absence of a file can only come from row 2's
        // programme lacking stream 22.
        row(guide, R.id.recyclerviewChannelList, 2).findViewById(R.id.download).performClick();
        runTasks();
        // Checks the folder rather than a file, so not even the folder may be created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Campus Tv").exists());
    }

    @Test
    public void reminderAlarmsAtTheProgrammeStartAndPostsANotification() throws Exception {
        final GuideActivity guide = guide();
        final RecyclerView.Adapter today = adapter(guide);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDate(guide, tomorrow);
        // Tomorrow is picked so every programme is still ahead and each row offers a reminder
        // rather than play.
        waitFor(() -> adapter(guide) != today);
        // Row 3 starts at 06:00, three two-hour slots after midnight, which sets the expected
        // trigger time.
        row(guide, R.id.recyclerviewChannelList, 3).findViewById(R.id.reminder).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) guide.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Expected trigger is tomorrow at 06:00 in the device's default zone, in epoch
        // milliseconds.
        assertEquals(tomorrow.atTime(LocalTime.of(6, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                alarm.getTriggerAtMs());
        // fireAlarm delivers the scheduled alarm at once. The resulting notification must use a
        // channel that is registered and must open the guide.
        alarms.fireAlarm(alarm);
        waitFor(() -> notifications().getAllNotifications().size() == 1);
        Notification notification = notifications().getAllNotifications().get(0);
        assertNotNull(guide.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertEquals(GuideActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Shadow of the application's notification manager, looked up again on each call inside
     * waitFor.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void anotherStatusEmptiesTheListAndAMissingBodySaysServerError() throws Exception {
        final GuideActivity guide = guide();
        // Changing the selected channel's id to 99 makes the next date's request get another
        // status. That reply must empty the list and show the Record Not Found toast.
        VideoPlayFeatureController.getInstance().getSelectedChannel().setChannelId("99");
        pickDate(guide, LocalDate.now().plusDays(1));
        waitFor(() -> adapter(guide).getItemCount() == 0);
        assertEquals("Record Not Found", ShadowToast.getTextOfLatestToast());

        // The stub server is swapped for a bare HttpServer on the same port. It answers every path
        // with status 500 and, through length -1, no body, so the app's request gets a reply
        // without a body.
        server.stop();
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        try {
            pickDate(guide, LocalDate.now().plusDays(2));
            waitFor(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            broken.stop(0);
            server = ApiServer.start(port);
        }
    }
}
