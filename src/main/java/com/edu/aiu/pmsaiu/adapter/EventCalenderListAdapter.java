/*
 * Binds a list of ProspectStats records to event_list_item rows in a RecyclerView, showing each
 * record's start date, calendar ID and subject. Taps on a row's card are handed, with the row's
 * adapter position, to the optional ClickListener registered through setClickListener; with no
 * listener set, taps are ignored.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.models.propect.ProspectStats;

import java.util.List;

/**
 * Adapter for calendar events list
 */
public class EventCalenderListAdapter extends RecyclerView.Adapter<EventCalenderListAdapter.MyViewHolder> {
    LayoutInflater inflater;
    /**
     * Held by reference; the RecyclerView only picks up changes to it after the caller notifies
     * the adapter.
     */
    List<ProspectStats> prospectList;
    /**
     * Null until setClickListener is called; read at tap time, so it can be set or replaced after
     * rows exist.
     */
    private EventCalenderListAdapter.ClickListener clickListener;
    Activity mContext;

    public EventCalenderListAdapter(Activity context, List<ProspectStats> listData) {
        mContext = context;
        prospectList = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public EventCalenderListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.event_list_item, parent, false);
        return new EventCalenderListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Start dates look like "<date>T<time>", and only the part before the first "T" is shown.
        // An empty start date clears the date text.
        if (!prospectList.get(position).getStartDate().equals("")) {

            String[] dateTime = prospectList.get(position).getStartDate().split("T");

            holder.date_tv.setText(dateTime[0]);

        } else {
            holder.date_tv.setText("");
        }
        // Concatenating with an empty string turns the ID into text, so setText receives a string
        // whatever the ID's type.
        holder.prospect_id_tv.setText("" + prospectList.get(position).getUserCalenderID());



        holder.subject_tv.setText(prospectList.get(position).getSubject());


    }


    @Override
    public int getItemCount() {
        return prospectList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date_tv;
        TextView prospect_id_tv;

        TextView subject_tv;
        CardView list_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_time_tv);
            prospect_id_tv = itemView.findViewById(R.id.prospect_id_tv);

            subject_tv = itemView.findViewById(R.id.subject_tv);
            list_item = itemView.findViewById(R.id.list_item);

            // Only the card is clickable, and its id is the one onClick matches.
            list_item.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.list_item:
                    if (clickListener != null) {
                        // getAdapterPosition reads the row's current position at tap time, which
                        // is RecyclerView.NO_POSITION while the row is being removed.
                        clickListener.itemClicked(v, getAdapterPosition());
                    }
                    break;


            }
        }
    }

    public void setClickListener(EventCalenderListAdapter.ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ClickListener {
        public void itemClicked(View view, int position);
    }
}
