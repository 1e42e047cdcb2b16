package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.adapter.EventCalenderListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.propect.GetProspectsMonthStatsReq;
import com.edu.aiu.pmsaiu.models.propect.GetProspectsMonthStatsRes;
import com.edu.aiu.pmsaiu.models.propect.ProspectStats;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.marcohc.robotocalendar.RobotoCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CalenderActivity extends BaseActivity implements RobotoCalendarView.RobotoCalendarListener, View.OnClickListener, EventCalenderListAdapter.ClickListener {

    LinearLayout e_list_ll;
    LinearLayout call_schedule_ll;
    LinearLayout to_do_list_ll;
    RecyclerView calender_task_list;
    Activity mContext;
    /**
     * Stays empty when the activity starts without extras, so no request is sent until a tab is
     * tapped; the month arrows would then send the empty code.
     */
    String listCode = "";
    private RobotoCalendarView robotoCalendarView;
    TextView no_item_tv;

    Calendar toDayCalender = Calendar.getInstance();
    int currentSelectedYear = toDayCalender.get(Calendar.YEAR);
    /**
     * currentSelectedMonth is kept 1-based (January is 1) while Calendar.MONTH is 0-based, hence
     * the +1 here and the -1 when days are marked; for March, Calendar.MONTH is 2 and the request
     * carries 3.
     */
    int currentSelectedMonth = toDayCalender.get(Calendar.MONTH) + 1;

    /**
     * Holds the entries of the month last loaded; each response replaces it, error empties it, and
     * showEventList reads it on every day tap.
     */
    List<ProspectStats> eventList = new ArrayList<>();
    /**
     * Holds the entries of the last tapped day; itemClicked indexes it by adapter position, so it
     * must be the list the current adapter was built from.
     */
    List<ProspectStats> selectedEvent;

    EventCalenderListAdapter eventAdapter;
    ProgressBar progressBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_calender;
    }

    private void init() {
        e_list_ll = (LinearLayout) findViewById(R.id.e_list_ll);
        call_schedule_ll = (LinearLayout) findViewById(R.id.call_schedule_ll);
        to_do_list_ll = (LinearLayout) findViewById(R.id.to_do_list_ll);
        calender_task_list = (RecyclerView) findViewById(R.id.calender_task_list);
        robotoCalendarView = (RobotoCalendarView) findViewById(R.id.robotoCalendarPicker);
        no_item_tv = (TextView) findViewById(R.id.no_item_tv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        e_list_ll.setOnClickListener(this);
        call_schedule_ll.setOnClickListener(this);
        to_do_list_ll.setOnClickListener(this);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // mContext must be set before any serviceCall, since Controller and the adapter receive
        // it.
        mContext = this;
        user_image.setVisibility(View.INVISIBLE);
        titleToolBar.setText("Calender");
        back_btn.setOnClickListener(this);
        // init must run before the extras are read, because serviceCall and performClick use the
        // views and listeners it binds.
        init();

        if (getIntent().getExtras() != null) {
            listCode = getIntent().getStringExtra("prospect_list_code");

            if (!listCode.equals("TODO")) {
                serviceCall(listCode);
            } else {
                to_do_list_ll.performClick();
            }
        }

        robotoCalendarView.setRobotoCalendarListener(this);
        robotoCalendarView.setShortWeekDays(false);
        robotoCalendarView.showDateTitle(true);
        robotoCalendarView.updateView();
    }

    @Override
    public void onDayClick(Calendar daySelectedCalendar) {
        int day = daySelectedCalendar.get(Calendar.DAY_OF_MONTH);
        showEventList(day);
    }

    @Override
    public void onDayLongClick(Calendar daySelectedCalendar) {

    }

    @Override
    public void onRightButtonClick() {
        // Wraps past December: month 12 becomes 13, which resets it to 1 and moves the year
        // forward by one.
        currentSelectedMonth = currentSelectedMonth + 1;
        if (currentSelectedMonth > 12) {
            currentSelectedMonth = 1;
            currentSelectedYear = currentSelectedYear + 1;
        }
        serviceCall(listCode);
    }

    @Override
    public void onLeftButtonClick() {
        // Wraps before January: month 1 becomes 0, which sets it to 12 and moves the year back by
        // one.
        currentSelectedMonth = currentSelectedMonth - 1;
        if (currentSelectedMonth == 0) {
            currentSelectedYear = currentSelectedYear - 1;
            currentSelectedMonth = 12;
        }
        serviceCall(listCode);
    }

    @Subscribe
    public void response(GetProspectsMonthStatsRes res) {
        progressBar.setVisibility(View.INVISIBLE);
        // Clears the circles of the previous month before marking, so marks from another month or
        // list code do not remain.
        robotoCalendarView.clearCalendar();
        robotoCalendarView.updateView();
        eventList = res.getMyProspectsList();
        // Each entry's monthday is placed in the selected month and year and circled; several
        // entries on one day circle the same date again.
        for (int i = 0; i < res.getMyProspectsList().size(); i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, currentSelectedMonth - 1);
            calendar.set(Calendar.YEAR, currentSelectedYear);
            calendar.set(Calendar.DAY_OF_MONTH, res.getMyProspectsList().get(i).getMonthday());
            robotoCalendarView.markCircleImage2(calendar);
        }

    }

    /**
     * An empty month also ends here. Its day taps must not list the events of the month shown
     * before, so eventList is emptied.
     */
    @Subscribe
    public void error(Throwable error) {
        progressBar.setVisibility(View.INVISIBLE);
        eventList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // EL and CS clear the shown list. All three tabs highlight themselves, return the calendar
        // to today's month and request that month for the new code.
        switch (v.getId()) {
            case R.id.e_list_ll:
                selectView(v);
                calender_task_list.setAdapter(null);
                listCode = "EL";
                toDayCalender = Calendar.getInstance();
                currentSelectedMonth = toDayCalender.get(Calendar.MONTH) + 1;
                currentSelectedYear = toDayCalender.get(Calendar.YEAR);
                robotoCalendarView.setCalendar(toDayCalender);
                robotoCalendarView.updateView();
                serviceCall(listCode);
                break;
            case R.id.call_schedule_ll:
                selectView(v);
                calender_task_list.setAdapter(null);
                listCode = "CS";
                toDayCalender = Calendar.getInstance();
                currentSelectedMonth = toDayCalender.get(Calendar.MONTH) + 1;
                currentSelectedYear = toDayCalender.get(Calendar.YEAR);
                robotoCalendarView.setCalendar(toDayCalender);
                robotoCalendarView.updateView();
                serviceCall(listCode);
                break;
            case R.id.to_do_list_ll:
                selectView(v);
                listCode = "TODO";
                toDayCalender = Calendar.getInstance();
                currentSelectedMonth = toDayCalender.get(Calendar.MONTH) + 1;
                currentSelectedYear = toDayCalender.get(Calendar.YEAR);
                robotoCalendarView.setCalendar(toDayCalender);
                robotoCalendarView.updateView();
                serviceCall(listCode);
                break;
            case R.id.back_btn:
                onBackPressed();
                break;

        }
    }

    /**
     * The progress bar stays visible until response or error hides it, and the list stays hidden
     * until a day tap shows it. The request uses the fields currentSelectedMonth and
     * currentSelectedYear, not the month held by the calendar view.
     */
    private void serviceCall(String listCode) {
        progressBar.setVisibility(View.VISIBLE);
        calender_task_list.setVisibility(View.INVISIBLE);
        GetProspectsMonthStatsReq req = new GetProspectsMonthStatsReq();
        req.setListCode(listCode);
        req.setMonth(currentSelectedMonth);
        req.setYear(currentSelectedYear);
        Controller.getProspectMonthStats(req, mContext);
    }

    /**
     * Expects v's parent to be a LinearLayout whose children are all LinearLayouts with at least
     * three children. The third child of every tab is hidden, then shown only on the tapped one.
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

    private void showEventList(int day) {

        // A new list is made on each tap, so entries from an earlier day never carry over; with
        // monthdays 5, 12 and 5 and day 5 tapped, two entries are kept in response order.
        selectedEvent = new ArrayList<>();
        for (int i = 0; i < eventList.size(); i++) {
            if (eventList.get(i).getMonthday() != 0) {
                if (eventList.get(i).getMonthday() == day) {
                    selectedEvent.add(eventList.get(i));
                }
            }
        }
        // The adapter is rebuilt on each tap from selectedEvent; with no match the adapter is
        // cleared and no_item_tv is shown.
        if (selectedEvent.size() > 0) {
            no_item_tv.setVisibility(View.INVISIBLE);
            calender_task_list.setVisibility(View.VISIBLE);
            eventAdapter = new EventCalenderListAdapter(mContext, selectedEvent);
            eventAdapter.setClickListener(this);
            calender_task_list.setLayoutManager(new LinearLayoutManager(mContext));
            calender_task_list.setAdapter(eventAdapter);
        } else {
            calender_task_list.setAdapter(null);
            no_item_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemClicked(View v, int position) {
        // position comes from the adapter built on selectedEvent, so it indexes that list; the
        // detail screen opens with that entry's user calendar ID.
        if (selectedEvent.size() > 0) {
            Navigate.goToDetailActivity(mContext, selectedEvent.get(position).getUserCalenderID());
        }
    }
}
