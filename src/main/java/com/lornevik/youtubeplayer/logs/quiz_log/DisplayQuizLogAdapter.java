/*
 * Renders each quiz result as a row with the test name and its total, correct, wrong and skipped
 * counts, each count behind a text label. It draws from the list the activity passes in, held by
 * reference, so rows follow that list once the activity calls notifyDataSetChanged.
 */
package com.lornevik.youtubeplayer.logs.quiz_log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;

import java.util.ArrayList;

public class DisplayQuizLogAdapter extends RecyclerView.Adapter<DisplayQuizLogAdapter.DisplayViewHolder> {


    private ArrayList<DisplayQuizLogsModel> arrayList;
    private Context context;

    public DisplayQuizLogAdapter(ArrayList<DisplayQuizLogsModel> testList, Context context) {
        arrayList = testList;
        this.context = context;
    }

    @Override
    public DisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor; attachToRoot is false since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.display_quiz_log_item_new, parent, false);
        return new DisplayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DisplayViewHolder holder, int position) {
        holder.quizId.setText(arrayList.get(position).getTestName());
        // Each count is appended after a fixed label, e.g. a total of 10 shows as Total : 10.
        holder.total.setText("Total : " + arrayList.get(position).getTotalQuestion());
        holder.correct.setText("Correct : " + arrayList.get(position).getCorrectAnswer());
        holder.wrong.setText("Wrong : " + arrayList.get(position).getWrongAnswer());
        holder.skipped.setText("Skipped : " + arrayList.get(position).getNotAnswer());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class DisplayViewHolder extends RecyclerView.ViewHolder {
        private TextView quizId, date, total, wrong, correct, skipped;

        public DisplayViewHolder(View itemView) {
            super(itemView);
            quizId = itemView.findViewById(R.id.quizId);
            total = itemView.findViewById(R.id.total);
            correct = itemView.findViewById(R.id.correct);
            wrong = itemView.findViewById(R.id.wrong);
            skipped = itemView.findViewById(R.id.skipped);

        }
    }
}
