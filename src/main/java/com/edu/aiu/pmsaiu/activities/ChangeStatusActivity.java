/*
 * Lets the user pick a new status for one prospect, whose id and name come from the intent extras
 * "prod_id" and "prospect_name". The status spinner's position decides which extra sections are
 * shown. Submit checks the fields that position requires, fills the shared request object and
 * sends it through Controller.changeProspectStatus behind a waiting dialog. The reply arrives on
 * an EventBus subscriber as ChangeProspectStatusRes or as a Throwable. On success the chosen
 * status label goes back to the caller as the result extra "prospect_status" and the screen
 * closes. The date and time picker callbacks write their formatted values into both the text views
 * and the request.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.propect.ChangeProspectStatusReq;
import com.edu.aiu.pmsaiu.models.propect.ChangeProspectStatusRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own listener for both spinners, the three radio buttons, the date and time
 * rows, submit and back, so each callback tells its sources apart with a switch on the view id.
 */
public class ChangeStatusActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener {
    //widgets
    Spinner spinner_status;
    Spinner spinner_payment_method;
    LinearLayout time_ll;
    LinearLayout date_ll;
    LinearLayout wire_transfer_ll;
    LinearLayout schedule_call_ll;
    LinearLayout credit_card_info_ll;
    LinearLayout enrolling_ll;
    EditText comment_et;
    RadioButton option_yes;
    RadioButton option_no;
    RadioButton option_cancel;
    TextView date_tv;
    TextView time_tv;
    Button submit_btn;
    //varaibles
    Activity mContext;
    /**
     * Holds "yes", "no" or "cancel" from the radio button last checked, or "" after an uncheck; it
     * is copied into req only during a submit.
     */
    String scheduleCall = "";
    String prodID = "";

    /**
     * One request object lives for the whole screen, so values written by onDateSet or onTimeSet,
     * or by an earlier submit that stopped on a validation toast, stay in it until overwritten.
     */
    ChangeProspectStatusReq req = new ChangeProspectStatusReq();//params for request


    @Override
    protected int getContentView() {
        return R.layout.activity_change_status;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        init();
        // Without extras the prospect id in req is never set and the toolbar title is left as the
        // layout has it.
        if (getIntent().getExtras() != null) {
            req.setProdID(getIntent().getStringExtra("prod_id"));//get prospect id
            titleToolBar.setText(getIntent().getStringExtra("prospect_name"));///set prospect name
        }
    }

