/*
 * Shows a list of channels in a RecyclerView, one row per ChannelListModel, using the
 * activity_channel_list_item layout. onCreateViewHolder builds a ChannelViewHolder, which looks up
 * the row's views once and passes taps on to the RecyclerViewClickListener given to the
 * constructor. onBindViewHolder then fills that holder for each position with the name, the like
 * count, a status dot and the channel image. The adapter keeps the caller's list by reference, so
 * after changing that list the caller must use the usual notify methods.
 */
package com.lornevik.youtubeplayer.campustv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class UpcomingChannelListAdapter extends RecyclerView.Adapter<UpcomingChannelListAdapter.ChannelViewHolder> {
    private List<ChannelListModel> channelListModelArrayList;
    private Context context;

    public UpcomingChannelListAdapter(@NonNull Context context,
                                      List<ChannelListModel> channelListModelArrayList,
                                      RecyclerViewClickListener mListener) {
        this.mListener = mListener;
        this.context = context;
        this.channelListModelArrayList = channelListModelArrayList;
    }

    private RecyclerViewClickListener mListener;


    @NonNull
    @Override
    public UpcomingChannelListAdapter.ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_channel_list_item, parent, false);
        return new UpcomingChannelListAdapter.ChannelViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingChannelListAdapter.ChannelViewHolder holder, int position) {
        holder.channelName.setText(channelListModelArrayList.get(position).getChannelName());

        // An empty likes string is shown as "0"; any other text is shown as it is, so "12" shows
        // as 12.
        if (channelListModelArrayList.get(position).getChannel_total_likes().equals("")) {
            holder.totalLikes.setText("0");
        } else {
            holder.totalLikes.setText(channelListModelArrayList.get(position).getChannel_total_likes());
        }



        // Only the exact text "Red" picks the red dot; every other status, such as "red" or
        // "Green", gets the green dot. Both branches set an image, so a recycled row never keeps
        // the previous row's dot.
        if (channelListModelArrayList.get(position).getChannel_running_status().equals("Red")) {

            holder.redDot.setImageResource(R.drawable.red_dot);

        } else {
            holder.redDot.setImageResource(R.drawable.green_dot);
        }

        // Glide loads the image tied to the given context and shows the logo placeholder until the
        // load finishes, with a half-size thumbnail first. DiskCacheStrategy.ALL stores both the
        // source image and the resized image on disk for later rows.
        Glide
                .with(context)
                .load(channelListModelArrayList.get(position).getChannelImage())
                .thumbnail(0.5f)
                .placeholder(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.channelImage);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so the list must not be null.
        return channelListModelArrayList.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView channelName, totalLikes;
        private ImageView channelImage;
        private ImageView redDot;

        private RecyclerViewClickListener mListener;

        public ChannelViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            channelImage = (ImageView) itemView.findViewById(R.id.channelImage);
            channelName = (TextView) itemView.findViewById(R.id.channelName);
            redDot = (ImageView) itemView.findViewById(R.id.redDot);

            totalLikes = (TextView) itemView.findViewById(R.id.totalLikes);
            mListener = listener;
            // The holder handles taps on the whole row, so a tap anywhere on the row reaches
            // onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position. It is RecyclerView.NO_POSITION
            // (-1) if the item was removed before the tap was handled, so listeners should check
            // for that value.
            mListener.onClick(v, getAdapterPosition());
        }
    }
}
