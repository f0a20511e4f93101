/*
 * Checks that the support screen shows the FAQ as an expandable list. It opens the screen from the
 * home menu as student1, waits for the adapter and reads the four question rows in any order. It
 * then taps the red-dot question and expects a toast naming it, with its answer as the row right
 * below. The helper shown lays the list out and reads each child's text.
 */
package com.lornevik.youtubeplayer.support;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SupportActivityTest extends ServerTestBase {

    private static List<String> shown(ExpandableListView list) {
        // A list creates its child views only during layout, so this measure and layout step must
        // come before the children are read. Rows below the 2000-pixel height would not be read.
        list.measure(0, 0);
        list.layout(0, 0, 800, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void faqQuestionsShowAsGroupsAndExpandToTheirAnswers() throws Exception {
        SupportActivity support = start(fromHomeMenu("student1", "pass123", R.id.action_support), SupportActivity.class);
        final ExpandableListView list = support.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        List<String> questions = shown(list);
        assertEquals(new HashSet<>(Arrays.asList("How do I get my member ID?", "How do I register?",
                "Why does a channel show a red dot?", "Can I watch a programme later?")), new HashSet<>(questions));
        // The set comparison ignores order, and this size check rules out a question shown twice.
        assertEquals(4, questions.size());
        int at = questions.indexOf("Why does a channel show a red dot?");
        list.performItemClick(list.getChildAt(at), at, at);
        assertEquals("Why does a channel show a red dot? List Expanded.", ShadowToast.getTextOfLatestToast());
        List<String> expanded = shown(list);
        assertEquals(5, expanded.size());
        assertEquals("A red dot means the channel is not running right now.", expanded.get(at + 1));
    }
}
