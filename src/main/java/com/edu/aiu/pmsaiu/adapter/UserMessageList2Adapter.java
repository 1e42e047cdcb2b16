/*
 * Lists a user's messages in a RecyclerView, and null entries appear as loading rows. The
 * constructor adds a scroll listener that asks the load-more listener for more data when the last
 * visible row is within ten rows of the end. No further request is made until the caller calls
 * setLoaded. Each bind formats the sent date and sets the star icon and subject weight from the
 * message's flags, and it hides the delete and star icons for messages whose id is 0. Taps on the
 * card or either icon go to one ClickListener with the holder's current adapter position.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.interfaces.OnLoadMoreListener;
import com.edu.aiu.pmsaiu.models.Communication.Comm;

import java.util.List;

public class UserMessageList2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mContext;
    List<Comm> messageList;
    LayoutInflater inflater;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * visibleThreshold is how many rows short of the end the last visible row may be before the
     * next page is requested.
     */
    private int lastVisibleItem, totalItemCount, visibleThreshold = 10;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set to true when a request fires and cleared only by setLoaded(), so a single scroll gesture
     * cannot trigger repeated loads.
     */
    private boolean isLoading;
    private ClickListener clickListener;
    private int lastPosition = -1;

    public UserMessageList2Adapter(RecyclerView recyclerView,Activity context, List<Comm> listData) {

        mContext = context;
        messageList = listData;
        inflater = LayoutInflater.from(context);

        // The RecyclerView needs a LinearLayoutManager before construction; another type fails the
        // cast, and none at all makes onScrolled throw.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // For example, with 30 items and a last visible position of 20, 30 <= 30 holds and
                // a load fires; at position 19 it does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is shown as a loading row; the caller adds or removes that null to show or
        // hide the spinner.
        return messageList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.message_list_item, parent, false);
            holder = new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder instanceof MyViewHolder) {

            Comm message = messageList.get(i);
            final MyViewHolder mHolder = (MyViewHolder) holder;

            // The sent date is split on "T", and the date and time pieces are shown, joined by a
            // space; a date without a time is shown alone. A null or empty date clears the text.
            if (messageList.get(i).getSentDate() != null && !messageList.get(i).getSentDate().equals("")) {

                String[] dateTime = messageList.get(i).getSentDate().split("T");
                mHolder.date_time_tv.setText(dateTime.length > 1 ? dateTime[0] + " " + dateTime[1] : dateTime[0]);
            } else {
                mHolder.date_time_tv.setText("");
            }
            mHolder.rep_name_tv.setText(messageList.get(i).getSenderName());
            mHolder.subject_tv.setText(messageList.get(i).getSubject());

            // A tagged message shows the golden star and any other the gray one. Both branches set
            // the icon because holders are recycled.
            if(messageList.get(i).isTagged()){
                mHolder.is_tag.setImageResource(R.drawable.star_golden);
            }
            else {
                mHolder.is_tag.setImageResource(R.drawable.star_gray);
            }

            // A true status gives a normal subject and a false one a bold subject.
            if(messageList.get(i).isStatus()){
                mHolder.subject_tv.setTypeface(null, Typeface.NORMAL);
            }
            else {
                mHolder.subject_tv.setTypeface(null, Typeface.BOLD);
            }

            // A message id of 0 hides the delete and star icons. INVISIBLE keeps their space in
            // the layout, so the row keeps the same width and alignment.
            if(messageList.get(i).getMessageID() == 0){
                mHolder.delete_msg.setVisibility(View.INVISIBLE);
                mHolder.is_tag.setVisibility(View.INVISIBLE);
            }
            else {
                mHolder.delete_msg.setVisibility(View.VISIBLE);
                mHolder.is_tag.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * The caller must call this once a page has loaded so that later scrolling can request the
     * next one.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * The card and both icons share this one handler, and the receiver tells them apart by view
     * id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView date_time_tv, rep_name_tv, subject_tv;
        CardView list_item;
        ImageView delete_msg,is_tag;

        public MyViewHolder(View itemView) {

            super(itemView);
            date_time_tv = (TextView) itemView.findViewById(R.id.date_time_tv);
            rep_name_tv = (TextView) itemView.findViewById(R.id.rep_name_tv);
            subject_tv = (TextView) itemView.findViewById(R.id.subject_tv);
            list_item = (CardView) itemView.findViewById(R.id.list_item);
            delete_msg = (ImageView) itemView.findViewById(R.id.delete_msg);
            is_tag = (ImageView) itemView.findViewById(R.id.is_tag);

            list_item.setOnClickListener(this);
            delete_msg.setOnClickListener(this);
            is_tag.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.list_item:
                    if (clickListener != null) {

                        // getAdapterPosition() returns -1 (NO_POSITION) while the holder is not
                        // tied to the current data, for example during a pending layout after a
                        // change. The position of the last bind may then name another message, so
                        // the tap is ignored.
                        if(getAdapterPosition() != RecyclerView.NO_POSITION){
                            clickListener.itemClicked(v, getAdapterPosition());
                        }

                    }
                    break;

                case R.id.is_tag:
                    if (clickListener != null) {

                        // The NO_POSITION check works as in the card case and keeps a stale tap
                        // from acting on the wrong message.
                        if(getAdapterPosition() != RecyclerView.NO_POSITION){
                            clickListener.itemClicked(v, getAdapterPosition());
                        }
                    }
                    break;

                case R.id.delete_msg:

                    if (clickListener != null) {

                        // The delete tap also passes only a current position, so the receiver
                        // never gets -1.
                        if(getAdapterPosition() != RecyclerView.NO_POSITION){
                            clickListener.itemClicked(v, getAdapterPosition());
                        }
                    }
                    break;
            }
        }

    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    public void setClickListener(ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
    /**
     * The tapped view is passed so the receiver can decide by its id whether the card, the star or
     * the delete icon was pressed.
     */
    public interface ClickListener {
        void itemClicked(View view, int position);
    }

}
