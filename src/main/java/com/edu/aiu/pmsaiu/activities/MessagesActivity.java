/*
 * Shows the user's message folders (Inbox, Sent, Drafts, Trashed) as a paged list and lets the
 * user open, tag or delete a message, or go to compose. Picking a folder blocks touches on the
 * window, shows the progress bar and asks Controller for that folder. The result arrives over the
 * event bus in response(CommunicationListRes), which gives touches back and builds a fresh
 * adapter. Later pages are fetched straight through Retrofit when the adapter asks for more, and
 * are appended to messagesList. Tag and delete go through Controller.updateMessage;
 * settingPosition and settingAction hold the target row until response(SendMessageRes) applies the
 * change.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.Retrofit.ApiInterface;
import com.edu.aiu.pmsaiu.adapter.UserMessageList2Adapter;
import com.edu.aiu.pmsaiu.adapter.UserMessageListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.interfaces.OnLoadMoreListener;
import com.edu.aiu.pmsaiu.models.Communication.Comm;
import com.edu.aiu.pmsaiu.models.Communication.CommunicationListReq;
import com.edu.aiu.pmsaiu.models.Communication.CommunicationListRes;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateMessageReq;
import com.edu.aiu.pmsaiu.utilities.Constants;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesActivity extends BaseActivity implements View.OnClickListener
                                                ,UserMessageListAdapter.ClickListener
                                                ,UserMessageList2Adapter.ClickListener{
    LinearLayout inbox_ll,sent_ll,draft_ll,trash_ll;
    RecyclerView messages_list_rv;
    Activity mContext;
    UserMessageList2Adapter adapter;
    SharedPreferenceManager app_user_sp;
    List<Comm> messagesList;
    ProgressBar progressBar;
    /**
     * Set to the number of messages shown each time a further page is requested, and back to 0
     * for each new folder list. Once it reaches Constants.TOTAL_MESSAGES_LIMIT, no more pages are
     * requested.
     */
    int offSet = 0;
    /**
     * Row index of the last opened, tagged or deleted message; response(SendMessageRes) changes
     * this row.
     */
    int settingPosition=0;
    /**
     * "Tag" or "Delete" for the pending update request, or null before any;
     * response(SendMessageRes) picks its branch by this value.
     */
    String settingAction;
    //listType ( string ) - For pagination purpose.
    String listType ="Inbox";

    @Override
    protected int getContentView() {
        return R.layout.activity_messages;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        app_user_sp = new SharedPreferenceManager(mContext);

        init();

    }

    /**
     * Binds the folder tabs and toolbar views, then loads Inbox with touches blocked; response()
     * or error() unblocks them.
     */
    private void init() {

        inbox_ll = (LinearLayout) findViewById(R.id.inbox_ll);
        sent_ll = (LinearLayout) findViewById(R.id.sent_ll);
        draft_ll = (LinearLayout) findViewById(R.id.draft_ll);
        trash_ll = (LinearLayout) findViewById(R.id.trash_ll);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        messages_list_rv = (RecyclerView) findViewById(R.id.messages_list_rv);

        // The toolbar image acts as the compose button on this screen; its click opens the compose
        // screen.
        user_image.setImageResource(R.drawable.compose);

        user_image.setOnClickListener(this);
        inbox_ll.setOnClickListener(this);
        sent_ll.setOnClickListener(this);
        draft_ll.setOnClickListener(this);
        trash_ll.setOnClickListener(this);

        back_btn.setOnClickListener(this);

        titleToolBar.setText("Communication");

        disableView();
        Controller.communicationList("Inbox",mContext);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so no second folder tap or row tap
     * can start while a list request is running.
     */
    private void disableView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void enableView() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
    @Override
    public void onClick(View v) {
        // Each folder case marks its tab and blocks touches. It stores listType first, so later
        // page requests ask for the same folder, and then requests the first page.
        switch (v.getId()){

            case R.id.trash_ll:
                selectView(v);
                disableView();
                listType = "Trashed";
                progressBar.setVisibility(View.VISIBLE);
                Controller.communicationList("Trashed",mContext);
                break;
            case R.id.inbox_ll:
                selectView(v);
                progressBar.setVisibility(View.VISIBLE);
                listType = "Inbox";
                disableView();
                Controller.communicationList("Inbox",mContext);
                break;
            case R.id.sent_ll:
                selectView(v);
                disableView();
                listType = "Sent";
                progressBar.setVisibility(View.VISIBLE);
                Controller.communicationList("Sent",mContext);
                break;
            case R.id.draft_ll:
                selectView(v);
                disableView();
                listType = "Drafts";
                progressBar.setVisibility(View.VISIBLE);
                Controller.communicationList("Drafts",mContext);
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.user_image:
                Navigate.goToMessageComposeActivity(mContext);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress bar shows, that is while a list, tag or delete
        // request is pending.
        if (progressBar.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * Expects every child of the tab's parent to be a LinearLayout whose third child (index 2) is
     * the selection marker. Any other child type makes the cast fail. It hides every marker, then
     * shows the tapped tab's marker.
     */
    private void selectView(View v) {
        LinearLayout root_ll = (LinearLayout) v.getParent();
        for (int i = 0; i < root_ll.getChildCount(); i++) {
            LinearLayout child_ll = (LinearLayout) root_ll.getChildAt(i);
            child_ll.getChildAt(2).setVisibility(View.INVISIBLE);
        }

        LinearLayout child_ll = (LinearLayout) v;
        child_ll.getChildAt(2).setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void response(CommunicationListRes res) {
        enableView();
        progressBar.setVisibility(View.INVISIBLE);
        // Touches and the progress bar are restored whatever the code is; a non-zero code leaves
        // the previous list and adapter on screen.
        if (res.getMyAppResult().getCode() == 0) {
            messagesList=res.getMyCommuncationList();
            // A new folder list pages from its start again.
            offSet = 0;
            // A new adapter is built for each folder response, so the old load-more listener and
            // its paging state are dropped along with it.
            messages_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new UserMessageList2Adapter(messages_list_rv,mContext,res.getMyCommuncationList());
            messages_list_rv.setAdapter(adapter);
            adapter.setClickListener(this);

            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The null entry is the loading row the adapter shows at the end; every path
                    // below that finishes paging removes it again.
                    if (offSet < Constants.TOTAL_MESSAGES_LIMIT){
                        messagesList.add(null);
                        adapter.notifyItemInserted(messagesList.size() - 1);
                        // The loading row is not counted. With 50 messages shown it is 50.
                        offSet = adapter.getItemCount() - 1;
                        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                        CommunicationListReq loadMoreReq = new CommunicationListReq();
                        loadMoreReq.setAuthKey("YOUR_AUTH_KEY");
                        loadMoreReq.setAuthToken(app_user_sp.getString("auth_token"));
                        loadMoreReq.setOffset(String.valueOf(offSet));
                        loadMoreReq.setListType(listType);
                        // Asks for a page of Constants.MESSAGES_LIMIT messages from offSet in the
                        // current listType folder.
                        loadMoreReq.setLimit(String.valueOf(Constants.MESSAGES_LIMIT));
                        Call<CommunicationListRes> call = apiService.getCommunicationData(loadMoreReq);
                        // A folder loaded meanwhile has replaced this list and its loading row.
                        final List<Comm> pagedList = messagesList;
                        call.enqueue(new Callback<CommunicationListRes>() {
                            @Override
                            public void onResponse(Call<CommunicationListRes> call, Response<CommunicationListRes> responseLoadMore) {
                                // A reference check: only a later response(CommunicationListRes)
                                // assigns a new list, so a page that arrives after a folder change
                                // is dropped.
                                if (pagedList != messagesList) return;
                                if(responseLoadMore.body() != null) {
                                    if (responseLoadMore.body().getMyAppResult().getCode() == 0) {
                                        //remove the null loading item
                                        messagesList.remove(messagesList.size() - 1);
                                        adapter.notifyItemRemoved(messagesList.size());
                                        //  Add the information in the RecyclerView
                                        for (int i = 0; i < responseLoadMore.body().getMyCommuncationList().size(); i++) {
                                            messagesList.add(responseLoadMore.body().getMyCommuncationList().get(i));
                                        }
                                        adapter.notifyDataSetChanged();
                                        // setLoaded re-arms the adapter so that scrolling to the
                                        // end can call onLoadMore again.
                                        adapter.setLoaded();
                                    } else if (responseLoadMore.body().getMyAppResult().getCode() == 101) {
                                        // Code 101 goes to the token-expired flow; the loading row
                                        // is left in place.
                                        Navigate.tokenExpire(mContext);
                                    } else {
                                        Utility.toastShort(mContext, responseLoadMore.body().getMyAppResult().getMessage());
                                        hideLoadProgressBar();
                                    }
                                }else{
                                    hideLoadProgressBar();
                                }
                            }
                            @Override
                            public void onFailure(Call<CommunicationListRes> call, Throwable t) {
                                if (pagedList != messagesList) return;
                                Utility.toastShort(mContext, t.getMessage());
                                hideLoadProgressBar();
                            }
                        });
                    }
                    else{
                        // No loading row was added on this path, so only the cap is stored and the
                        // user is told nothing more will load.
                        offSet = Constants.TOTAL_MESSAGES_LIMIT;
                        Utility.toastLong(mContext,"No more data available");
                    }
                }
            });
        }
    }

    /**
     * Removes the last list entry, which must be the null loading row that onLoadMore added, and
     * re-arms paging. Calling it when that row is not last would drop a real message.
     */
    private void hideLoadProgressBar() {
        messagesList.remove(messagesList.size() - 1);
        adapter.notifyItemRemoved(messagesList.size());
        adapter.notifyDataSetChanged();
        adapter.setLoaded();
    }

    @Override
    public void itemClicked(View v, int position) {
        // Positions at or past the list size are ignored, so a stale tap after the list shrank
        // does nothing.
        if(position<messagesList.size()) {
            switch (v.getId()) {
                case R.id.list_item:
                    if(position!=-1) {
                        settingPosition = position;
                        Navigate.goToMessageDetailsActivity(mContext, messagesList.get(position).getMessageID(), messagesList.get(position).getReceiverAiuUserID(), messagesList.get(position).getSubject());
                        //update read flag and show this by change color
                        messagesList.get(settingPosition).setStatus(true);
                        adapter.notifyItemChanged(settingPosition);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.is_tag:
                    // Tag and delete only send the request here; the list changes in
                    // response(SendMessageRes) once the server reports code 0.
                    UpdateMessageReq updateTag = new UpdateMessageReq();
                    updateTag.setMessageID(messagesList.get(position).getMessageID());
                    updateTag.setSettings("Tag");
                    settingPosition = position;
                    settingAction = "Tag";
                    progressBar.setVisibility(View.VISIBLE);
                            Controller.updateMessage(updateTag, mContext);
                    break;
                case R.id.delete_msg:
                    UpdateMessageReq deleteMessageReq = new UpdateMessageReq();
                    deleteMessageReq.setMessageID(messagesList.get(position).getMessageID());
                    deleteMessageReq.setSettings("Delete");
                    settingPosition = position;
                    settingAction = "Delete";
                    progressBar.setVisibility(View.VISIBLE);
                            Controller.updateMessage(deleteMessageReq, mContext);
                    break;
            }
        }
    }

    @Subscribe
    public void response(SendMessageRes res){
        progressBar.setVisibility(View.INVISIBLE);
        if (res != null) {
            // A non-zero code leaves the list untouched; only the progress bar is hidden.
            if(res.getMyAppResult().getCode() != 0) {
                //error occurred
            }else{
                    if (settingAction != null && settingAction.equals("Tag")) {
                        // Your View becomes Tagged
                        if (messagesList.get(settingPosition).isTagged()) {
                            messagesList.get(settingPosition).setTagged(false);
                        } else {
                            messagesList.get(settingPosition).setTagged(true);
                        }
                        adapter.notifyItemChanged(settingPosition);
                    } else if (settingAction != null && settingAction.equals("Delete")) {
                        // Removing settingPosition shifts every later row up by one;
                        // notifyDataSetChanged then rebinds all rows.
                        messagesList.remove(settingPosition);
                        adapter.notifyItemRemoved(settingPosition);
                        adapter.notifyDataSetChanged();
                        Utility.toastShort(mContext, "Message Deleted");
                    }
            }
        }
    }
    /**
     * A failed request gives touches and Back to the user again, as a list response does.
     */
    @Subscribe
    public void error(Throwable error) {
        hideDialog();
        enableView();
        progressBar.setVisibility(View.INVISIBLE);
    }
}
