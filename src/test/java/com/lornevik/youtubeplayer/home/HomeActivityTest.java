/*
 * Checks the home screen against the stub server. Channel rows open the player and record the
 * tapped channel in the controller singleton. Back and the up button both ask before leaving.
 * Logout clears the stored username and returns to login, and a category row lists that category's
 * channels.
 */
package com.lornevik.youtubeplayer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.ChannelListActivity;
import com.lornevik.youtubeplayer.campustv.ChannelPlayActivity;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;
import com.lornevik.youtubeplayer.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeActivityTest extends ServerTestBase {

    @Test
    public void homeShowsSliderCategoriesAndChannelRowsAndOpensATappedChannel() throws Exception {
        HomeActivity home = home();
        // Position 1 of the upcoming list is Exam Prep, whose id 6 must be what the controller
        // holds after the tap.
        View upcoming = row(home, R.id.upcomingChannel, 1);
        assertEquals("Exam Prep", text(upcoming, R.id.channelName));
        upcoming.performClick();
        start(shadowOf(home).getNextStartedActivity(), ChannelPlayActivity.class);
        assertEquals("6", VideoPlayFeatureController.getInstance().getSelectedChannel().getChannelId());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave application?", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the activity. The toolbar home item then raises the same
        // question, and the positive button finishes the activity.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        shadowOf(home).clickMenuItem(android.R.id.home);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutClearsCredentialsAndReturnsToLogin() throws Exception {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logout?", shadowOf(dialog).getTitle().toString());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Credentials are kept in the campusTvPref shared preferences, the same file the login
        // tests read.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("campusTvPref", Context.MODE_PRIVATE)
                .getString("username", null));
        // Login is started and home finishes.
        start(shadowOf(home).getNextStartedActivity(), LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryTapListsItsChannelsAndATapOpensThePlayer() throws Exception {
        HomeActivity home = home();
        row(home, R.id.categoryList, 1).performClick();
        // The category at position 1 has id 2. The channel list it opens holds two channels, the
        // first being Varsity Sports.
        assertEquals("2", VideoPlayFeatureController.getInstance().getSelectedCategory().getCategoryId());
        final ChannelListActivity list = start(shadowOf(home).getNextStartedActivity(), ChannelListActivity.class);
        final RecyclerView channels = list.findViewById(R.id.recyclerviewChannelList);
        // The count is read only once the list has an adapter, which is set after the category's
        // channels arrive.
        waitFor(() -> channels.getAdapter() != null);
        assertEquals(2, channels.getAdapter().getItemCount());
        row(list, R.id.recyclerviewChannelList, 0).performClick();
        start(shadowOf(list).getNextStartedActivity(), ChannelPlayActivity.class);
        assertEquals("Varsity Sports", VideoPlayFeatureController.getInstance().getSelectedChannel().getChannelName());
    }
}
