/*
 * Shows each member record from a lookup as a row of member ID, school ID and school name. Tapping
 * a row opens RegistrationActivity with that row's member ID. The adapter stores the list
 * reference it is given, so it and the activity's userInfo are the same list object.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.youtubeplayer.R;
import com.lornevik.youtubeplayer.register.RegistrationActivity;

import java.util.ArrayList;

public class MemberIdAdapter extends RecyclerView.Adapter<MemberIdAdapter.MyViewHolder> {
    ArrayList<MemberModel> userData = new ArrayList<>();
    Context context;

    public MemberIdAdapter(Context context, ArrayList<MemberModel> userData) {
        this.context = context;
        this.userData = userData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_id_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.memberid.setText("Member Id : "+userData.get(position).getMemberId());
        holder.schoolid.setText("School Id : "+userData.get(position).getSchoolId());
        // A null or empty school name is shown as "OPEN", and any other value is shown as given.
        if(userData.get(position).getTCurrentSchoolName()!=null&&!userData.get(position).getTCurrentSchoolName().equals(""))
        {
            holder.SchoolName.setText("School Name : "+userData.get(position).getTCurrentSchoolName());
        }
        else
        {
            holder.SchoolName.setText("School Name : OPEN");
        }
        // The listener uses the position passed at bind time and sends that row's member ID under
        // the "memberid" extra key. The receiving screen has to read it under that exact key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RegistrationActivity.class);
                i.putExtra("memberid",userData.get(position).getMemberId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder looks up these views once from member_id_item, not on every bind.
         */
        TextView memberid, pass, schoolid,SchoolName;

        public MyViewHolder(View itemView) {
            super(itemView);
            memberid = (TextView) itemView.findViewById(R.id.memberid);
            pass = (TextView) itemView.findViewById(R.id.pass);
            schoolid = (TextView) itemView.findViewById(R.id.schoolid);
            SchoolName  = (TextView) itemView.findViewById(R.id.SchoolName);
        }
    }
}
