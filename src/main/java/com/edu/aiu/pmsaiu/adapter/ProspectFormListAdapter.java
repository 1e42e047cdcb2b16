/*
 * Shows a prospect's forms in a RecyclerView, one form_layout row per Form, with the form date,
 * code and ID. The form code picks the row's colors: code "R" gets an orange border and an orange
 * octagon badge, and any other code gets blue ones. Taps on a row's form area reach the optional
 * ClickListener with the row's adapter position.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.models.form.Form;

import java.util.List;

/**
 * Adapter for prospect forms list
 */
public class ProspectFormListAdapter extends RecyclerView.Adapter<ProspectFormListAdapter.MyViewHolder> {
    LayoutInflater inflater;
    /**
     * Held by reference; the adapter must be notified after the caller changes it.
     */
    List<Form> formList;
    private ClickListener clickListener;
    Activity mContext;

    public ProspectFormListAdapter(Activity context, List<Form> listData) {
        mContext = context;
        formList = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.form_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only the date part before the first "T" is shown. An empty form date clears date_tv.
        if (!formList.get(position).getFormDate().equals("")) {

            // For example, a form date "xTy" shows as "x" in date_tv; the time part is dropped.
            String[] dateTime = formList.get(position).getFormDate().split("T");

            holder.date_tv.setText(dateTime[0]);

        } else {
            holder.date_tv.setText("");
        }
        // The comparison is exact and case-sensitive, so "r" or " R" falls to the blue branch.
        // Both branches set both colors because rows are recycled and would otherwise keep the
        // colors of a form bound earlier.
        if (formList.get(position).getFormCode().equals("R")) {
            holder.form_color_border.setBackgroundColor(mContext.getResources().getColor(R.color.form_orange_color));
            holder.form_code_ll.setBackground(mContext.getResources().getDrawable(R.drawable.octagon_orange));

        } else {
            holder.form_color_border.setBackgroundColor(mContext.getResources().getColor(R.color.form_blue_color));
            holder.form_code_ll.setBackground(mContext.getResources().getDrawable(R.drawable.octagon_blue));
        }
        holder.form_code_tv.setText(formList.get(position).getFormCode());
        holder.form_id.setText(formList.get(position).getFormID());
    }


    @Override
    public int getItemCount() {
        return formList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout form_color_border;
        LinearLayout form_code_ll;
        TextView date_tv;
        TextView form_code_tv;
        TextView form_id;

        CardView trans_list_item;
        LinearLayout form_item_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            form_code_tv = itemView.findViewById(R.id.form_code_tv);
            form_id = itemView.findViewById(R.id.form_id);
            form_color_border = itemView.findViewById(R.id.form_color_border);
            form_code_ll = itemView.findViewById(R.id.form_code_ll);

            form_item_ll = itemView.findViewById(R.id.form_item_ll);


            // Only the form_item_ll area is made clickable, and its id is the one onClick matches.
            form_item_ll.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // Dispatches on the tapped view's id; a matched id passes the row's current adapter
            // position, which is RecyclerView.NO_POSITION while the row is being removed, and a
            // null listener makes the tap do nothing.
            switch (v.getId()) {

                case R.id.form_item_ll:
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
     * onClick reads the listener at tap time, so it can be set or replaced after rows are bound.
     */
    public void setClickListener(ClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ClickListener {
        public void itemClicked(View view, int position);
    }
}
