/*
 * Opens the brown point log from the home menu for three accounts and checks the rows,
 * pull-to-refresh and the handling of server statuses. The first account has three entries. The
 * second gets the no-entries status 224, which shows no toast. The third gets another status,
 * whose message is shown as a toast.
 */
package com.lornevik.youtubeplayer.logs.BrownPointLog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class BrownpointLogActivitiyTest extends ServerTestBase {

    /** Pulls to refresh as the widget does: spinner on, then its registered listener. */
    private static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        // mListener is SwipeRefreshLayout's private listener field, and reading it by reflection
        // reaches the listener the activity registered.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    @Test
    public void showsTheMembersEntriesAndPullToRefreshLoadsThemAgain() throws Exception {
        BrownpointLogActivitiy log = start(fromHomeMenu("student1", "pass123", R.id.action_brown_point_log),
                BrownpointLogActivitiy.class);
        final RecyclerView list = log.findViewById(R.id.brownLogList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Rows hold reason, points and date in the order listed. The date text is compared as the
        // exact string, 0000-00-00 included.
        String[][] expected = {{"Late submission", "5", "2024-02-12 10:15:00"}, {"Missed lab session", "2", "0000-00-00"},
                {"Library book overdue", "3", "2024-03-05 14:40:30"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(log, R.id.brownLogList, i);
            assertEquals(expected[i][0], text(row, R.id.txtReason));
            assertEquals(expected[i][1], text(row, R.id.txtPoints));
            assertEquals(expected[i][2], text(row, R.id.txtDate));
        }
        final SwipeRefreshLayout swipe = log.findViewById(R.id.swipeRefresh);
        pull(swipe);
        // The refresh clears the list at once. Once the spinner turns off, the reload has brought
        // back the same three rows.
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void noEntriesStatus224ShowsNoMessage() throws Exception {
        BrownpointLogActivitiy log = start(fromHomeMenu("teacher1", "teach123", R.id.action_brown_point_log),
                BrownpointLogActivitiy.class);
        // Toasts are counted before the refresh, so any toast from the no-entries reply would show
        // up as a change in the count.
        int toasts = ShadowToast.shownToastCount();
        final SwipeRefreshLayout swipe = log.findViewById(R.id.swipeRefresh);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, ((RecyclerView) log.findViewById(R.id.brownLogList)).getAdapter().getItemCount());
    }

    @Test
    public void anotherStatusShowsTheServersMessage() throws Exception {
        // The third account's reply carries a status other than success or 224, and its message is
        // shown as the toast.
        start(fromHomeMenu("dina", "dina303", R.id.action_brown_point_log), BrownpointLogActivitiy.class);
        waitFor(() -> "Brown points are not used at this school".equals(ShadowToast.getTextOfLatestToast()));
    }
}
