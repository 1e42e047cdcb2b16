/*
 * Shows prospects as cards in a RecyclerView, and a null entry in the list becomes a loading row
 * with a spinning progress bar. The constructor adds a scroll listener that calls the load-more
 * listener once the last visible row is within ten rows of the end. It then blocks further
 * requests until the caller calls setLoaded. Each bind shades rows found in the shared selected
 * list, picks a phone number and a status colour, and loads a country flag from assets. Taps and
 * long presses are passed to the outside click listeners with the position stored in the row's
 * tags at bind time.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.interfaces.OnLoadMoreListener;
import com.edu.aiu.pmsaiu.models.propect.Prospect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProspectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mContext;
    public List<Prospect> prospectList;
    LayoutInflater inflater;
    /**
     * The constructor replaces this list with the caller's own list, so changes made to either
     * side are seen by the other. Row shading tests membership with contains(), which uses
     * Prospect.equals().
     */
    public List<Prospect> selected_prospectList = new ArrayList<>();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * visibleThreshold is how many rows short of the end the last visible row may be before more
     * data is requested.
     */
    private int lastVisibleItem, totalItemCount, visibleThreshold = 10;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set to true as soon as a load-more request fires, and cleared only by setLoaded(). While it
     * is true, scrolling triggers no further request.
     */
    private boolean isLoading;
    private ClickListener clickListener;
    private LongClickListener longClickListener;
    /**
     * The highest position animated so far by setAnimation. It starts at -1 so that position 0
     * qualifies for the first animation.
     */
    private int lastPosition = -1;
    /**
     * Overwritten on every bind, so it holds the position of the most recent bind, not of the most
     * recent tap.
     */
    int clickItemPosition = 0;

    public ProspectListAdapter(RecyclerView recyclerView, Activity context, List<Prospect> listData, List<Prospect> selected_listData) {

        mContext = context;
        prospectList = listData;
        selected_prospectList = selected_listData;
        inflater = LayoutInflater.from(context);



        // The RecyclerView must already have a LinearLayoutManager (or a subclass) when the
        // adapter is built. Another manager type fails the cast, and a missing one makes
        // onScrolled throw on the first scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // With 50 items, a last visible position of 40 gives 50 <= 40 + 10, so a load
                // fires; a last visible position of 39 gives 50 > 49, so nothing happens.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // The flag is set even when no listener is registered, so later listeners get
                    // no call until setLoaded() runs.
                    isLoading = true;
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so a caller shows the spinner by adding null to the
        // list and hides it by removing that null.
        return prospectList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder stays null only for a view type other than the two that getItemViewType
        // returns.
        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.prospect_list_item2, parent, false);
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

            // The background is set in both branches because holders are recycled and may still
            // carry the colour of an earlier row.
            if (selected_prospectList.contains(prospectList.get(i))) {
                ((MyViewHolder) holder).pros_list_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
            } else {
                ((MyViewHolder) holder).pros_list_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            clickItemPosition = i;
            Prospect prospect = prospectList.get(i);
            final MyViewHolder mHolder = (MyViewHolder) holder;
            mHolder.status_tv.setText(prospectList.get(i).getStatus());
            mHolder.person_name_tv.setText(prospectList.get(i).getFull_name());
            mHolder.date_tv.setText(prospectList.get(i).getAssign_date());

            prospectList.get(i).getPhones();

            // The displayed number is the first non-null, non-empty one among work, home and cell
            // phone, and "N/A" is shown when all are missing or empty.
            if (prospectList.get(i).getWork_phone() != null && !prospectList.get(i).getWork_phone().equals("")) {
                mHolder.person_phone_tv.setText(prospectList.get(i).getWork_phone());
            } else if (prospectList.get(i).getHome_phone() != null && !prospectList.get(i).getHome_phone().equals("") ) {
                mHolder.person_phone_tv.setText(prospectList.get(i).getHome_phone());
            } else if (prospectList.get(i).getCell_Phone() != null && !prospectList.get(i).getCell_Phone().equals("")) {
                mHolder.person_phone_tv.setText(prospectList.get(i).getCell_Phone());
            } else if (prospectList.get(i).getWork_phone() != null && !prospectList.get(i).getWork_phone().equals("")) {
                mHolder.person_phone_tv.setText(prospectList.get(i).getWork_phone());
            }
            else {
                mHolder.person_phone_tv.setText("N/A");
            }

            mHolder.person_email_tv.setText(prospectList.get(i).getEmail());
            // Both tags store the bound position, and onClick and onLongClick read it back from
            // there. Binding refreshes the tags each time a recycled holder shows a new row.
            mHolder.menu_item.setTag(i);
            mHolder.phone_item_lv_ll.setTag(i);

            // Text is white by default, and only "Open" switches it to black. Any status not
            // listed, such as "Pending", falls to the last branch and is shown as "No Status" with
            // the no_status colour, the same as a null status.
            if (prospectList.get(i).getStatus() != null) {

                mHolder.status_tv.setTextColor(mContext.getResources().getColor(R.color.white));

                if (prospectList.get(i).getStatus().equals("Hot")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.hot_status));
                } else if (prospectList.get(i).getStatus().equals("Open")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.open_status));
                    mHolder.status_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                } else if (prospectList.get(i).getStatus().equals("Terminated")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.terminated_status));
                } else if (prospectList.get(i).getStatus().equals("Enrolled")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.enrolled_status));
                } else if (prospectList.get(i).getStatus().equals("Enrolling")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.enrolling_status));
                } else if (prospectList.get(i).getStatus().equals("Not Able To Contact")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.not_able_status));
                } else if (prospectList.get(i).getStatus().equals("Unattended")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.unattended_status));
                } else if (prospectList.get(i).getStatus().equals("Responded")) {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.responded_status));
                } else {
                    mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.no_status));
                    mHolder.status_tv.setText("No Status");
                    mHolder.status_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                mHolder.status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.no_status));
                mHolder.status_tv.setText("No Status");
                mHolder.status_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            try {
                // The flag is loaded from assets at "48/" + country + ".png", so country "US"
                // reads "48/US.png" and a null country reads "48/null.png". If the file is
                // missing, the trace is printed and the row shows no flag.
                InputStream ims = mContext.getAssets().open("48/" + prospectList.get(i).getCountry() + ".png");
                Drawable d = Drawable.createFromStream(ims, null);
                // The stream is closed before the drawable is set, once decoding has finished
                // reading it.
                ims.close();
                mHolder.flag_iv.setImageDrawable(d);
            } catch (IOException ex) {
                ex.printStackTrace();
                mHolder.flag_iv.setImageDrawable(null);
            }

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing instead of throwing.
        return prospectList == null ? 0 : prospectList.size();
    }

    /**
     * The caller must call this after each load has finished (successfully or not); otherwise the
     * scroll listener never requests data again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * The holder registers itself as the click handler for the card, the menu area and the phone
     * area, and as the long-click handler for the card only.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        TextView date_tv;
        TextView person_name_tv;
        TextView status_tv;
        TextView person_phone_tv;
        TextView person_email_tv;
        ImageView flag_iv;
        CardView pros_list_item;
        LinearLayout menu_item;
        LinearLayout phone_item_lv_ll;

        public MyViewHolder(View itemView) {

            super(itemView);

            date_tv = (TextView) itemView.findViewById(R.id.date_tv);
            person_name_tv = (TextView) itemView.findViewById(R.id.person_name_tv);
            status_tv = (TextView) itemView.findViewById(R.id.status_tv);
            person_phone_tv = (TextView) itemView.findViewById(R.id.person_phone_tv);
            person_email_tv = (TextView) itemView.findViewById(R.id.person_email_tv);
            flag_iv = (ImageView) itemView.findViewById(R.id.flag_iv);
            pros_list_item = (CardView) itemView.findViewById(R.id.pros_list_item);
            menu_item = (LinearLayout) itemView.findViewById(R.id.menu_item);
            phone_item_lv_ll = (LinearLayout) itemView.findViewById(R.id.phone_item_lv_ll);

            pros_list_item.setOnClickListener(this);
            pros_list_item.setOnLongClickListener(this);
            menu_item.setOnClickListener(this);
            phone_item_lv_ll.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int pos;
            // The listener can tell which part was tapped from the view's id. The card case reads
            // menu_item's tag, which bind sets to the same position as phone_item_lv_ll's tag.
            switch (v.getId()) {

                case R.id.phone_item_lv_ll:

                    if (clickListener != null) {
                        // The tag holds a boxed Integer, and the cast unboxes it back to the
                        // position set in onBindViewHolder.
                        pos = (int) phone_item_lv_ll.getTag();
                        clickListener.itemClicked(v, pos);

                    }
                    break;

                case R.id.menu_item:

                    if (clickListener != null) {
                        pos = (int) menu_item.getTag();
                        clickListener.itemClicked(v, pos);

                    }
                    break;

                case R.id.pros_list_item:

                    if (clickListener != null) {
                        pos = (int) menu_item.getTag();
                        clickListener.itemClicked(v, pos);

                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {

            if (longClickListener != null) {
                int pos = (int) menu_item.getTag();
                longClickListener.itemLongClicked(v, pos);
            }
            // Returning true marks the long press as handled, so Android does not also deliver a
            // click for it, even when no listener is set.
            return true;
        }
    }

    /**
     * Holder for the loading row. The item_loading layout must contain a ProgressBar with id
     * progressBar1.
     */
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

    public void setLongClickListener(LongClickListener itemLongClickListener) {
        this.longClickListener = itemLongClickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    public interface LongClickListener {
        void itemLongClicked(View view, int position);
    }

    /**
     * A row is animated only when its position is greater than any animated before, so scrolling
     * back up does not replay the slide. For example, after rows 0 to 5 have slid in, binding row
     * 3 again does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
