/*
 * Renders each ProgrammeSchedule row with its start time and title, and picks which action icons
 * to show by comparing the guide date held in VideoPlayFeatureController with today. Past dates
 * show play, tick and download. Future dates show only the reminder. Today splits on whether the
 * show's start time has passed. Taps on the play, download and reminder icons go to the shared
 * RecyclerViewClickListener with the row's adapter position, which GuideActivity uses to index its
 * own list.
 */
package com.lornevik.youtubeplayer.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.CommonFunctions;
import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.RecyclerViewClickListener;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;

import java.util.Date;
import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.ChannelViewHolder> {
    private Context context;
    private List<ProgrammeSchedule> scheduleList;
    private RecyclerViewClickListener listener;
    /**
     * Scratch values for the row being bound; every bind overwrites both, so nothing carries over
     * from one row to the next.
     */
    private long startTime;
    private long currentTime;

    public GuideAdapter(Context context, List<ProgrammeSchedule> scheduleList, RecyclerViewClickListener listener) {
        this.context = context;
        this.scheduleList = scheduleList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GuideAdapter.ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_item, parent, false);
        return new GuideAdapter.ChannelViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideAdapter.ChannelViewHolder holder, int position) {
        holder.time.setText(scheduleList.get(position).getShowStartTime());
        holder.track.setText(scheduleList.get(position).getVideoTitle());

        startTime = CommonFunctions.getTimeInMillis(scheduleList.get(position).getShowStartTime());
        currentTime = CommonFunctions.getTimeInMillis(CommonFunctions.getCurrentTime());
        Date filterDate = CommonFunctions.convertStringToDate(VideoPlayFeatureController.getInstance().getSelectedDate());
        Date currentDate = CommonFunctions.convertStringToDate(CommonFunctions.getCurrentDateDash());


        // The selected date and today are both parsed by the same CommonFunctions helper and
        // compared as Date values; only an equal date reaches the time-of-day check.
        if (filterDate.before(currentDate)) {
            holder.playImage.setVisibility(View.VISIBLE);
            holder.tick.setVisibility(View.VISIBLE);
            holder.download.setVisibility(View.VISIBLE);
            holder.reminder.setVisibility(View.GONE);
        }else if (filterDate.equals(currentDate)) {

                // A start time equal to the current time counts as upcoming, so that row shows the
                // reminder.
                if (startTime < currentTime) {
                    holder.playImage.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.VISIBLE);
                    holder.download.setVisibility(View.VISIBLE);
                    holder.reminder.setVisibility(View.GONE);
                } else {
                    holder.playImage.setVisibility(View.GONE);
                    // INVISIBLE, unlike GONE, keeps the tick's space in the row layout.
                    holder.tick.setVisibility(View.INVISIBLE);
                    holder.download.setVisibility(View.GONE);
                    holder.reminder.setVisibility(View.VISIBLE);
                }
        } else {
            holder.playImage.setVisibility(View.GONE);
            holder.tick.setVisibility(View.INVISIBLE);
            holder.download.setVisibility(View.GONE);
            holder.reminder.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return scheduleList.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView time, track;
        private ImageView playImage, download, tick,reminder;
        private RecyclerViewClickListener mListener;

        /**
         * The tick gets no click handler; only the play, download and reminder icons report taps.
         */
        public ChannelViewHolder(@NonNull View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            track = itemView.findViewById(R.id.track);
            playImage = itemView.findViewById(R.id.playImage);
            download = itemView.findViewById(R.id.download);
            tick = itemView.findViewById(R.id.tick);
            reminder=itemView.findViewById(R.id.reminder);
            mListener = listener;
            playImage.setOnClickListener(this);
            download.setOnClickListener(this);
            reminder.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at tap time, not the one it had when it
            // was bound.
            mListener.onClick(v, getAdapterPosition());
        }
    }
}
