/*
 * Shows the comments on a prospect in a RecyclerView, one comment_list_item row per Comment. Each
 * row holds the added date split into date and time, the representative's name, and the comment
 * text rendered as HTML in a WebView. Taps on a row's card reach the optional ClickListener with
 * the row's adapter position.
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
import com.edu.aiu.pmsaiu.models.comment.Comment;

import java.util.List;

/**
 * Adapter for prospect comments list
 */
public class ProspectCommentListAdapter extends RecyclerView.Adapter<ProspectCommentListAdapter.MyViewHolder> {
    LayoutInflater inflater;
    /**
     * Held by reference; the adapter must be notified after the caller changes it.
     */
    List<Comment> commentList;
    /**
     * Null until setClickListener is called; onClick checks it before forwarding a tap.
     */
    private ClickListener clickListener;
    Activity mContext;

    public ProspectCommentListAdapter(Activity context, List<Comment> listData) {
        mContext = context;
        commentList = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ProspectCommentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.comment_list_item, parent, false);
        return new ProspectCommentListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProspectCommentListAdapter.MyViewHolder holder, int position) {
        // An empty added date skips the date and time fields, leaving their current text on this
        // row.
        if (!commentList.get(position).getDate_added().equals("")) {

            // Expects a "T" between date and time: "xTy" splits into "x" for date_tv and "y" for
            // time_tv.
            String[] dateTime = commentList.get(position).getDate_added().split("T");

            holder.date_tv.setText(dateTime[0]);
            holder.time_tv.setText(dateTime[1]);
        }
        holder.rep_name_tv.setText(commentList.get(position).getRep_name());

        // The comment text is loaded as UTF-8 HTML, so its markup is rendered rather than shown
        // literally.
        holder.comment_detail_tv.loadDataWithBaseURL("", commentList.get(position).getComments(),
                "text/html", "UTF-8", "");

    }


    @Override
    public int getItemCount() {
        return commentList.size();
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

            // Dispatches on the tapped view's id; a matched id passes the row's current adapter
            // position, which is RecyclerView.NO_POSITION while the row is being removed.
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

    public void setClickListener(ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ClickListener {
        public void itemClicked(View view, int position);
    }
}