    private void init() {
        spinner_status = findViewById(R.id.spinner_status);
        spinner_payment_method = findViewById(R.id.spinner_payment_method);
        time_ll = findViewById(R.id.time_ll);
        date_ll = findViewById(R.id.date_ll);
        wire_transfer_ll = findViewById(R.id.wire_transfer_ll);
        schedule_call_ll = findViewById(R.id.schedule_call_ll);
        credit_card_info_ll = findViewById(R.id.credit_card_info_ll);
        enrolling_ll = findViewById(R.id.enrolling_ll);
        comment_et = findViewById(R.id.comment_et);
        option_yes = findViewById(R.id.option_yes);
        option_no = findViewById(R.id.option_no);
        option_cancel = findViewById(R.id.option_cancel);
        date_tv = findViewById(R.id.date_tv);
        time_tv = findViewById(R.id.time_tv);
        submit_btn = findViewById(R.id.submit_btn);


        spinner_status.setOnItemSelectedListener(this);
        spinner_payment_method.setOnItemSelectedListener(this);
        option_yes.setOnCheckedChangeListener(this);
        option_no.setOnCheckedChangeListener(this);
        option_cancel.setOnCheckedChangeListener(this);
        submit_btn.setOnClickListener(this);
        date_ll.setOnClickListener(this);
        time_ll.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        user_image.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the spinner label when the reply arrives, not when the request was sent. The result is
     * set before onBackPressed, so the calling screen receives "prospect_status" when this one
     * finishes.
     */
    @Subscribe
    public void response(ChangeProspectStatusRes res) {
        hideDialog();
        Intent intent = new Intent();
        intent.putExtra("prospect_status", spinner_status.getSelectedItem().toString());
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
        Utility.toastLong(mContext, res.getMyAppResult().getMessage());
    }

    /**
     * Only hides the waiting dialog; the screen stays open with its inputs, so the user can submit
     * again.
     */
    @Subscribe
    public void error(Throwable error) {
        hideDialog();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Status positions map to sections: 3 shows the enrolling section plus date and time but
        // hides the call schedule options; 1, 4 and 8 show date, time and schedule options; any
        // other position hides all four.
        switch (parent.getId()) {
            case R.id.spinner_status:
                if (position == 3) {
                    enrolling_ll.setVisibility(View.VISIBLE);
                    schedule_call_ll.setVisibility(View.GONE);
                    time_ll.setVisibility(View.VISIBLE);
                    date_ll.setVisibility(View.VISIBLE);
                } else {
                    enrolling_ll.setVisibility(View.GONE);
                    if (position == 1 || position == 4 || position == 8) {
                        time_ll.setVisibility(View.VISIBLE);
                        date_ll.setVisibility(View.VISIBLE);
                        schedule_call_ll.setVisibility(View.VISIBLE);
                    } else {
                        time_ll.setVisibility(View.GONE);
                        date_ll.setVisibility(View.GONE);
                        schedule_call_ll.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.spinner_payment_method:
                // Payment positions: 0 hides both detail sections, 2 or 3 shows the wire transfer
                // section, and any other position (for example 1) shows the credit card section.
                if (position == 0) {
                    credit_card_info_ll.setVisibility(View.GONE);
                    wire_transfer_ll.setVisibility(View.GONE);
                } else if (position == 2 || position == 3) {
                    wire_transfer_ll.setVisibility(View.VISIBLE);
                    credit_card_info_ll.setVisibility(View.GONE);
                } else {
                    wire_transfer_ll.setVisibility(View.GONE);
                    credit_card_info_ll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a button stores its word; unchecking any of them clears the value to "".
        switch (buttonView.getId()) {
            case R.id.option_yes:
                if (isChecked) {
                    scheduleCall = "yes";
                } else {
                    scheduleCall = "";
                }
                break;
            case R.id.option_no:
                if (isChecked) {
                    scheduleCall = "no";
                } else {
                    scheduleCall = "";
                }
                break;
            case R.id.option_cancel:
                if (isChecked) {
                    scheduleCall = "cancel";
                } else {
                    scheduleCall = "";
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Position 0 counts as "nothing chosen" and is refused with a toast.
                if (spinner_status.getSelectedItemPosition() != 0) {
                    req.setStatus(spinner_status.getSelectedItem().toString());//set status in object
                    req.setComments(comment_et.getText().toString());//set typed comment in object
                    // Only positions 1, 4 and 8 require a schedule option, then a time, then a
                    // date, checked in that order. The first one missing shows a toast, and break
                    // leaves the switch without sending. Position 3 shows date and time but is
                    // sent without checking them.
                    if (spinner_status.getSelectedItemPosition() == 1 || spinner_status.getSelectedItemPosition() == 4 || spinner_status.getSelectedItemPosition() == 8) {
                        if (!option_no.isChecked() && !option_cancel.isChecked() && !option_yes.isChecked()) {
                            Utility.toastShort(mContext, "Please select call schedule option");
                            break;
                        } else {
                            req.setScheduleCall(scheduleCall);//set schedule call in object
                        }

                        // The time text view is empty until onTimeSet has run at least once.
                        if (time_tv.getText().toString().equals("")) {
                            Utility.toastShort(mContext, "Please select time");
                            break;
                        } else {
                            req.setTimeToCall(time_tv.getText().toString());//set time for call in object
                        }

                        if (date_tv.getText().toString().equals("")) {
                            Utility.toastShort(mContext, "Please select date");
                            break;
                        } else {
                            req.setDateToCall(date_tv.getText().toString());//set date for call in object
                        }
                    }
                    // The dialog stays up until either the response or the error subscriber hides
                    // it.
                    showDialog("Please wait...");
                    Controller.changeProspectStatus(req, mContext);
                } else {
                    Utility.toastShort(mContext, "Please select status");
                }
                break;
            case R.id.date_ll:
                // Passing "expiry" takes the branch that only sets a minimum date.
                openDatePicker("expiry");
                break;
            case R.id.time_ll:
                openTimePicker();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;

        }
    }

    ///date picker
    private void openDatePicker(String mode) {
        // The dialog opens on tomorrow; Calendar.add rolls the month and year over, so the last
        // day of a month opens on the first day of the next. In "expiry" mode the earliest
        // pickable moment is this time tomorrow. In any other mode both bounds fall on tomorrow,
        // which leaves a single selectable day.
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DATE, 1);
        long minDate = c.getTime().getTime();//tomorrow
        int mYear = c.get(Calendar.YEAR); // tomorrow's year
        int mMonth = c.get(Calendar.MONTH); // tomorrow's month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // tomorrow's day

        DatePickerDialog dialog = new DatePickerDialog(mContext, this, mYear, mMonth, mDay);
        if (mode.equals("expiry")) {
            dialog.getDatePicker().setMinDate(minDate);//set min date
        } else {
            Calendar calender = Calendar.getInstance();
            calender.set(mYear, mMonth, mDay);
            dialog.getDatePicker().setMinDate(calender.getTime().getTime());
            dialog.getDatePicker().setMaxDate(minDate);
        }
        dialog.show();
    }

    /**
     * Opens on the current hour and minute in 24-hour mode (the true argument), with no limits on
     * the time.
     */
    private void openTimePicker() {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int mintue = c.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(mContext, this, hour, mintue, true);
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 1 is added before padding: monthOfYear 8 gives
        // "09", 9 gives "10", and dayOfMonth 7 gives "07". The text is built as day-month-year.
        String month;
        String day;
        if (monthOfYear < 9) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = "" + (monthOfYear + 1);
        }

        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }
        // Both the label and req get the value; submit reads the label again, so what is shown is
        // what gets sent.
        date_tv.setText(day + "-" + month + "-" + year);//set date text view
        req.setDateToCall(day + "-" + month + "-" + year);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hour and minute are padded to two digits: hourOfDay 9 and minute 5 give "09:05", and 14
        // and 30 give "14:30".
        String hour;
        String min;
        if (hourOfDay <= 9) {
            hour = "0" + hourOfDay;
        } else {
            hour = "" + hourOfDay;
        }
        if (minute <= 9) {
            min = "0" + minute;
        } else {
            min = "" + minute;
        }
        time_tv.setText(hour + ":" + min);
        req.setTimeToCall(hour + ":" + min);
    }

}
