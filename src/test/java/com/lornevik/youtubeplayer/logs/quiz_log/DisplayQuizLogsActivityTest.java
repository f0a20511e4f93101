/*
 * Opens the quiz log from the home menu. It checks the texts of one quiz row and the grand totals
 * the screen shows across all three of the user's quizzes.
 */
package com.lornevik.youtubeplayer.logs.quiz_log;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.ServerTestBase;
import com.lornevik.youtubeplayer.R;

import org.junit.Test;

public class DisplayQuizLogsActivityTest extends ServerTestBase {

    @Test
    public void showsTheUsersQuizRowsAndGrandTotals() throws Exception {
        DisplayQuizLogsActivity log = start(fromHomeMenu("student1", "pass123", R.id.action_quiz_log),
                DisplayQuizLogsActivity.class);
        final RecyclerView rows = log.findViewById(R.id.recyclerLogs);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        String[] expected = {"Maths 101 Quiz", "Total : 8", "Correct : 5", "Wrong : 3", "Skipped : 0"};
        int[] ids = {R.id.quizId, R.id.total, R.id.correct, R.id.wrong, R.id.skipped};
        // Row 1's texts carry labels, such as Total : 8, while the grand totals are bare numbers.
        View row = row(log, R.id.recyclerLogs, 1);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(row, ids[i]));
        }
        // Grand totals: 3 quizzes and 23 questions, consistent with 14 correct + 6 wrong + 3
        // skipped = 23.
        String[] totals = {"3", "23", "14", "6", "3"};
        int[] totalIds = {R.id.allQuiz, R.id.total, R.id.correct, R.id.wrong, R.id.skipped};
        for (int i = 0; i < totalIds.length; i++) {
            assertEquals(totals[i], ((TextView) log.findViewById(totalIds[i])).getText().toString());
        }
    }
}
