/*
 * Shows a fixed list of messages, one card per message, with no paging or loading rows. Binding
 * shows the sent date with its "T" replaced by a space, plus the sender and subject. Tapping a
 * card passes the view and the holder's adapter position to the registered ClickListener.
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
import com.edu.aiu.pmsaiu.models.Communication.Comm;

import java.util.List;

public class UserMessageListAdapter extends RecyclerView.Adapter<UserMessageListAdapter.MyViewHolder> {

    Activity mContext;
    List<Comm> messageList;
    LayoutInflater inflater;
    private ClickListener clickListener;

    /**
     * listData must not be null, because getItemCount() calls size() on it directly.
     */
    public UserMessageListAdapter(Activity context, List<Comm> listData) {

        mContext = context;
        messageList = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row its layout parameters and
        // leaves attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.message_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // getSentDate() must not be null here, or equals() throws. An empty date clears the text.
        // Otherwise the pieces before and after the first "T" are joined with a space, and a date
        // without a time is shown alone.
        if (!messageList.get(position).getSentDate().equals("")) {
            String[] dateTime = messageList.get(position).getSentDate().split("T");
            holder.date_time_tv.setText(dateTime.length > 1 ? dateTime[0] + " " + dateTime[1] : dateTime[0]);
        } else {
            holder.date_time_tv.setText("");
        }
        holder.rep_name_tv.setText(messageList.get(position).getSenderName());
        holder.subject_tv.setText(messageList.get(position).getSubject());
    }

    @Override
    public int getItemCount() {
        // This adapter has no null guard, so the list passed to the constructor must stay
        // non-null.
        return messageList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView date_time_tv, rep_name_tv, subject_tv;
        CardView list_item;
        LinearLayout menu_item;
        WebView comment_detail_tv;

        public MyViewHolder(View itemView) {

            super(itemView);
            date_time_tv = (TextView) itemView.findViewById(R.id.date_time_tv);
            rep_name_tv = (TextView) itemView.findViewById(R.id.rep_name_tv);
            subject_tv = (TextView) itemView.findViewById(R.id.subject_tv);
            list_item = (CardView) itemView.findViewById(R.id.list_item);
            // Only the card gets a listener, so only taps on the card reach onClick.
            list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.list_item:
                    // The listener gets getAdapterPosition() unchecked. It can be -1
                    // (RecyclerView.NO_POSITION) while the holder is not tied to current data, so
                    // the receiver has to allow for that.
                    if (clickListener != null)
                        clickListener.itemClicked(v, getAdapterPosition());
                    break;

                case R.id.menu_item:
                    if (clickListener != null)
                        clickListener.itemClicked(v, getAdapterPosition());
                    break;
            }
        }

    }

    public void setClickListener(ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
    /**
     * Receives the tapped view and its adapter position.
     */
    public interface ClickListener {
        void itemClicked(View view, int position);
    }

}
