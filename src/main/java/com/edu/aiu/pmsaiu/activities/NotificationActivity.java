/*
 * Shows the user's chat alerts in a list and polls the server for them about every five seconds.
 * onViewReady requests alerts at once and starts a timer. Each finished timer requests again, and
 * each response, whatever its code, starts the next timer. onResume also restarts the timer.
 * Tapping an alert opens the chat with that alert's sender.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.adapter.NotificationListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.Communication.ChatAlert;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertRes;
import com.edu.aiu.pmsaiu.utilities.Navigate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotificationActivity extends BaseActivity implements View.OnClickListener
        , NotificationListAdapter.ClickListener{
    ProgressBar progressBar;
    RecyclerView list_rv;
    Activity mContext;
    NotificationListAdapter adapter;
    /**
     * Alerts from the latest successful response; itemClicked indexes into it by row position.
     */
    List<ChatAlert> notificationList;
    @Override
    protected int getContentView() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        init();
        // The first fetch is not delayed; the timer started next covers the following one.
        Controller.getChatAlerts(mContext);
        countDownMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        countDownMethod();
    }

    private void init() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        list_rv = (RecyclerView) findViewById(R.id.list_rv);
        titleToolBar.setText("Notification");
        back_btn.setOnClickListener(this);
        user_image.setVisibility(View.INVISIBLE);
    }

    CountDownTimer cdt;
    /**
     * Each timer fires onFinish once, after 5000 ms. The 1000 ms ticks do nothing. Polling
     * continues only because response() starts a new timer after each result. A pending timer is
     * cancelled first, so resumes and responses keep a single polling chain.
     */
    private void countDownMethod() {
        if (cdt != null) cdt.cancel();
        cdt = new CountDownTimer(5000, 1000) { //for every 5 seconds
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                Controller.getChatAlerts(mContext);
            }
        };
        cdt.start();
    }

    @Subscribe
    public void response(GetChatAlertRes res) {
        // The adapter and layout manager are rebuilt on each code 0 response, so the list shows
        // exactly the latest alerts. Any other code keeps the old list.
        progressBar.setVisibility(View.INVISIBLE);
        if(res!=null) {
            if (res.getMyAppResult().getCode() == 0) {
                notificationList = res.getMyAlertList();
                list_rv.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new NotificationListAdapter(mContext, res.getMyAlertList());
                adapter.setClickListener(this);
                list_rv.setAdapter(adapter);
            }
        }
        // Starting the next timer here chains the polling: request, response, five-second wait,
        // request.
        countDownMethod();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }
    @Subscribe
    public void error(Throwable error) {
        progressBar.setVisibility(View.INVISIBLE);
        hideDialog();
    }

    @Override
    public void itemClicked(View v, int position) {
        switch (v.getId()){
            case R.id.list_item:
                // The position is expected to match notificationList, which is the list given to
                // the current adapter.
                Navigate.goToChatActivity(mContext,notificationList.get(position).getSenderID());
                break;
        }
    }
}
