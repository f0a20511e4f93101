/*
 * Binds rows of the three channel list adapters directly, without an activity, and reads the likes
 * text and the status dot drawable from the bound views. The same two fixed channels feed every
 * adapter: the first has empty likes and status Red, the second has 57 likes and a lowercase red.
 */
package com.lornevik.youtubeplayer.campustv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelRowsTest {

    /**
     * Only the name, the twelfth argument (likes) and the last argument (status) matter to these
     * checks. The empty likes string and the case of the status are the cases under test.
     */
    private static final List<ChannelListModel> CHANNELS = Arrays.asList(
            new ChannelListModel(1, 1, "2", "1", "World Desk", null, null, null, null, null, null, "", "Red"),
            new ChannelListModel(2, 1, "3", "2", "Varsity Sports", null, null, null, null, null, null, "57", "red"));

    /**
     * Creates a holder with a bare FrameLayout as parent and view type 0, then binds the given
     * position, the same two steps a RecyclerView takes.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String likes(RecyclerView.Adapter adapter, int position) {
        return ((TextView) bind(adapter, position).itemView.findViewById(R.id.totalLikes)).getText().toString();
    }

    /**
     * Returns the resource id the dot's drawable was created from, so the colour is compared by
     * resource rather than by pixels.
     */
    private static int dot(RecyclerView.Adapter adapter, int position) {
        ImageView dot = bind(adapter, position).itemView.findViewById(R.id.redDot);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void emptyLikesShowZeroExceptInTheFeaturedRow() {
        RecyclerViewClickListener listener = (view, position) -> { };
        assertEquals("0", likes(new ChannelListAdapter(RuntimeEnvironment.getApplication(), CHANNELS, listener), 0));
        assertEquals("0", likes(new UpcomingChannelListAdapter(RuntimeEnvironment.getApplication(), CHANNELS, listener), 0));
        // The featured adapter leaves the empty value as it is, while the other two adapters show
        // 0 for it.
        assertEquals("", likes(new FeaturedChannelListAdapter(RuntimeEnvironment.getApplication(), CHANNELS, listener), 0));
        assertEquals("57", likes(new ChannelListAdapter(RuntimeEnvironment.getApplication(), CHANNELS, listener), 1));
    }

    @Test
    public void onlyExactlyRedShowsTheRedDot() {
        ChannelListAdapter adapter = new ChannelListAdapter(RuntimeEnvironment.getApplication(), CHANNELS, (view, position) -> { });
        // Status matching is case-sensitive: "Red" gets red_dot, and "red" falls through to
        // green_dot.
        assertEquals(R.drawable.red_dot, dot(adapter, 0));
        assertEquals(R.drawable.green_dot, dot(adapter, 1));
    }
}
