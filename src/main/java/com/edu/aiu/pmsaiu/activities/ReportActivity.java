package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.user.DashboardRes;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Report menu screen. Report rows open a web page in the in-app browser; the other rows go to
 * notifications, messages, login or back. Results from the controller arrive as EventBus events.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener
{
    RelativeLayout summary_report_rl;
    RelativeLayout weekly_report_rl;
    RelativeLayout call_log_7_days;
    RelativeLayout marketing_report_rl;
    RelativeLayout payroll_list_rl;
    RelativeLayout group_report_rl;
    RelativeLayout notification_rl;
    RelativeLayout message_rl;
    RelativeLayout logout_rl;
    TextView new_notification_text;
    TextView new_message_count;

    Activity mContext;
    SharedPreferenceManager app_user_sp;


    @Override
    protected int getContentView()
    {
        return R.layout.activity_report;
    }



    private void init()
    {
        summary_report_rl= (RelativeLayout) findViewById(R.id.summary_report_rl);
        weekly_report_rl= (RelativeLayout) findViewById(R.id.weekly_report_rl);
        call_log_7_days= (RelativeLayout) findViewById(R.id.call_log_7_days);
        marketing_report_rl= (RelativeLayout) findViewById(R.id.marketing_report_rl);
        payroll_list_rl= (RelativeLayout) findViewById(R.id.payroll_list_rl);
        group_report_rl= (RelativeLayout) findViewById(R.id.group_report_rl);
        notification_rl= (RelativeLayout) findViewById(R.id.notification_rl);
        message_rl= (RelativeLayout) findViewById(R.id.message_rl);
        logout_rl= (RelativeLayout) findViewById(R.id.logout_rl);

        new_notification_text= (TextView) findViewById(R.id.new_notification_text);
        new_message_count= (TextView) findViewById(R.id.new_message_count);


        summary_report_rl.setOnClickListener(this);
        weekly_report_rl.setOnClickListener(this);
        call_log_7_days.setOnClickListener(this);
        marketing_report_rl.setOnClickListener(this);
        payroll_list_rl.setOnClickListener(this);
        group_report_rl.setOnClickListener(this);
        logout_rl.setOnClickListener(this);
        message_rl.setOnClickListener(this);
        notification_rl.setOnClickListener(this);


        user_image.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext=this;
        app_user_sp=new SharedPreferenceManager(mContext);

        init();

        user_image.setVisibility(View.INVISIBLE);

        back_btn.setOnClickListener(this);
        // The toolbar shows the stored first and last name, joined by a space.
        titleToolBar.setText(app_user_sp.getString("user_fname") + " "+ app_user_sp.getString("user_lname"));

        // The result comes back through dashboardRes and not as a return value.
        Controller.dashboardData(mContext);

    }


    /**
     * Only onFinish does anything. One chat-alerts request is sent 10000 ms after the call, and
     * the 1000 ms ticks are empty. A pending request is replaced by the new one, and onPause
     * cancels it.
     */
    CountDownTimer  cdt;
    private void countDownMethod()
    {
        if (cdt != null) cdt.cancel();
        cdt = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished)
            {

            }

            public void onFinish() {

               Controller.getChatAlerts(mContext);

            }
        }.start();
    }

    /**
     * Errors posted on the bus are ignored on this screen.
     */
    @Subscribe
    public void error(Throwable error) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume schedules a chat-alerts request ten seconds later.
        countDownMethod();
    }

    @Override
    protected void onPause() {
        cdt.cancel();
        super.onPause();
    }

    /**
     * A code of 0 is the only result that updates the counters. Any other code leaves the old
     * values on screen.
     */
    @Subscribe
    public void dashboardRes(DashboardRes dashboard)
    {
        hideDialog();
        if(dashboard.getMyAppResult().getCode()==0)
        {
            // Appending "" passes text to setText. A bare int would be read as a string resource
            // id.
            new_notification_text.setText(dashboard.getTotalNotifications()+"");
            new_message_count.setText(dashboard.getTotalUnReadMessages()+"");
            // On success a further alerts request is scheduled, in addition to the one from
            // onResume.
            countDownMethod();
        }
    }
    @Override
    public void onClick(View v)
    {
        String url;
        String title;

        switch (v.getId())
        {
            case R.id.summary_report_rl:
                // Each report page gets the stored auth token as query parameter t.
                url ="https://rep.school.example/PMSAPP/RepReportapp.aspx?t="+app_user_sp.getString("auth_token");
                title="Summary Report";
                Navigate.goToBrowserActivity(mContext,url,title);
                break;

            case R.id.weekly_report_rl:
                url ="https://rep.school.example/PMSAPP/RepWeeklyOverviewApp.aspx?t="+app_user_sp.getString("auth_token");
                title="Weekly Report";
                Navigate.goToBrowserActivity(mContext,url,title);
                break;
            case R.id.payroll_list_rl:
                url= "https://rep.school.example/PMSAPP/RepPayrollListApp.aspx?t="+app_user_sp.getString("auth_token");
                title="Payroll List";
                Navigate.goToBrowserActivity(mContext,url,title);
                break;
            case R.id.group_report_rl:
                 url= "https://rep.school.example/PMSAPP/RepDeanReportAutoApp.aspx?t="+app_user_sp.getString("auth_token");
                title="Group Report";
                Navigate.goToBrowserActivity(mContext,url,title);
                break;
            case R.id.marketing_report_rl:
                url= "https://rep.school.example/PMSAPP/RepAdminMarketingReportApp.aspx?t="+app_user_sp.getString("auth_token");
                title="Marketing Report";
                Navigate.goToBrowserActivity(mContext,url,title);
                break;

            case R.id.call_log_7_days:
                url= "https://rep.school.example/PMSAPP/CallLogHistoryLastSevenDaysApp.aspx?t="+app_user_sp.getString("auth_token");
                title="Call logs Report";
                Navigate.goToBrowserActivity(mContext,url,title);
                break;

            case R.id.notification_rl:
                Navigate.goToNotificationActivity(mContext);
                break;

            case R.id.message_rl:
                Navigate.goToMessagesActivity(mContext);
                break;

            case R.id.logout_rl:
                // Logout only navigates to the login screen.
                Navigate.goToLoginActivity(mContext);
                break;

            case R.id.back_btn:
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
