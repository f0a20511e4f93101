/*
 * Binds each point log entry to a row showing its reason, points and date. It reads the list the
 * activity passed in without copying it, so row count and contents follow that list after each
 * notify call. Rows are always inflated from brown_point_log_item.
 */
package com.lornevik.youtubeplayer.logs.BrownPointLog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;

import java.util.ArrayList;

public class BrownpointLogAdapter extends RecyclerView.Adapter<BrownpointLogAdapter.MyViewHolder> {

        LayoutInflater inflater;
        ArrayList<BrownPointLogModel> data;
        Activity activity;

        public BrownpointLogAdapter(Activity context, int itemlayout, ArrayList<BrownPointLogModel> listData) {
            inflater = LayoutInflater.from(context);
            this.activity = context;
            this.data = listData;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself;
            // passing parent still lets the layout's params apply.
            View v = inflater.inflate(R.layout.brown_point_log_item, parent, false);
            MyViewHolder holder = new MyViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final BrownPointLogModel item=data.get(position);
            holder.txtReason.setText(item.getReason());
            holder.txtPoints.setText(item.getScPoint());
            // A point date of 0000-00-00 00:00:00 is shown as just 0000-00-00; any other value is
            // shown exactly as the server sent it.
            if (data.get(position).getPointDate().equals("0000-00-00 00:00:00")) {
                holder.txtDate.setText("0000-00-00");

            } else {
                holder.txtDate.setText(data.get(position).getPointDate());

            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtReason;
            TextView txtDate;
            TextView txtPoints;


            public MyViewHolder(View itemView) {
                super(itemView);
                txtReason = itemView.findViewById(R.id.txtReason);
                txtDate = itemView.findViewById(R.id.txtDate);
                txtPoints = itemView.findViewById(R.id.txtPoints);

            }
        }
    }
