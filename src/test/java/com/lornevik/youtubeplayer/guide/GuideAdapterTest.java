/*
 * Binds single guide rows against a fixed day of two programmes, one at 00:00:00 and one at
 * 23:59:59, for dates before, on and after today. It encodes the visibility of four icons as a
 * letter string. The adapter takes the date from the controller singleton, so the date is set
 * before each adapter is built.
 */
package com.lornevik.youtubeplayer.guide;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideAdapterTest {

    private static final List<ProgrammeSchedule> DAY = new Gson().fromJson(
            "[{\"show_start_time\":\"00:00:00\",\"video_title\":\"Early\"},{\"show_start_time\":\"23:59:59\",\"video_title\":\"Late\"}]",
            new TypeToken<List<ProgrammeSchedule>>() { }.getType());

    /** The visibility of play, tick, download and reminder in a row bound for the date. */
    private static String icons(LocalDate date, int position) {
        VideoPlayFeatureController.getInstance().setSelectedDate(date.toString());
        RecyclerView.Adapter adapter = new GuideAdapter(RuntimeEnvironment.getApplication(), DAY, (view, p) -> { });
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.playImage, R.id.tick, R.id.download, R.id.reminder}) {
            int visibility = holder.itemView.findViewById(id).getVisibility();
            shown.append(visibility == View.VISIBLE ? 'V' : visibility == View.INVISIBLE ? 'I' : 'G');
        }
        return shown.toString();
    }

    @Test
    public void pastAndStartedProgrammesPlayWhileLaterOnesOfferAReminder() {
        // Yesterday's late programme and today's midnight one count as past or started, so they
        // can be played and downloaded.
        assertEquals("VVVG", icons(LocalDate.now().minusDays(1), 1));
        assertEquals("VVVG", icons(LocalDate.now(), 0));
        // Today's 23:59:59 programme and anything tomorrow have not started yet, so only the
        // reminder shows, and the tick is invisible rather than gone.
        assertEquals("GIGV", icons(LocalDate.now(), 1));
        assertEquals("GIGV", icons(LocalDate.now().plusDays(1), 0));
    }
}
