/*
 * Lists chat alerts in a RecyclerView, reusing the event_list_item layout. The alert date goes in
 * the date field, the sender ID in the ID field and the message body in the subject field. Unread
 * alerts are shown in bold and read ones in normal weight. Taps on a row's card reach the optional
 * ClickListener with the row's adapter position.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.models.Communication.ChatAlert;

import java.util.List;

/**
 * Adapter for chat notifications list
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {
    LayoutInflater inflater;
    List<ChatAlert> chatList;
    private NotificationListAdapter.ClickListener clickListener;
    Activity mContext;

    public NotificationListAdapter(Activity context, List<ChatAlert> listData) {
        mContext = context;
        chatList = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public NotificationListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The event list row layout is reused, so the holder looks up the same view ids as the
        // calendar event list.
        View view = inflater.inflate(R.layout.event_list_item, parent, false);
        return new NotificationListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only the date part before the first "T" is shown. An empty date clears the text.
        if (!chatList.get(position).getMessegeDate().equals("")) {

            String[] dateTime = chatList.get(position).getMessegeDate().split("T");

            holder.date_tv.setText(dateTime[0]);

        } else {
            holder.date_tv.setText("");
        }if(!chatList.get(position).getIsRead()){
            holder.subject_tv.setTypeface(null,Typeface.NORMAL);
        }
        // Concatenating with an empty string turns the sender ID into text whatever its type.
        holder.prospect_id_tv.setText("" + chatList.get(position).getSenderID());



        holder.subject_tv.setText(chatList.get(position).getMessegeBody());
        // Both branches set the typeface because rows are recycled; without the else branch a read
        // alert could keep the bold style of an unread alert bound earlier to the same row.
        if(!chatList.get(position).getIsRead()){
            holder.subject_tv.setTypeface(null,Typeface.BOLD);
        }else {
            holder.subject_tv.setTypeface(null,Typeface.NORMAL);
        }

    }


    @Override
    public int getItemCount() {
        return chatList.size();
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

            // Only the card is clickable; a null listener makes taps do nothing.
            list_item.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.list_item:
                    if (clickListener != null) {
                        clickListener.itemClicked(v, getAdapterPosition());
                    }
                    break;


            }
        }
    }

    /**
     * onClick reads the listener at tap time, so it can be set after rows are bound.
     */
    public void setClickListener(NotificationListAdapter.ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ClickListener {
        public void itemClicked(View view, int position);
    }
}
