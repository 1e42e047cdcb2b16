/*
 * Drives a prospect contact form with date, time, payment method, card details and a comment, all
 * bound from prospect_contact_form. onViewReady stores the activity and calls init, which looks up
 * the views and makes this class the listener for the submit button and the payment-method
 * spinner. The spinner choice decides whether the card-details block is visible, and error events
 * dismiss the progress dialog.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;

import org.greenrobot.eventbus.Subscribe;

public class ContactFormActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    Activity mContext;
    TextView date_tv;
    TextView time_tv;
    TextView comment_tv;
    Spinner spinner_payment_method;
    EditText credit_card_no_et;
    EditText name_on_card_et;
    EditText card_expiry_date_et;
    EditText comment_et;
    LinearLayout credit_card_info_ll;

    Button submit_btn;

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        mContext = this;
        init();
    }

    @Override
    protected int getContentView() {
        return R.layout.prospect_contact_form;
    }

    /**
     * Called from onViewReady after super.onViewReady. The two listeners registered at the end
     * send button taps to onClick and spinner changes to onItemSelected on this activity.
     */
    public void init(){

        date_tv = (TextView) findViewById(R.id.date_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        comment_tv = (TextView) findViewById(R.id.comment_tv);
        spinner_payment_method = (Spinner) findViewById(R.id.spinner_payment_method);
        credit_card_no_et = (EditText) findViewById(R.id.credit_card_no_et);
        name_on_card_et = (EditText) findViewById(R.id.name_on_card_et);
        card_expiry_date_et = (EditText) findViewById(R.id.card_expiry_date_et);
        comment_et = (EditText) findViewById(R.id.comment_et);
        credit_card_info_ll = (LinearLayout) findViewById(R.id.credit_card_info_ll);

        submit_btn = (Button) findViewById(R.id.submit_btn);

        submit_btn.setOnClickListener(this);
        spinner_payment_method.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }

    @Subscribe
    public void response(String res){

    }


    /**
     * EventBus delivers posted Throwables here. Only the progress dialog is dismissed, and any
     * values already entered in the form stay as they are.
     */
    @Subscribe
    public void error(Throwable err){
        hideDialog();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the second spinner entry (position 1) shows the card number, name and expiry
        // fields. Position 0 and any later entry hide the block with GONE, so it takes no layout
        // space.
        if(position==1){
            credit_card_info_ll.setVisibility(View.VISIBLE);
        }else{
            credit_card_info_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
