/*
 * Shows one conversation with the receiver id from the extra "receiver_message_id" and keeps it
 * current by polling. The history request fills chatListHistory, then reports the ids of every
 * received line with Controller.updateChatIds. onResume starts a five-second timer whose finish
 * asks for unread lines. The unread handler appends a batch only while isUnReadUpdated is set,
 * reports those ids, clears the flag and restarts the timer. A reply from updateChatIds reopens
 * the flag, asks for unread lines and restarts the timer. A sent message is added locally only
 * after SaveChatRes returns code 0, rebuilt from the request kept in saveChatReq.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.adapter.ChatListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.Communication.ChatMessage;
import com.edu.aiu.pmsaiu.models.Communication.GetChatHistoryRes;
import com.edu.aiu.pmsaiu.models.Communication.GetUnReadChatRes;
import com.edu.aiu.pmsaiu.models.Communication.SaveChatReq;
import com.edu.aiu.pmsaiu.models.Communication.SaveChatRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateChatIdsRes;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    ListView chat_list_view;
    Activity mContext;

    EditText new_message_et;
    Button send_message_button;
    ProgressBar progressBar, progressBarButton;
    ChatListAdapter adapter;
    List<ChatMessage> chatListHistory;
    /**
     * Stays null when the extra is missing; sendMessage then refuses to send, and no history is
     * requested.
     */
    String receiverID;
    SaveChatReq saveChatReq;
    SharedPreferenceManager app_user_sp;
    /**
     * Gate for appending unread messages. It is cleared after a batch is appended and set again
     * when updateChatIds returns code 0 or a request fails.
     */
    boolean isUnReadUpdated = true;


    @Override
    protected int getContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        app_user_sp = new SharedPreferenceManager(mContext);
        init();
        // History is only asked for when the receiver id is present in the extras.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("receiver_message_id") != null) {
            receiverID = getIntent().getStringExtra("receiver_message_id");
            Controller.getChatHistory(receiverID, mContext);
            titleToolBar.setText("Rep Id " + receiverID);

        }
    }

    private void init() {
        chat_list_view = findViewById(R.id.chat_list_view);
        progressBar = findViewById(R.id.progressBar);
        progressBarButton = findViewById(R.id.progressBarButton);
        new_message_et = findViewById(R.id.new_message_et);
        send_message_button = findViewById(R.id.send_message_button);

        // An empty conversation until the history loads, so unread and sent lines can always be
        // added.
        chatListHistory = new ArrayList<>();
        adapter = new ChatListAdapter(mContext, chatListHistory);
        chat_list_view.setAdapter(adapter);

        send_message_button.setOnClickListener(this);
        new_message_et.addTextChangedListener(this);
        back_btn.setOnClickListener(this);
        user_image.setVisibility(View.INVISIBLE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_message_button:
                sendMessage();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    @Subscribe
    protected void onResume() {
        super.onResume();
        countDownMethod();
    }

    /**
     * The one pending poll timer, replaced each time countDownMethod runs.
     */
    CountDownTimer cdt;
    // polls for unread messages after five seconds
    private void countDownMethod() {
        // Runs for 5000 ms and ignores the ticks; only onFinish does work. The unread and
        // updateChatIds handlers each start it again, so the pending timer is cancelled first:
        // overlapping polls would append the same unread line twice.
        if (cdt != null) cdt.cancel();
        cdt = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Controller.getUnReadChat(receiverID, mContext);
            }
        };
        cdt.start();
    }


    @Subscribe
    public void response(GetChatHistoryRes res) {
        // The loading bar is hidden whatever the result code is.
        progressBar.setVisibility(View.INVISIBLE);
        // On code 0 the history replaces the empty conversation from init. The unread and
        // SaveChatRes handlers add to it afterwards.
        if (res.getMyAppResult().getCode() == 0) {
            chatListHistory = res.getMyChatMessageList();
            adapter = new ChatListAdapter(mContext, chatListHistory);
            chat_list_view.setAdapter(adapter);
            // Scrolls to the newest line, the last one in the list.
            chat_list_view.setSelection(chat_list_view.getAdapter().getCount() - 1);
        }
        // The ids of every line in the reply are joined with commas, even when the code is not 0:
        // lines with ids 11, 12 and 13 give "11,12,13", and an empty list gives "".
        String chatIDs = "";
        for (int i = 0; i < res.getMyChatMessageList().size(); i++) {
            if (i != res.getMyChatMessageList().size() - 1)
                chatIDs = chatIDs + res.getMyChatMessageList().get(i).getProspectRepID() + ",";
            else
                chatIDs = chatIDs + res.getMyChatMessageList().get(i).getProspectRepID();

        }
        Controller.updateChatIds(chatIDs, mContext);
    }

    @Subscribe
    public void response(GetUnReadChatRes res) {
        // Nothing is added unless the code is 0, the batch has lines and the gate is open; a batch
        // that arrives while the gate is closed is not appended by this call.
        if (res.getMyAppResult().getCode() == 0 && res.getMyChatMessageList().size() > 0) {
            String chatIDs = "";
            if (isUnReadUpdated == true) {
                for (int i = 0; i < res.getMyChatMessageList().size(); i++) {
                    chatListHistory.add(res.getMyChatMessageList().get(i));
                    if (i != res.getMyChatMessageList().size() - 1)
                        chatIDs = chatIDs + res.getMyChatMessageList().get(i).getProspectRepID() + ",";
                    else
                        chatIDs = chatIDs + res.getMyChatMessageList().get(i).getProspectRepID();

                }
                // The ids are reported before the gate closes; it stays closed until
                // updateChatIdsRes sees code 0 or a request fails.
                Controller.updateChatIds(chatIDs, mContext);
                adapter.notifyDataSetChanged();
                isUnReadUpdated = false;
            }
        }
        // The timer is restarted on every reply, whether or not anything was appended.
        countDownMethod();
    }

    @Subscribe
    public void updateChatIdsRes(UpdateChatIdsRes updateChatIdsRes) {
        // Besides reopening the gate on code 0, this asks for unread lines at once and restarts
        // the timer, so unread requests come both from here and from the timer.
        if (updateChatIdsRes.getMyAppResult().getCode() == 0)
            isUnReadUpdated = true;
        Controller.getUnReadChat(receiverID, mContext);
        countDownMethod();
    }


    @Subscribe
    public void error(Throwable error) {
        // A failed updateChatIds must not stop later unread lines from showing.
        isUnReadUpdated = true;
        // Restores the loading bar, send button and dialog that any pending request may have
        // changed.
        progressBar.setVisibility(View.INVISIBLE);
        progressBarButton.setVisibility(View.GONE);
        send_message_button.setVisibility(View.VISIBLE);
        hideDialog();
    }

    private void sendMessage() {
        // The button is enabled only while the text box has characters (see onTextChanged), so
        // empty messages are not sent.
        if (send_message_button.isEnabled() && receiverID != null) {
            saveChatReq = new SaveChatReq();
            saveChatReq.setMessage(new_message_et.getText().toString());
            // The receiver and sender types are fixed codes sent with every message.
            saveChatReq.setReceiverType("0");
            saveChatReq.setSenderType("1");
            saveChatReq.setReceiverID(receiverID);
            Controller.saveChat(saveChatReq, mContext);
            // Clearing the box right away also disables the button through onTextChanged; the text
            // survives in saveChatReq so the reply handler can rebuild the line.
            new_message_et.setText("");
            // A small progress bar replaces the button until SaveChatRes or an error arrives.
            progressBarButton.setVisibility(View.VISIBLE);
            send_message_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text enables the button at full opacity; an empty box disables it and fades it to
        // 0.2.
        if (s.length() > 0) {
            send_message_button.setEnabled(true);
            send_message_button.setAlpha(1);
        } else {
            send_message_button.setEnabled(false);
            send_message_button.setAlpha((float) 0.2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Subscribe
    public void response(SaveChatRes res) {
        // The button comes back whatever the result code is, so a failed send can be retried.
        progressBarButton.setVisibility(View.GONE);
        send_message_button.setVisibility(View.VISIBLE);
        // On code 0 the last request is turned into a local line, with the sender id read from the
        // "user_id" shared preference.
        if (res.getMyAppResult().getCode() == 0 && saveChatReq != null) {
            ChatMessage newMessage = new ChatMessage();
            newMessage.setMessageBody(saveChatReq.getMessage());
            newMessage.setReceiverID(saveChatReq.getReceiverID());
            newMessage.setSenderType(saveChatReq.getSenderType());
            newMessage.setReceiverType(saveChatReq.getReceiverType());
            newMessage.setSenderID(app_user_sp.getString("user_id"));
            chatListHistory.add(newMessage);
            adapter.notifyDataSetChanged();
            chat_list_view.setSelection(chat_list_view.getAdapter().getCount() - 1);
        }
    }
}
