/*
 * Shows the dashboard inside a navigation drawer. Once the view is ready, it reads the user's name
 * and photo URL from shared preferences and asks the Controller for dashboard figures and chat
 * alerts. It fills the count labels from the DashboardRes and GetChatAlertRes events delivered
 * through EventBus. The dashboard response is kept in dashboardStat so the enrolling and
 * call-schedule tiles can open popups later. Chat alerts are asked for again by a ten-second
 * CountDownTimer that each alert response restarts, so they keep being polled. Tile and drawer
 * clicks all go through one onClick switch to Navigate or Utility.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertRes;
import com.edu.aiu.pmsaiu.models.user.DashboardRes;
import com.edu.aiu.pmsaiu.utilities.CircleTransformation;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    DrawerLayout drawer;
    ImageView drawer_menu_btn;
    RelativeLayout prospect_rl, reports_rl;
    TextView user_name_tv;
    ImageView userphoto_iv;
    Activity mContext;
    /**
     * Null until a dashboard response with code 0 arrives; the enrolling and call-schedule clicks
     * do nothing while it is null.
     */
    DashboardRes dashboardStat;


    RelativeLayout prospect_list, call_schedule_rl, enrolling_rl, enrolled_rl, notification_rl, message_rl, logout_rl,dashboard_calender_rl,dashboard_todo_rl;
    TextView call_schedule_tv_count,enrolled_tv_count,total_prospect_tv,new_message_count,new_notification_text,enrolling_tv_count;


    SharedPreferenceManager app_user_sp;

    @Override
    protected int getContentView() {
        return R.layout.nav_drawer_layout;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = MainActivity.this;
        // Created before init(), which reads the user's name and photo URL through it.
        app_user_sp = new SharedPreferenceManager(MainActivity.this);
        init();
    }

    public void init() {
        prospect_rl = findViewById(R.id.prospect_rl);
        reports_rl = findViewById(R.id.reports_rl);

        user_name_tv = findViewById(R.id.user_name_tv);
        userphoto_iv = findViewById(R.id.userphoto_iv);
        drawer_menu_btn = findViewById(R.id.drawer_menu_btn);
        prospect_list = findViewById(R.id.prospect_list);
        call_schedule_rl = findViewById(R.id.call_schedule_rl);
        enrolling_rl = findViewById(R.id.enrolling_rl);
        enrolled_rl = findViewById(R.id.enrolled_rl);
        notification_rl = findViewById(R.id.notification_rl);
        message_rl = findViewById(R.id.message_rl);
        logout_rl = findViewById(R.id.logout_rl);
        dashboard_calender_rl = findViewById(R.id.dashboard_calender_rl);
        dashboard_todo_rl = findViewById(R.id.dashboard_todo_rl);

        call_schedule_tv_count = findViewById(R.id.call_schedule_tv_count);
        enrolled_tv_count = findViewById(R.id.enrolled_tv_count);
        total_prospect_tv = findViewById(R.id.total_prospect_tv);
        enrolling_tv_count = findViewById(R.id.enrolling_tv_count);
        new_notification_text = findViewById(R.id.new_notification_text);
        new_message_count = findViewById(R.id.new_message_count);

        drawer = findViewById(R.id.drawer_layout);


        prospect_list.setOnClickListener(this);
        reports_rl.setOnClickListener(this);
        call_schedule_rl.setOnClickListener(this);
        enrolling_rl.setOnClickListener(this);
        enrolled_rl.setOnClickListener(this);
        prospect_rl.setOnClickListener(this);
        logout_rl.setOnClickListener(this);
        message_rl.setOnClickListener(this);
        dashboard_calender_rl.setOnClickListener(this);
        dashboard_todo_rl.setOnClickListener(this);
        notification_rl.setOnClickListener(this);
        // The photo is only loaded when the stored URL is non-empty; CircleTransformation crops it
        // to a circle.
        if(!app_user_sp.getString("user_photo_url").equals("")){
            Picasso.with(mContext).load(app_user_sp.getString("user_photo_url")).transform(new CircleTransformation()).into(userphoto_iv);
        }
        user_name_tv.setText(app_user_sp.getString("user_fname") +" "+app_user_sp.getString("user_lname"));

        userphoto_iv.setOnClickListener(this);
        drawer_menu_btn.setOnClickListener(this);

        // dashboardRes or error closes this dialog; the chat-alert response does not.
        showDialog("Please wait...");
        Controller.dashboardData(mContext);
        Controller.getChatAlerts(mContext);
        // Starts the first poll timer; getChatRes and onResume start further ones.
        countDownMethod();
    }

    // Polls chat alerts again after ten seconds.
    private void countDownMethod (){
        // Ten seconds in total with one-second ticks; onTick is empty, so only onFinish has an
        // effect.
        CountDownTimer cdt = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Controller.getChatAlerts(mContext);
            }
        };
        cdt.start();
    }
    @Subscribe
    public void error(Throwable error){
        hideDialog();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_menu_btn:
                drawer.openDrawer(GravityCompat.START);
            break;
            case R.id.userphoto_iv:
                Navigate.goToProfileActivity(mContext);
                break;
            case R.id.prospect_list:
                Navigate.goToProspectListActivity(mContext,"FPL");
            break;
            case R.id.enrolled_rl:
                Navigate.goToProspectListActivity(mContext,"TSL");
                break;
            case R.id.enrolling_rl:
                // Ignored until dashboardRes has stored a successful response. The three enrolling
                // bucket counts go to the popup, with true passed here and false for the call
                // schedule.
                if (dashboardStat != null) {
                    Utility.ListPopupBox(mContext, dashboardStat.getElist(),dashboardStat.getElistFuture(),dashboardStat.getElistPast(),true);
                }
                break;
            case R.id.call_schedule_rl:
                if (dashboardStat != null) {
                    Utility.ListPopupBox(mContext, dashboardStat.getCallScheduled(),dashboardStat.getCallScheduledFuture(),dashboardStat.getCallScheduledPast(),false);
                }
                break;
           case R.id.prospect_rl:
                Navigate.goToReportActivity(mContext);
                break;
            case R.id.dashboard_todo_rl:
                Navigate.goToCalenderActivity("TODO",mContext);
                break;
            case R.id.dashboard_calender_rl:
                Navigate.goToCalenderActivity("EL",mContext);
                break;
            case R.id.reports_rl:
                Navigate.goToCallInFormActivity(mContext);
                break;
            case R.id.notification_rl:
                Navigate.goToNotificationActivity(mContext);
                break;
            case R.id.message_rl:
                Navigate.goToMessagesActivity(mContext);
                break;
            case R.id.logout_rl:
                Navigate.goToLoginActivity(mContext);
                break;
        }

    }

    int notificationCount = 0;
    @Subscribe
    public void getChatRes(GetChatAlertRes res) {
        res.getMyAppResult().getMessage();
        // Reset each time so the count reflects only this response. For example, alerts with
        // isRead false, true, false give 2.
        notificationCount = 0;
        // With an empty list the label keeps its earlier value, such as the total set by
        // dashboardRes.
        if (res.getMyAlertList().size() > 0) {
            for (int i = 0; i < res.getMyAlertList().size(); i++) {
                if (!res.getMyAlertList().get(i).getIsRead()) {
                    notificationCount++;
                }
            }
            new_notification_text.setText(""+notificationCount);
        }
        // Restarting the timer here chains the polls: each response schedules the next request ten
        // seconds later.
        countDownMethod();
    }

    @Subscribe
    public void dashboardRes(DashboardRes dashboard) {

        hideDialog();
        // Only code 0 updates labels, dashboardStat and preferences; any other code just closes
        // the dialog.
        if(dashboard.getMyAppResult().getCode() == 0){
            dashboardStat = dashboard;

            // The enrolling tile shows the sum of all three buckets, while the enrolled tile shows
            // only the past bucket. Elist 2, ElistPast 3 and ElistFuture 1 give 6 and 3.
            int totalEList = dashboard.getElist()+dashboard.getElistPast()+dashboard.getElistFuture();
            enrolling_tv_count.setText(""+totalEList);
            enrolled_tv_count.setText(""+dashboard.getElistPast());

            // The same three-bucket sum, for scheduled calls.
            int totalCall = dashboard.getCallScheduledPast()+dashboard.getCallScheduled()+dashboard.getCallScheduledFuture();
            call_schedule_tv_count.setText(""+totalCall);
            total_prospect_tv.setText(""+dashboard.getTotalProspects());
            new_notification_text.setText(""+dashboard.getTotalNotifications());
            new_message_count.setText(""+dashboard.getTotalUnReadMessages());

            // Stores the six raw bucket counts in preferences under these keys, overwriting the
            // previous values.
            app_user_sp.putInt("e_list_expired",dashboard.getElistPast());
            app_user_sp.putInt("e_list_",dashboard.getElist());
            app_user_sp.putInt("e_list_future",dashboard.getElistFuture());
            app_user_sp.putInt("call_schedule",dashboard.getCallScheduled());
            app_user_sp.putInt("call_future",dashboard.getCallScheduledFuture());
            app_user_sp.putInt("call_expired",dashboard.getCallScheduledPast());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts another ten-second timer, separate from the one chained by
        // getChatRes.
        countDownMethod();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity only handles back when the drawer is
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
