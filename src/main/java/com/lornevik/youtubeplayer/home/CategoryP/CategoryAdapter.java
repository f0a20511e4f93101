/*
 * Adapter that shows category names in a RecyclerView and turns a tap into navigation. The holder
 * finds the tapped Category by getAdapterPosition in the same list the adapter binds from. That
 * list must therefore stay in step with the rows shown. The category is stored in
 * VideoPlayFeatureController before startActivity, so ChannelListActivity finds it already set.
 */
package com.lornevik.youtubeplayer.home.CategoryP;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.campustv.ChannelListActivity;
import com.lornevik.youtubeplayer.campustv.RecyclerViewClickListener;
import com.lornevik.youtubeplayer.campustv.VideoPlayFeatureController;

import java.util.List;

/**
 * One row per category. Tapping a row stores that category in VideoPlayFeatureController, tells
 * the listener and opens ChannelListActivity, which lists the category's channels.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Held as passed in, not copied, so the caller's later changes appear here once the adapter is
     * notified.
     */
    private List<Category> categoryList;
    /**
     * Used only to start ChannelListActivity from a row tap.
     */
    private Context context;
    private RecyclerViewClickListener mListener;

    public CategoryAdapter(List<Category> categoryList, Context context, RecyclerViewClickListener listener) {
        this.categoryList = categoryList;
        this.context = context;
        mListener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Only the name is bound; the id and the object itself are read from the list again at tap
        // time.
        holder.categoryName.setText(categoryList.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView categoryName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.categoryName);
            // The holder is its own click listener, so one listener serves the row through every
            // rebind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the list, not the place it was
            // first bound at.
            VideoPlayFeatureController.getInstance().setSelectedCategory(categoryList.get(getAdapterPosition()));
            mListener.onClick(v, getAdapterPosition());
            context.startActivity(new Intent(context, ChannelListActivity.class));
        }
    }
}
