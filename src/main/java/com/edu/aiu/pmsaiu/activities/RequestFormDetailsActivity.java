package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.form.RequestForm;
import com.edu.aiu.pmsaiu.models.form.RequestFormDetailsRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one request form, looked up by the "form_id" intent extra. Both the response and error
 * events hide the loading dialog.
 */
public class RequestFormDetailsActivity extends BaseActivity implements View.OnClickListener
{
    TextView first_name_tv;
    TextView last_name_tv;
    TextView city_tv;
    TextView state_tv;
    TextView country_tv;
    TextView postal_tv;
    TextView home_phone_tv;
    TextView work_phone_tv;
    TextView cell_phone_tv;
    TextView email_tv;
    TextView age_tv;
    TextView degree_tv;
    TextView best_time_to_call;
    TextView referred_by_tv;
    TextView field_of_study_tv;
    TextView comment_tv;
    TextView request_date_tv;
    Button close_btn;
    TextView degree_level_attain_tv;

    Activity mContext;


    @Override
    protected int getContentView()
    {
        return R.layout.activity_form_details;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext=this;

        init();

        // The request is sent only when the intent has extras. Without extras, no dialog is shown
        // and the fields keep their layout text. If extras exist but "form_id" is missing, null is
        // passed on as the id.
        if(getIntent().getExtras()!=null)
        {
            // The dialog must be hidden by either response or error. Otherwise it stays up.
            showDialog("Please wait...");
            Controller.getRequestFormDetails(getIntent().getStringExtra("form_id"),mContext);

        }
    }

    private void init()
    {
        first_name_tv= (TextView) findViewById(R.id.first_name_tv);
        last_name_tv= (TextView) findViewById(R.id.last_name_tv);
        city_tv= (TextView) findViewById(R.id.city_tv);
        state_tv= (TextView) findViewById(R.id.state_tv);
        country_tv= (TextView) findViewById(R.id.country_tv);
        postal_tv= (TextView) findViewById(R.id.postal_tv);
        home_phone_tv= (TextView) findViewById(R.id.home_phone_tv);
        work_phone_tv= (TextView) findViewById(R.id.work_phone_tv);
        cell_phone_tv= (TextView) findViewById(R.id.cell_phone_tv);
        email_tv= (TextView) findViewById(R.id.email_tv);
        age_tv= (TextView) findViewById(R.id.age_tv);
        degree_tv= (TextView) findViewById(R.id.degree_tv);
        best_time_to_call= (TextView) findViewById(R.id.best_time_to_call);
        referred_by_tv= (TextView) findViewById(R.id.referred_by);
        field_of_study_tv= (TextView) findViewById(R.id.field_of_study);
        comment_tv= (TextView) findViewById(R.id.comment_wv);
        degree_level_attain_tv= (TextView) findViewById(R.id.degree_level);
        request_date_tv= (TextView) findViewById(R.id.request_date);
        close_btn= (Button) findViewById(R.id.close_btn);

        titleToolBar.setText("Request Form");
        user_image.setVisibility(View.INVISIBLE);
        back_btn.setOnClickListener(this);
        close_btn.setOnClickListener(this);
    }

    @Subscribe
    public void response(RequestFormDetailsRes response)
    {
        hideDialog();
        // Only the first form in the list is shown. An empty list leaves every field as it was.
        if(response.getMyFormDetail().size()>0)
        {
            RequestForm requestForm=response.getMyFormDetail().get(0);

            first_name_tv.setText(requestForm.getFirst_name());
            last_name_tv.setText(requestForm.getLast_name());
            city_tv.setText(requestForm.getCity());
            state_tv.setText(requestForm.getStates());
            country_tv.setText(requestForm.getCountry());
            postal_tv.setText(requestForm.getPostal());
            home_phone_tv.setText(requestForm.getHome_phone());
            work_phone_tv.setText(requestForm.getWork_phone());
            cell_phone_tv.setText(requestForm.getCell_phone());
            email_tv.setText(requestForm.getEmail());
            age_tv.setText(requestForm.getAge());
            degree_tv.setText(requestForm.getDegree());
            best_time_to_call.setText(requestForm.getBest_Time_To_Call());
            referred_by_tv.setText(requestForm.getReffered_by());
            field_of_study_tv.setText(requestForm.getField_of_study());

            // Comments are written only when non-null, so a missing comment keeps the layout's
            // text.
            if(requestForm.getComments()!=null)
            {
                comment_tv.setText(requestForm.getComments());
            }

            // The raw request date is reformatted for display by Utility.userDateWithTFormat.
            request_date_tv.setText(Utility.userDateWithTFormat(requestForm.getRequest_date()));
            degree_level_attain_tv.setText(requestForm.getEducation());

        }

    }

    /**
     * On failure only the dialog is closed, and the fields stay unfilled.
     */
    @Subscribe
    public void error(Throwable error)
    {
        hideDialog();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Close and back do the same thing: both leave the screen through onBackPressed.
            case R.id.close_btn:
                onBackPressed();
                break;

            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }
}
