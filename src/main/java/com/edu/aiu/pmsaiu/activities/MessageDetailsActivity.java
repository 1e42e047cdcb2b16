/*
 * Shows one message thread and lets the user reply to it. The intent supplies the parent message
 * id, an optional receiver id and the subject. A non-zero id is marked read through
 * Controller.updateMessage, and then the thread is requested with Controller.messageDetail.
 * Results arrive as EventBus events: MessageDetailRes fills the RecyclerView, and a SendMessageRes
 * after a reply inserts the sent text as a new first row. The replying flag links the reply button
 * click to its response.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.adapter.MessageHistoyListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.Communication.Message;
import com.edu.aiu.pmsaiu.models.Communication.MessageDetailRes;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageReq;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateMessageReq;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView message_history_list;
    EditText subject_tv, add_comment_et;
    Button reply_btn;
    Activity mContext;
    MessageHistoyListAdapter adapter;


    SharedPreferenceManager ap_user_sp;
    List<Message> historyList;

    /**
     * Stays 0 when the intent has no message_id. A value of 0 skips the read update but is still
     * passed to messageDetail and used in replies.
     */
    int parentMessageId = 0;
    /**
     * Used as the reply receiver unless the intent carries receiver_message_id.
     */
    String receiverMessageId = "88888";
    /**
     * Set while a reply is sent. The "Read" update is answered with a SendMessageRes too, and only a
     * reply's answer adds a row.
     */
    boolean replying = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_details;
    }
    String message_subject;
    private void init() {
        message_history_list = findViewById(R.id.message_history_list);
        subject_tv = findViewById(R.id.subject_tv);
        add_comment_et = findViewById(R.id.add_comment_et);
        reply_btn = findViewById(R.id.reply_btn);

        titleToolBar.setText("Details");
        user_image.setVisibility(View.INVISIBLE);

        back_btn.setOnClickListener(this);
        reply_btn.setOnClickListener(this);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = MessageDetailsActivity.this;
        ap_user_sp = new SharedPreferenceManager(mContext);
        init();
        // Without extras no request is made, no dialog is shown and the list stays empty.
        if (getIntent().getExtras() != null) {
            showDialog("Please wait...");
            parentMessageId = getIntent().getIntExtra("message_id",0);
            // opening the message marks it as read through the api
            if(parentMessageId != 0){
                UpdateMessageReq updateReq = new UpdateMessageReq();
                updateReq.setMessageID(parentMessageId);
                updateReq.setSettings("Read");
                Controller.updateMessage(updateReq,mContext);
            }

            if(getIntent().getStringExtra("receiver_message_id") != null){
                receiverMessageId = getIntent().getStringExtra("receiver_message_id");
            }
            message_subject = getIntent().getStringExtra("message_subject");
            subject_tv.setText(message_subject);
            Controller.messageDetail(parentMessageId, mContext);
        }
    }

    @Subscribe
    public void response(MessageDetailRes res) {
        hideDialog();
        // An empty list leaves any existing list and adapter untouched. A non-empty one replaces
        // both, and historyList becomes the list that later replies are inserted into.
        if (res.getMyCommuncationList().size() > 0) {
            historyList = res.getMyCommuncationList();
            adapter = new MessageHistoyListAdapter(mContext, res.getMyCommuncationList());
            message_history_list.setLayoutManager(new LinearLayoutManager(mContext));
            message_history_list.setAdapter(adapter);
        }
    }

    @Subscribe
    public void error(Throwable error) {
        hideDialog();
    }

    @Subscribe
    public void sendMessageResponse(SendMessageRes response) {
        if (!replying) {
            return;
        }
        // Cleared on any reply response, successful or not, so a later response to the Read update
        // is ignored.
        replying = false;
        hideDialog();
        if (response.getMyAppResult().getCode() == 0) {
            Message message = new Message();
            message.setMessageID(parentMessageId);
            // The row is built from the text still in the field; clearing the field before this
            // line would add an empty row.
            message.setMessageDetails(add_comment_et.getText().toString().trim());
            message.setSenderName(ap_user_sp.getString("user_fname")+" "+ap_user_sp.getString("user_lname"));
            message.setSentDate(Utility.getCurrentTime());
            // historyList is null when no non-empty thread has loaded, so a new list is started
            // for the first reply.
            if(historyList != null) {
                historyList.add(0, message);
            }else {
                historyList = new ArrayList<>();
                historyList.add(0,message);

            }
            // adapter is null in that same case and is created here. Otherwise the shared
            // historyList already holds the new row and only needs a refresh.
            if (adapter == null) {
                adapter = new MessageHistoyListAdapter(mContext, historyList);
                message_history_list.setLayoutManager(new LinearLayoutManager(mContext));
                message_history_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            add_comment_et.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // Every back exit, including the toolbar back button, returns RESULT_OK with an empty
        // intent.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.reply_btn:
                // An empty or whitespace-only field is refused.
                if(add_comment_et.getText().toString().trim().equals("")){
                    Utility.toastLong(mContext,"Please type your message!");
                }else {
                    SendMessageReq req = new SendMessageReq();
                    req.setMessageID(parentMessageId);
                    req.setBody(add_comment_et.getText().toString().trim());
                    req.setRecieverAiuUserID(receiverMessageId);
                    req.setSubject(message_subject);
                    showDialog("Please wait...");
                    // Set before the request so sendMessageResponse accepts the matching
                    // SendMessageRes.
                    replying = true;
                    Utility.hideSoftKeyboard(mContext);
                    Controller.sendMessage(req,mContext);
                }
                break;
        }
    }
}
