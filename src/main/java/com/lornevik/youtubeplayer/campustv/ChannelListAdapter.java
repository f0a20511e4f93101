/*
 * Binds ChannelListModel entries to rows of activity_channel_list_item in a RecyclerView. Each
 * ChannelViewHolder looks up its four views once and forwards taps, with the adapter position, to
 * the RecyclerViewClickListener given to the adapter, so the owning screen decides what a tap
 * does.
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

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder> {
    private List<ChannelListModel> channelListModelArrayList;
    private RecyclerViewClickListener mListener;
    private Context context;

    public ChannelListAdapter(Context context, List<ChannelListModel> channelListModelArrayList, RecyclerViewClickListener listener) {
        mListener = listener;
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear only after a
        // notify call on this adapter.
        this.channelListModelArrayList = channelListModelArrayList;
    }

    @Override
    public ChannelListAdapter.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_channel_list_item, parent, false);
        ChannelViewHolder recyclerViewHolder = new ChannelViewHolder(view, mListener);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        holder.channelName.setText(channelListModelArrayList.get(position).getChannelName());
        // Likes must be non-null. An empty string is shown as "0": for example, "" displays 0
        // while "12" displays 12.
        if (channelListModelArrayList.get(position).getChannel_total_likes().equals("")) {
            holder.totalLikes.setText("0");
        } else {
            holder.totalLikes.setText(channelListModelArrayList.get(position).getChannel_total_likes());
        }

        // Running status must be non-null. Exactly "Red" (case-sensitive) selects the red dot, and
        // every other value, such as "red" or "Green", selects the green dot.
        if (channelListModelArrayList.get(position).getChannel_running_status().equals("Red")) {
            holder.redDot.setImageResource(R.drawable.red_dot);
        } else {
            holder.redDot.setImageResource(R.drawable.green_dot);
        }

        // Glide shows the logo placeholder, then a half-resolution thumbnail, then the full image,
        // and keeps both the original and the resized image in its disk cache.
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
            // getAdapterPosition gives the row's current position, or NO_POSITION (-1) while the
            // row is being removed or before layout has caught up.
            mListener.onClick(v, getAdapterPosition());
        }
    }
}
