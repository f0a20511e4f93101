/*
 * Binds ChannelListModel entries to the same activity_channel_list_item rows as ChannelListAdapter
 * and forwards taps, with the row's adapter position, to the given RecyclerViewClickListener.
 * Unlike ChannelListAdapter, it writes the likes value exactly as received, so an empty string
 * leaves the count blank instead of showing 0.
 */
package com.lornevik.youtubeplayer.campustv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class FeaturedChannelListAdapter extends RecyclerView.Adapter<FeaturedChannelListAdapter.ChannelViewHolder> {
    private List<ChannelListModel> channelListModelArrayList;
    private RecyclerViewClickListener mListener;
    private Context context;

    public FeaturedChannelListAdapter(Context context, List<ChannelListModel> channelListModelArrayList, RecyclerViewClickListener listener) {
        mListener = listener;
        this.context = context;
        // Holds the caller's list by reference, so the caller must notify this adapter after
        // changing it.
        this.channelListModelArrayList = channelListModelArrayList;
    }

    @Override
    public FeaturedChannelListAdapter.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_channel_list_item, parent, false);
        ChannelViewHolder recyclerViewHolder = new ChannelViewHolder(view, mListener);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {

        holder.channelName.setText(channelListModelArrayList.get(position).getChannelName());
        holder.totalLikes.setText(channelListModelArrayList.get(position).getChannel_total_likes());

        // Exactly "Red" selects the red dot, and any other non-null value, including "RED",
        // selects the green one. A null status throws here.
        if (channelListModelArrayList.get(position).getChannel_running_status().equals("Red")) {
            holder.redDot.setImageResource(R.drawable.red_dot);
        } else {
            holder.redDot.setImageResource(R.drawable.green_dot);
        }

        // The logo placeholder shows first, then a half-resolution thumbnail, then the full image.
        // Glide's ALL strategy keeps both the original and the resized image in its disk cache.
        Glide.with(context).load(channelListModelArrayList.get(position).getChannelImage())
                .thumbnail(0.5f)
                .placeholder(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.channelImage);

    }

    @Override
    public int getItemCount() {
        return channelListModelArrayList.size();
    }


    class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView channelImage, redDot;
        private TextView channelName, totalLikes;
        private RecyclerViewClickListener mListener;

        /**
         * Each holder looks up its views once and reuses them on every rebind.
         */
        public ChannelViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            channelImage = (ImageView) itemView.findViewById(R.id.channelImage);
            channelName = (TextView) itemView.findViewById(R.id.channelName);
            redDot = (ImageView) itemView.findViewById(R.id.redDot);
            totalLikes = (TextView) itemView.findViewById(R.id.totalLikes);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener receives the clicked view and the current adapter position, which is
            // NO_POSITION (-1) if the row is being removed.
            mListener.onClick(v, getAdapterPosition());
        }
    }
}
