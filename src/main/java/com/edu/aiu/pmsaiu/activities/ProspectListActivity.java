/*
 * Shows a server-fed list of prospects, with paging, filtering, switching between lists, per-row
 * actions and a multi-select mode for sending one email to many prospects. onViewReady asks
 * Controller for the first page, and the Subscribe method response() rebuilds the adapter from
 * each full reply. response() also installs a load-more listener that fetches further pages
 * straight through Retrofit and appends them to prospectList. The filter and list-picker screens
 * report back through onActivityResult, which reloads with filterRequest or request; filterApplied
 * decides which one refresh and paging use. Long press starts an ActionMode whose selection lives
 * in multiselect_list and reaches the adapter through refreshAdapter.
 */
package com.edu.aiu.pmsaiu.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.Retrofit.ApiInterface;
import com.edu.aiu.pmsaiu.adapter.ProspectListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.interfaces.OnLoadMoreListener;
import com.edu.aiu.pmsaiu.models.propect.Prospect;
import com.edu.aiu.pmsaiu.models.propect.ProspectFilter;
import com.edu.aiu.pmsaiu.models.propect.ProspectListReq;
import com.edu.aiu.pmsaiu.models.propect.ProspectListRes;
import com.edu.aiu.pmsaiu.utilities.CircleTransformation;
import com.edu.aiu.pmsaiu.utilities.Constants;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the adapter's click and long-click callbacks, pull-to-refresh and the select-all
 * checkbox, all wired to this one instance in init and in response().
 */
