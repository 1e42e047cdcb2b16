/*
 * Shows a message history in a RecyclerView, one comment_list_item row per Message. Each row holds
 * the sent date split into date and time, the sender name, and the message details rendered as
 * HTML in a WebView. Taps on a row's card reach the optional ClickListener with the row's adapter
 * position.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.models.Communication.Message;

import java.util.List;

/**
 * Adapter for message history list
 */
public class MessageHistoyListAdapter extends RecyclerView.Adapter<MessageHistoyListAdapter.MyViewHolder> {
    LayoutInflater inflater;
    /**
     * Held by reference; getItemCount and onBindViewHolder both read it, so the caller must notify
     * the adapter after changing it.
     */
    List<Message> messageList;
    /**
     * Null until setClickListener is called; onClick checks it at tap time before forwarding.
     */
    private ClickListener clickListener;
    Activity mContext;

    public MessageHistoyListAdapter(Activity context, List<Message> listData) {
        mContext = context;
        messageList = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MessageHistoyListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.comment_list_item, parent, false);
        return new MessageHistoyListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHistoyListAdapter.MyViewHolder holder, int position) {
        // The part of the sent date before the "T" goes to date_tv and the part after it, if any,
        // goes to time_tv. An empty date clears both.
        if (!messageList.get(position).getSentDate().equals("")) {

            // For example, a value with no "T" splits into a single element, so date_tv gets the
            // whole string and time_tv is cleared.
            String[] dateTime = messageList.get(position).getSentDate().split("T");

            holder.date_tv.setText(dateTime[0]);
            holder.time_tv.setText(dateTime.length > 1 ? dateTime[1] : "");
        } else {
            holder.date_tv.setText("");
            holder.time_tv.setText("");
        }
        holder.rep_name_tv.setText(messageList.get(position).getSenderName());

        // The details are loaded into the WebView as HTML in UTF-8, so markup in them is rendered
        // rather than shown as text.
        holder.comment_detail_tv.loadDataWithBaseURL("", messageList.get(position).getMessageDetails(),
                "text/html", "UTF-8", "");

    }


    @Override
    public int getItemCount() {
        return messageList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout menu_item;
        TextView date_tv;
        TextView time_tv;
        TextView rep_name_tv;
        WebView comment_detail_tv;
        CardView trans_list_item;

        /**
         * The card reports its taps through onClick.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            rep_name_tv = itemView.findViewById(R.id.rep_name_tv);
            comment_detail_tv = itemView.findViewById(R.id.comment_detail_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            trans_list_item = itemView.findViewById(R.id.trans_list_item);
            trans_list_item.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // Dispatches on the tapped view's id; a matched id forwards the tap with the row's
            // current adapter position, which is RecyclerView.NO_POSITION while the row is being
            // removed.
            switch (v.getId()) {

                case R.id.trans_list_item:
                    if (clickListener != null) {
                        clickListener.itemClicked(v, getAdapterPosition());
                    }
                    break;
                case R.id.menu_item:
                    if (clickListener != null) {
                        clickListener.itemClicked(v, getAdapterPosition());
                    }
                    break;


            }
        }
    }

    /**
     * Can be called at any time; rows already shown use the new listener on their next tap because
     * onClick reads the field when tapped.
     */
    public void setClickListener(ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ClickListener {
        public void itemClicked(View view, int position);
    }
}
