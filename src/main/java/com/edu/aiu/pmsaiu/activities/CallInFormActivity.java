/*
 * Collects a prospect's name, contact details, address and education choices, checks the required
 * fields and submits them as a CallInFormReq through Controller. Submit runs isValidateFields
 * first; only when it passes are the trimmed field values and the selected items of the three
 * spinners copied into the request and a wait dialog shown. The EventBus subscribers response and
 * error both close that dialog. Only a result code of 0 shows the server message and leaves the
 * screen, so any other outcome keeps the form with its entries.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.form.CallInFormReq;
import com.edu.aiu.pmsaiu.models.form.CallInFormRes;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.Subscribe;

public class CallInFormActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    SharedPreferenceManager app_user_sp;

    EditText first_name_et;
    EditText last_name_et;
    EditText desired_field_et;
    EditText age_et;
    EditText current_email_et;
    EditText current_confirm_email_et;
    EditText street_address_et;
    EditText city_et;
    EditText state_et;
    EditText zip_code_et;
    EditText home_phone_et;
    EditText work_phone_et;
    EditText here_about_et;
    EditText comment_et;

    Spinner spinner_highest_level_of_degree;
    Spinner spinner_degree;
    Spinner spinner_countries;

    Button submit_btn;
    Button cancel_btn;


    Activity mContext;

    @Override
    protected int getContentView() {
        return R.layout.activity_call_in_form;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // mContext is set before init and before any submit, since the dialogs, string lookups and
        // the Controller call all use it.
        mContext = this;
        app_user_sp = new SharedPreferenceManager(mContext);
        user_image.setVisibility(View.INVISIBLE);
        back_btn.setOnClickListener(this);
        titleToolBar.setText("Call In Form");
        init();
    }

    private void init() {
        first_name_et = (EditText) findViewById(R.id.first_name_et);
        last_name_et = (EditText) findViewById(R.id.last_name_et);
        desired_field_et = (EditText) findViewById(R.id.desired_field_et);
        age_et = (EditText) findViewById(R.id.age_et);
        current_email_et = (EditText) findViewById(R.id.current_email_et);
        current_confirm_email_et = (EditText) findViewById(R.id.current_confirm_email_et);
        street_address_et = (EditText) findViewById(R.id.street_address_et);
        city_et = (EditText) findViewById(R.id.city_et);
        state_et = (EditText) findViewById(R.id.state_et);
        zip_code_et = (EditText) findViewById(R.id.zip_code_et);
        home_phone_et = (EditText) findViewById(R.id.home_phone_et);
        work_phone_et = (EditText) findViewById(R.id.work_phone_et);
        here_about_et = (EditText) findViewById(R.id.here_about_et);
        comment_et = (EditText) findViewById(R.id.comment_et);

        spinner_highest_level_of_degree = (Spinner) findViewById(R.id.spinner_highest_level_of_degree);
        spinner_degree = (Spinner) findViewById(R.id.spinner_degree);
        spinner_countries = (Spinner) findViewById(R.id.spinner_countries);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);

        cancel_btn.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        spinner_countries.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // All text is trimmed before it is sent; the confirmation email is used only for
            // validation and is not put in the request.
            case R.id.submit_btn:
                if (isValidateFields()) {
                    CallInFormReq req = new CallInFormReq();
                    req.setAge(age_et.getText().toString().trim());
                    req.setAddress(street_address_et.getText().toString().trim());
                    req.setCity(city_et.getText().toString().trim());
                    req.setComments(comment_et.getText().toString().trim());
                    req.setDesiredField(desired_field_et.getText().toString().trim());
                    req.setEmail(current_email_et.getText().toString().trim());
                    req.setFirstName(first_name_et.getText().toString().trim());
                    req.setLastName(last_name_et.getText().toString().trim());
                    req.setHomePhone(home_phone_et.getText().toString().trim());
                    req.setPostalCode(zip_code_et.getText().toString().trim());
                    req.setState(state_et.getText().toString().trim());
                    req.setWorkPhone(work_phone_et.getText().toString().trim());
                    // Each spinner value is sent as the toString text of its selected item.
                    req.setProgram(spinner_degree.getSelectedItem().toString().trim());
                    req.setEducationLevel(spinner_highest_level_of_degree.getSelectedItem().toString().trim());
                    req.setCountry(spinner_countries.getSelectedItem().toString().trim());
                    // The here_about field goes into the referred-by value of the request.
                    req.setRefferedBy(here_about_et.getText().toString().trim());
                    // The wait dialog opened here is closed by response or error.
                    showDialog("Please wait...");
                    Controller.prospectCallInForm(req, mContext);
                }
                break;
            // Cancel falls through to back, so both leave the screen without sending anything.
            case R.id.cancel_btn:
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Returns true only when no check adds a line. Each failing check appends a newline, a bullet
     * and a string resource, and the single-space start value marks the case of no failures. For
     * example, a blank first name and emails that differ give the space plus two bullet lines, so
     * the dialog lists both and false is returned.
     */
    private boolean isValidateFields() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create();
        String missingFields = " ";
        if (first_name_et.getText().toString().trim().equals(""))
            missingFields = missingFields + "\n \u2022 " + mContext.getResources().getString(R.string.first_name);
        if (last_name_et.getText().toString().trim().equals(""))
            missingFields = missingFields + "\n \u2022 " + mContext.getResources().getString(R.string.last_name);
        if (current_email_et.getText().toString().trim().equals(""))
            missingFields = missingFields + "\n \u2022 " + mContext.getResources().getString(R.string.enter_valid_email);
        if (home_phone_et.getText().toString().trim().equals(""))
            missingFields = missingFields + "\n \u2022 " + mContext.getResources().getString(R.string.home_phone);

        // Compared after trimming, so trailing spaces do not cause a mismatch; two blank emails
        // match here, but the blank email is already reported above.
        if (!current_email_et.getText().toString().trim().equals(current_confirm_email_et.getText().toString().trim()))
            missingFields = missingFields + "\n \u2022 " + mContext.getResources().getString(R.string.confirm_email_not_matched);

        if (!missingFields.equals(" ")) {
            // The required_fields heading is followed by the collected bullet lines.
            alertDialog.setMessage(mContext.getResources().getString(R.string.required_fields) + "\n" + missingFields);
            alertDialog.show();
            return false;
        }
        return true;
    }

    @Subscribe
    public void error(Throwable error) {
        // Only closes the wait dialog; the form keeps its entries so the user can submit again.
        hideDialog();
    }

    @Subscribe
    public void response(CallInFormRes res) {
        hideDialog();
        // Code 0 is the only success case handled; for any other code the dialog closes and the
        // screen stays open without a message.
        if (res.getMyAppResult().getCode() == 0) {
            Utility.toastLong(mContext, res.getMyAppResult().getMessage());
            onBackPressed();
        }
    }
}