public class ProspectListActivity extends BaseActivity implements View.OnClickListener,
        ProspectListAdapter.ClickListener, SwipeRefreshLayout.OnRefreshListener, ProspectListAdapter.LongClickListener, CompoundButton.OnCheckedChangeListener {
    LinearLayout sort_filter_ll, prospect_list_ll, select_all_ll;
    RecyclerView prospect_lv;
    Activity mContext;
    ProspectListAdapter adapter;
    SwipeRefreshLayout swipeContainer;
    /**
     * Plain list request reused by every unfiltered reload; its list code follows listCode, and
     * its offset and limit are set once in onViewReady.
     */
    ProspectListReq request = new ProspectListReq();
    /**
     * Holds the fields copied from the filter screen and is reused, with offset and limit
     * overwritten, for filtered refreshes and filtered paging.
     */
    ProspectListReq filterRequest = new ProspectListReq();
    /**
     * Chooses which request onRefresh and the load-more listener send.
     */
    boolean filterApplied = false;
    ProspectFilter filter;
    /**
     * prospectList is the list the adapter renders; each non-empty full reply replaces it, and
     * while a page loads its last element is a null placeholder.
     */
    List<Prospect> prospectList, prospectFilterList;
    RecyclerView.ItemAnimator itemAnimator;
    /**
     * offSet is the number of prospects already shown and is sent as the offset of the next page.
     */
    int offSet = 0, filterOffSet = 0;
    /**
     * Page size for load-more and for filtered refresh; the first request asks for 10 instead.
     */
    int prospectListLimit = 50;
    SharedPreferenceManager app_user_sp;
    Snackbar snackbar;
    /**
     * Empty until the intent or the list picker sets it; response() compares it with "TSL" and
     * "NRL" to pick the title.
     */
    String listCode = "";
    String prospectTitle = "Prospects";
    TextView prospect_title_tv;
    /**
     * True while the ActionMode is active; while it is true, any row tap toggles selection instead
     * of running its normal action.
     */
    boolean isMultiSelect = false;
    /**
     * Replaced by a new list rather than cleared in several places, so refreshAdapter has to run
     * afterwards to give the adapter the current reference.
     */
    List<Prospect> multiselect_list = new ArrayList<>();
    /**
     * Null whenever no ActionMode is running; multi_select and itemLongClicked test it.
     */
    ActionMode mActionMode;
    Menu context_menu;
    CheckBox select_all_chk_box;
    boolean isFromMail = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_prospect_list;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // mContext and app_user_sp have to be set before init, which reads the stored user name
        // and photo URL through them.
        mContext = this;
        app_user_sp = new SharedPreferenceManager(this);
        init();

        // The list code may come in the "prospect_list_code" extra; without it, the first request
        // goes out with no list code set here.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("prospect_list_code") != null) {
                listCode = getIntent().getStringExtra("prospect_list_code");
                request.setListCode(listCode);
                if (listCode.equals("TSL"))
                    prospect_title_tv.setText("Enrolled");
            }
        }
        // First page: offset 0 and limit 10. The Subscribe methods response() and error() handle
        // the reply and close this dialog.
        showDialog("Fetching...");
        request.setOffset(String.valueOf(offSet));
        request.setProspectLimit("10");
        Controller.getProspectList(request, mContext);


    }

    /**
     * Binds the views and listeners; titleToolBar, user_image, back_btn and toolbar are not
     * declared in this class.
     */
    public void init() {
        sort_filter_ll = (LinearLayout) findViewById(R.id.sort_filter_ll);
        prospect_list_ll = (LinearLayout) findViewById(R.id.prospect_list_ll);
        select_all_ll = (LinearLayout) findViewById(R.id.select_all_ll);
        prospect_lv = (RecyclerView) findViewById(R.id.prospect_lv);
        prospect_title_tv = (TextView) findViewById(R.id.prospect_title_tv);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        select_all_chk_box = (CheckBox) findViewById(R.id.select_all_chk_box);
        titleToolBar.setText(app_user_sp.getString("user_fname") + " " + app_user_sp.getString("user_lname"));
        // The photo is loaded with a circular crop only when a URL is stored; the image view is
        // hidden on the next line either way.
        if (!app_user_sp.getString("user_photo_url").equals("")) {
            Picasso.with(mContext).load(app_user_sp.getString("user_photo_url"))
                    .transform(new CircleTransformation()).into(user_image);
        }
        user_image.setVisibility(View.INVISIBLE);
        back_btn.setOnClickListener(this);
        sort_filter_ll.setOnClickListener(this);
        prospect_list_ll.setOnClickListener(this);
        swipeContainer.setOnRefreshListener(this);
        select_all_chk_box.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prospect_list_ll:
                Navigate.goToSelectProspectActivity(listCode, mContext);
                break;
            case R.id.sort_filter_ll:
                // Clears the multi-select flag before leaving for the filter screen; an ActionMode
                // still showing is not finished here.
                isMultiSelect = false;
                Navigate.goToFilterActivity(listCode, mContext);
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Handles each full list reply: first load, refresh, filter, list change and filter clear. The
     * spinner and the dialog are stopped first, so they also close when the reply is empty.
     */
    @Subscribe
    public void response(ProspectListRes response) {
        swipeContainer.setRefreshing(false);
        hideDialog();
        if (response.getMyProspectsList() != null && response.getMyProspectsList().size() > 0) {
            // Title by list code: "TSL" shows Enrolled, "NRL" shows Enrolling, and any other code
            // shows the title chosen in the list picker.
            if (listCode.equals("TSL"))
                prospect_title_tv.setText("Enrolled");
            else if (listCode.equals("NRL"))
                prospect_title_tv.setText("Enrolling");
            else
                prospect_title_tv.setText(prospectTitle);
            prospectList = response.getMyProspectsList();
            // A new list pages from its start again.
            offSet = 0;
            // A new layout manager and a new adapter are made on every reply, so scroll position
            // and the adapter's loading state start over; the current selection list is passed in.
            prospect_lv.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ProspectListAdapter(prospect_lv, mContext, prospectList, multiselect_list);
            prospect_lv.setAdapter(adapter);
            adapter.setClickListener(this);
            adapter.setLongClickListener(this);

            // The adapter calls this when more rows are wanted; paging continues until offSet
            // reaches Constants.PROSPECT_LIMIT.
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (offSet < Constants.PROSPECT_LIMIT) {
                        // Appends a null placeholder for the page being loaded; the success path
                        // and hideLoadProgressBar both remove the last element to take it away.
                        prospectList.add(null);
                        adapter.notifyItemInserted(prospectList.size() - 1);
                        // The offset is the number of prospects shown, the placeholder not
                        // counted.
                        offSet = adapter.getItemCount() - 1;
                        ApiInterface apiService =
                                ApiClient.getClient().create(ApiInterface.class);
                        // A filtered list pages with the same filterRequest, so its offset and
                        // limit are overwritten here; an unfiltered list gets a fresh request each
                        // time.
                        ProspectListReq loadMoreReq = filterApplied ? filterRequest : new ProspectListReq();
                        // Auth fields are filled here because this call goes straight through
                        // Retrofit instead of Controller.
                        loadMoreReq.setAuthKey("YOUR_AUTH_KEY");
                        loadMoreReq.setAuthToken(app_user_sp.getString("auth_token"));
                        loadMoreReq.setOffset(String.valueOf(offSet));
                        loadMoreReq.setProspectLimit(String.valueOf(prospectListLimit));
                        loadMoreReq.setListCode(listCode);
                        // The reply comes to the callback below, not to response(), so it is
                        // appended to the list instead of replacing it.
                        Call<ProspectListRes> call = apiService.prospectList(loadMoreReq);
                        // A list loaded meanwhile has replaced this one and its placeholder.
                        final List<Prospect> pagedList = prospectList;
                        call.enqueue(new Callback<ProspectListRes>() {
                            @Override
                            public void onResponse(Call<ProspectListRes> call, final Response<ProspectListRes> responseLoadMore) {
                                // Reference comparison: if response() has swapped in a new list,
                                // the reply is dropped, so it cannot remove a row from, or append
                                // to, the new list.
                                if (pagedList != prospectList) return;
                                if (prospectList != null && responseLoadMore.body() != null) {
                                    // Result code 0 removes the placeholder, appends the page, and
                                    // calls setLoaded so the adapter can ask for the next page.
                                    if (responseLoadMore.body().getMyAppResult().getCode() == 0) {
                                        prospectList.remove(prospectList.size() - 1);
                                        adapter.notifyItemRemoved((prospectList.size()));
                                        // The page is appended, and setLoaded called, only while
                                        // the list still has rows after the placeholder is
                                        // removed.
                                        if (prospectList.size() != 0) {
                                            for (int i = 0; i < responseLoadMore.body().getMyProspectsList().size(); i++) {
                                                prospectList.add(responseLoadMore.body().getMyProspectsList().get(i));
                                            }
                                            adapter.notifyDataSetChanged();
                                            adapter.setLoaded();
                                        }
                                    } else if (responseLoadMore.body().getMyAppResult().getCode() == 101) {
                                        Navigate.tokenExpire(mContext);
                                    } else {
                                        Utility.toastShort(mContext, responseLoadMore.body().getMyAppResult().getMessage());
                                        hideLoadProgressBar();
                                    }
                                } else {
                                    hideLoadProgressBar();
                                }
                            }

                            @Override
                            public void onFailure(Call<ProspectListRes> call, Throwable t) {
                                // Same stale-list check as onResponse, then the error message is
                                // shown and the placeholder removed.
                                if (pagedList != prospectList) return;
                                Utility.toastShort(mContext, t.getMessage());
                                hideLoadProgressBar();
                            }
                        });

                    } else {
                        // Holds offSet at the limit, so each later scroll only shows the toast
                        // until a new full reply resets offSet to 0.
                        offSet = Constants.PROSPECT_LIMIT;
                        Utility.toastLong(mContext, "No more data available");
                    }

                }
            });
            prospect_lv.setScrollY(2);
        } else {
            // An empty or missing list clears the old rows and detaches the adapter, so nothing
            // stale stays on screen.
            Utility.toastLong(mContext, "No new record found");
            if (prospectList != null)
                prospectList.clear();
            prospect_lv.setAdapter(null);
        }

    }

    @Override
    public void itemClicked(View v, int position) {

        // In multi-select mode, a tap on any part of a row toggles that row.
        if (isMultiSelect) {
            multi_select(position);
        } else {
            switch (v.getId()) {
                case R.id.menu_item:
                    // A position of -1 is skipped in every branch, so a tap on a row that is no
                    // longer bound does nothing.
                    if (position != -1) {
                        showPopUpMenu(v, position);
                    }
                    break;
                case R.id.pros_list_item:
                    if (position == -1 || prospectList.size() <= 0)
                        break;
                    Navigate.goToDetailActivity(mContext, prospectList.get(position));
                    break;
                case R.id.phone_item_lv_ll:
                    // The number is the first non-empty one, checked in the order work, home,
                    // cell.
                    String phone = "";
                    if (position != -1) {
                        if (prospectList.get(position).getWork_phone() != null && !prospectList.get(position).getWork_phone().equals("")) {
                            phone = prospectList.get(position).getWork_phone();
                        } else if (prospectList.get(position).getHome_phone() != null && !prospectList.get(position).getHome_phone().equals("")) {
                            phone = prospectList.get(position).getHome_phone();
                        } else if (prospectList.get(position).getCell_Phone() != null && !prospectList.get(position).getCell_Phone().equals("")) {
                            phone = prospectList.get(position).getCell_Phone();
                        } else if (prospectList.get(position).getWork_phone() != null && !prospectList.get(position).getWork_phone().equals("")) {
                            phone = prospectList.get(position).getWork_phone();
                        }
                    }
                    // With no number found, the tap does nothing.
                    if (!phone.isEmpty()) {
                        // If call permission is granted then just make a call to provided number
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Utility.dialingDialogBox(mContext, "" + phone);
                        } else {
                            // This path only asks for the permission; onRequestPermissionsResult
                            // takes no action on the answer, so the user has to tap again to call.
                            Utility.requestCallPermission(mContext);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed filter sets filterApplied even without extras, and then filterRequest is
        // sent as it stands.
        if (requestCode == Constants.FILTER_ACTIVITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                filterApplied = true;
                if (data.getExtras() != null) {
                    filter = new ProspectFilter();
                    // The parcelable from the filter screen is copied field by field into
                    // filterRequest.
                    filter = data.getParcelableExtra("prospect_filter");
                    filterRequest.setAgeFrom(filter.getAgeFrom());
                    filterRequest.setAgeTo(filter.getAgeTo());
                    filterRequest.setAgeFrom(filter.getAgeFrom());
                    filterRequest.setFirstName(filter.getFirstName());
                    filterRequest.setLastName(filter.getLastName());
                    filterRequest.setLanguage(filter.getLanguage());
                    filterRequest.setEmail(filter.getEmail());
                    filterRequest.setProdID(filter.getProdID());
                    filterRequest.setCountry(filter.getCountry());
                    filterRequest.setCity(filter.getCity());
                    filterRequest.setMajor(filter.getMajor());
                    filterRequest.setDateFrom(filter.getDateFrom());
                    filterRequest.setDateTo(filter.getDateTo());
                    filterRequest.setDegree(filter.getDegree());
                    filterRequest.setPhone(filter.getPhone());
                    filterRequest.setState(filter.getState());
                    filterRequest.setStatus(filter.getStatus());
                    // The list code comes from the filter; the snackbar's edit link stamps the
                    // current listCode on the filter before reopening the filter screen.
                    filterRequest.setListCode(filter.getListCode());
                    filterRequest.setSortBy(filter.getSortBy());
                    // Resets the offset so filtered results start from the first row.
                    filterRequest.setOffset(String.valueOf(0));
                }
                showDialog("Fetching...");
                Controller.getProspectList(filterRequest, mContext);
                // myCustomSnackbar reads filter, which has been set by this point when extras were
                // present.
                myCustomSnackbar();
            }
        } else if (requestCode == Constants.SELECT_PROSPECT_ACTIVITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Reloads only when a different list was picked; picking the same list again
                    // keeps the current rows and filter.
                    if (!listCode.equals(data.getExtras().getString("prospect_list_code"))) {
                        // The filter and its snackbar belonged to the old list, so both are
                        // dropped before the plain request is sent.
                        filterApplied = false;
                        if (snackbar != null)
                            snackbar.dismiss();
                        showDialog("Fetching...");
                        listCode = data.getExtras().getString("prospect_list_code");
                        prospectTitle = data.getExtras().getString("prospect_title");
                        request.setListCode(listCode);
                        prospect_title_tv.setText(prospectTitle);
                        Controller.getProspectList(request, mContext);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only CALL_CODE is matched, and none of its branches acts on the result.
        switch (requestCode) {
            case Constants.CALL_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                } else {

                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the per-row menu; pos is captured and the click handler reads prospectList at that
     * index when an item is chosen.
     */
    public void showPopUpMenu(View view, final int pos) {
        // Set up Popup Menu
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.prospect_popup_menu, popup.getMenu());

        // For an "Enrolled" prospect, the items at positions 1, 2 and 3 of prospect_popup_menu are
        // hidden; a null status shows every item.
        if (prospectList.get(pos).getStatus() != null) {
            if (prospectList.get(pos).getStatus().equals("Enrolled")) {
                popup.getMenu().getItem(1).setVisible(false);
                popup.getMenu().getItem(2).setVisible(false);
                popup.getMenu().getItem(3).setVisible(false);
            }
        }

        // Set Click Item
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each item opens another screen for the prospect at pos; true is returned for
                // every item, including unmatched ones.
                switch (item.getItemId()) {
                    case R.id.send_message:
                        Navigate.goToSendEmailActivity(mContext, String.valueOf(prospectList.get(pos).getProspect_id()));
                        break;
                    case R.id.change_status:
                        Navigate.goToChangeStatusActivity(mContext, prospectList.get(pos).getProdID(),
                                prospectList.get(pos).getFull_name());
                        break;
                    case R.id.add_comment:
                        Navigate.goToAddCommentActivity(mContext, prospectList.get(pos).getProspect_id());
                        break;
                    case R.id.view_details:
                        Navigate.goToDetailActivity(mContext, prospectList.get(pos));
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        popup.show(); // Showing PopUp Menu
    }


    /**
     * Builds an indefinite snackbar over the list showing the filter summary, with edit and clear
     * links. A new snackbar is made on each call, and the field keeps the latest one for later
     * dismissal.
     */
    private void myCustomSnackbar() {
        LinearLayout.LayoutParams objLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        snackbar = Snackbar.make(prospect_lv, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The default text is hidden and the padding removed, so the inflated custom_snack_bar
        // view fills the bar.
        layout.setPadding(0, 0, 0, 0);
        TextView snackText = (TextView) layout.findViewById(R.id.snackbar_text);
        snackText.setVisibility(View.INVISIBLE);
        View snackView = mContext.getLayoutInflater().inflate(R.layout.custome_snack_bar, null);
        TextView filter_count_tv = (TextView) snackView.findViewById(R.id.filter_count_tv);
        // Example: a filter count of 2 with sort text "Name" reads "2 filter apply  & Sort By:
        // Name"; without a sort, only the count part is shown.
        if (filter.getSortBy() != null && !filter.getSortBy().equals("")) {
            filter_count_tv.setText(filter.getFilterCount() + " filter apply  & Sort By:" + " " + filter.getSortByText());
        } else {
            filter_count_tv.setText(filter.getFilterCount() + " filter apply" + " ");
        }
        filter_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stamps the current list code on the filter so the filter screen opens for the
                // list on screen.
                filter.setListCode(listCode);
                Navigate.goToFilterActivity(mContext, filter);
            }
        });

        TextView clear_tv = (TextView) snackView.findViewById(R.id.txtClear);
        clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing reloads the plain request for the current list and stops paging with
                // filterRequest.
                request.setListCode(listCode);
                showDialog("Please wait...");
                Controller.getProspectList(request, mContext);
                filterApplied = false;
                snackbar.dismiss();
            }
        });
        layout.addView(snackView, objLayoutParams);
        snackbar.show();
    }

    /**
     * Removes the paging placeholder and re-arms load-more; it expects the last element of
     * prospectList to be that placeholder.
     */
    private void hideLoadProgressBar() {
        prospectList.remove(prospectList.size() - 1);
        adapter.notifyItemRemoved(prospectList.size());
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
    }

    /**
     * Pull-to-refresh: a filtered list restarts at offset 0 with the page size of 50, and an
     * unfiltered one resends request as it is, with offset 0 and limit 10. response() stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        // Your code to refresh the list here.
        if (filterApplied) {
            filterRequest.setOffset(String.valueOf(0));
            filterRequest.setProspectLimit(String.valueOf(prospectListLimit));
            Controller.getProspectList(filterRequest, mContext);
        } else {
            Controller.getProspectList(request, mContext);
        }
    }

    /**
     * Plays item_layout_animation on the rows: the controller is set, the adapter is notified so
     * rows are laid out again, and the animation is scheduled for that layout. The view must
     * already have an adapter.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.item_layout_animation);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * For an error posted to the bus, this only closes the progress dialog.
     */
    @Subscribe
    public void error(Throwable error) {
        hideDialog();
    }

    @Override
    public void itemLongClicked(View v, int position) {

        // Enrolled prospects cannot start multi-select or be toggled; a null status is treated
        // like any other status that is not Enrolled.
        if (prospectList.get(position).getStatus() != null) {
            if (prospectList.get(position).getStatus().equals("Enrolled")) {
                // enrolled prospects cannot be multi-selected
            } else {
                // The first long press starts the ActionMode with an empty selection, shows the
                // select-all row and hides the toolbar, and then toggles the pressed row.
                if (!isMultiSelect) {
                    multiselect_list = new ArrayList<Prospect>();

                    isMultiSelect = true;
                    select_all_ll.setVisibility(View.VISIBLE);

                    if (mActionMode == null) {
                        mActionMode = startActionMode(mActionModeCallback);
                        toolbar.setVisibility(View.GONE);
                    }
                }
                multi_select(position);
            }
        } else {
            if (!isMultiSelect) {
                multiselect_list = new ArrayList<Prospect>();

                isMultiSelect = true;
                select_all_ll.setVisibility(View.VISIBLE);

                if (mActionMode == null) {
                    mActionMode = startActionMode(mActionModeCallback);
                    toolbar.setVisibility(View.GONE);
                }
            }
            multi_select(position);
        }
    }

    /**
     * Toggles one row with contains and remove, so matching depends on Prospect's equals, then
     * updates the title and redraws. Example: 1 selected gives "1 Prospect", 3 give "3 Prospects",
     * and 0 gives an empty title. Nothing happens while no ActionMode is running.
     */
    public void multi_select(int position) {
        if (mActionMode != null) {
            if (multiselect_list.contains(prospectList.get(position)))
                multiselect_list.remove(prospectList.get(position));
            else
                multiselect_list.add(prospectList.get(position));

            if (multiselect_list.size() > 0) {
                if (multiselect_list.size() > 1)
                    mActionMode.setTitle("" + multiselect_list.size() + " Prospects");
                else
                    mActionMode.setTitle("" + multiselect_list.size() + " Prospect");
            } else {
                mActionMode.setTitle("");
            }

            refreshAdapter();
        }
    }

    //for multi select option
    public void refreshAdapter() {
        adapter.selected_prospectList = multiselect_list;
        adapter.prospectList = prospectList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Drives the contextual bar for multi-select: it inflates menu_multi_select, sends one email
     * to every selected prospect, and resets all selection state when the bar closes.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_multi_select, menu);
            context_menu = menu;
            return true;
        }

        // the following method is called each time
        // the action mode is shown. Always called after
        // onCreateActionMode, but may be called multiple
        // times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Example: selected ids 4, 7 and 9 are joined as "4,7,9" with no trailing comma. True
            // is returned for this item even when nothing is selected.
            switch (item.getItemId()) {
                case R.id.action_send_email:
                {
                    if (isMultiSelect) {
                        if (multiselect_list.size() > 0) {
                            String idsList = "";
                            for (int i = 0; i < multiselect_list.size(); i++) {
                                if (i == (multiselect_list.size() - 1))
                                    idsList += "" + multiselect_list.get(i).getProspect_id();
                                else
                                    idsList += "" + multiselect_list.get(i).getProspect_id() + ",";
                            }
                            Navigate.goToSendEmailActivity(mContext, idsList);
                        }
                    }
                }

                return true;

            }
            return false;
        }

        // called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mActionMode = null;
            isMultiSelect = false;
            multiselect_list = new ArrayList<Prospect>();
            refreshAdapter();
            toolbar.setVisibility(View.VISIBLE);
            select_all_ll.setVisibility(View.GONE);
            select_all_chk_box.setChecked(false);
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box acts only in multi-select mode; unchecking always calls through, and
        // selectAllOrUnSelect tests the mode again.
        if (isChecked) {
            if (isMultiSelect) {
                selectAllOrUnSelect();
            }
        } else {
            selectAllOrUnSelect();
        }

    }

    /**
     * Select-all copies every row of prospectList, Enrolled ones included, into a new selection;
     * unselect-all swaps in an empty list titled "0 Prospect". Both refresh the adapter.
     */
    private void selectAllOrUnSelect() {
        if (select_all_chk_box.isChecked()) {
            if (isMultiSelect) {
                multiselect_list = new ArrayList<Prospect>();
                for (int i = 0; i < prospectList.size(); i++) {
                    multiselect_list.add(prospectList.get(i));
                }
                if (multiselect_list.size() > 0) {
                    if (multiselect_list.size() > 1)
                        mActionMode.setTitle("" + multiselect_list.size() + " Prospects");
                    else
                        mActionMode.setTitle("" + multiselect_list.size() + " Prospect");
                } else {
                    mActionMode.setTitle("");
                }

                refreshAdapter();
            }
        } else {
            if (isMultiSelect) {
                multiselect_list = new ArrayList<Prospect>();
                mActionMode.setTitle("" + multiselect_list.size() + " Prospect");
                refreshAdapter();
            }
        }
    }

}
