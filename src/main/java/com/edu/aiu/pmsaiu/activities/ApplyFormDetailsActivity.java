/*
 * Shows one submitted application form as read-only text. On start it binds every field view and
 * then requests the form by the "form_id" extra through Controller.getApplyFormDetails, covering
 * the wait with a progress dialog. The EventBus subscriber for ApplyFormDetailsRes closes the
 * dialog and copies the first returned form into the views, one getter per TextView. The Throwable
 * subscriber only closes the dialog, and both toolbar ids leave the screen.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.form.ApplyForm;
import com.edu.aiu.pmsaiu.models.form.ApplyFormDetailsRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.Subscribe;

public class ApplyFormDetailsActivity extends BaseActivity implements View.OnClickListener{

    Activity mContext;
    /**
     * One TextView per form field. Each is bound in init and filled once in response, so a new
     * field needs a declaration, a findViewById line and a setText line.
     */
    TextView first_name_tv,last_name_tv,address1_tv,address2_tv,city_tv,
    state_tv,zipcode_tv,rep_name_tv,home_phone_tv,best_time_call_tv,business_phone_tv,cell_phone_tv,
    fax_tv,email_tv,security_no_tv,date_of_birth_tv,employee_tv,job_title_tv,
    employee_address_tv,years_employed_tv,no_of_years_employed_tv,
    resume_tv,degree_level_tv,number_credits_tv,year_com_tv,
    deg_sought_tv,field_int_tv,car_adv_tv,high_income_tv,pro_reg_tv,ind_study_tv,
    search_engine_tv,website_tv,eng_name_tv,site_name_tv,aiu_student_tv,keywords_tv,
    student_name_tv,tv_tv,tv_station_tv,referel_tv,referred_name_tv,radio_tv,radio_station_tv,
    which_pub_tv,print_ad_tv,others_tv,location_sel_tv,plan_sel_tv,pay_math_tv,cc_num_tv,
    cc_name_tv,cc_exp_tv,other_cc_tv,country_tv, date_of_apply_tv;

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_form_details;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        // Views are bound before the request starts, so they already exist when the response
        // arrives.
        init();
        // Without extras no request is made and every field keeps its layout text. getStringExtra
        // returns null when "form_id" is absent but other extras exist, so null is then passed on
        // as the id.
        if(getIntent().getExtras() != null){
            // The dialog opened here is closed by response on success or by error on failure.
            showDialog("Please wait...");
            // The id goes to the controller unchanged as a String, together with this activity as
            // the context.
            Controller.getApplyFormDetails(getIntent().getStringExtra("form_id"),mContext);
        }
    }

    private void init(){
        // The lookup order does not matter, but each id must exist in activity_apply_form_details:
        // findViewById returns null for a missing id, and the first setText on that field in
        // response would then throw.
        other_cc_tv = (TextView) findViewById(R.id.other_cc_tv);
        country_tv = (TextView) findViewById(R.id.country_tv);
        cc_num_tv = (TextView) findViewById(R.id.cc_num_tv);
        cc_name_tv = (TextView) findViewById(R.id.cc_name_tv);
        cc_exp_tv = (TextView) findViewById(R.id.cc_exp_tv);
        date_of_apply_tv = (TextView) findViewById(R.id.date_of_apply_tv);
        which_pub_tv = (TextView) findViewById(R.id.which_pub_tv);
        print_ad_tv = (TextView) findViewById(R.id.print_ad_tv);
        others_tv = (TextView) findViewById(R.id.others_tv);
        location_sel_tv = (TextView) findViewById(R.id.location_sel_tv);
        plan_sel_tv = (TextView) findViewById(R.id.plan_sel_tv);
        pay_math_tv = (TextView) findViewById(R.id.pay_math_tv);
        tv_tv = (TextView) findViewById(R.id.tv_tv);
        tv_station_tv = (TextView) findViewById(R.id.tv_station_tv);
        referel_tv = (TextView) findViewById(R.id.referel_tv);
        referred_name_tv = (TextView) findViewById(R.id.referred_name_tv);
        radio_tv = (TextView) findViewById(R.id.radio_tv);
        radio_station_tv = (TextView) findViewById(R.id.radio_station_tv);
        high_income_tv = (TextView) findViewById(R.id.high_income_tv);
        pro_reg_tv = (TextView) findViewById(R.id.pro_reg_tv);
        ind_study_tv = (TextView) findViewById(R.id.ind_study_tv);
        search_engine_tv = (TextView) findViewById(R.id.search_engine_tv);
        website_tv = (TextView) findViewById(R.id.website_tv);
        eng_name_tv = (TextView) findViewById(R.id.eng_name_tv);
        site_name_tv = (TextView) findViewById(R.id.site_name_tv);
        aiu_student_tv = (TextView) findViewById(R.id.aiu_student_tv);
        keywords_tv = (TextView) findViewById(R.id.keywords_tv);
        student_name_tv = (TextView) findViewById(R.id.student_name_tv);
        date_of_birth_tv = (TextView) findViewById(R.id.date_of_birth_tv);
        employee_tv = (TextView) findViewById(R.id.employee_tv);
        job_title_tv = (TextView) findViewById(R.id.job_title_tv);
        employee_address_tv = (TextView) findViewById(R.id.employee_address_tv);
        years_employed_tv = (TextView) findViewById(R.id.years_employed_tv);
        no_of_years_employed_tv = (TextView) findViewById(R.id.no_of_years_employed_tv);
        resume_tv = (TextView) findViewById(R.id.resume_tv);
        degree_level_tv = (TextView) findViewById(R.id.degree_level_tv);
        number_credits_tv = (TextView) findViewById(R.id.number_credits_tv);
        year_com_tv = (TextView) findViewById(R.id.year_com_tv);
        deg_sought_tv = (TextView) findViewById(R.id.deg_sought_tv);
        field_int_tv = (TextView) findViewById(R.id.field_int_tv);
        car_adv_tv = (TextView) findViewById(R.id.car_adv_tv);
        first_name_tv = (TextView) findViewById(R.id.first_name_tv);
        last_name_tv = (TextView) findViewById(R.id.last_name_tv);
        address1_tv = (TextView) findViewById(R.id.address1_tv);
        address2_tv = (TextView) findViewById(R.id.address2_tv);
        city_tv = (TextView) findViewById(R.id.city_tv);
        state_tv = (TextView) findViewById(R.id.state_tv);
        zipcode_tv = (TextView) findViewById(R.id.zipcode_tv);
        rep_name_tv = (TextView) findViewById(R.id.rep_name_tv);
        home_phone_tv = (TextView) findViewById(R.id.home_phone_tv);
        best_time_call_tv = (TextView) findViewById(R.id.best_time_call_tv);
        business_phone_tv = (TextView) findViewById(R.id.business_phone_tv);
        cell_phone_tv = (TextView) findViewById(R.id.cell_phone_tv);
        fax_tv = (TextView) findViewById(R.id.fax_tv);
        email_tv = (TextView) findViewById(R.id.email_tv);
        security_no_tv = (TextView) findViewById(R.id.security_no_tv);

        // back_btn, titleToolBar and user_image are not declared here and are inherited; only
        // back_btn gets this class as its click listener in this method.
        back_btn.setOnClickListener(this);
        // INVISIBLE hides the toolbar picture but keeps its space in the layout, unlike GONE.
        user_image.setVisibility(View.INVISIBLE);
        titleToolBar.setText("Apply Form");
    }

    // Response
    @Subscribe
    public void response(ApplyFormDetailsRes response){
        hideDialog();
        // An empty list skips every update, leaving each field as the layout defines it while the
        // dialog is still dismissed.
        if(response.getMyFormDetail().size() > 0){
            // Only the first entry is shown; if the list holds two forms, the second is ignored.
            ApplyForm applyForm = response.getMyFormDetail().get(0);

            // Values are shown as received; a null String passed to setText displays as empty text
            // rather than failing.
            first_name_tv.setText(applyForm.getFirstName());
            last_name_tv.setText(applyForm.getLastName());
            address1_tv.setText(applyForm.getAddress1());
            state_tv.setText(applyForm.getState());
            address2_tv.setText(applyForm.getAddress2());
            city_tv.setText(applyForm.getCity());
            country_tv.setText(applyForm.getCountry());
            zipcode_tv.setText(applyForm.getZipcode());
            rep_name_tv.setText(applyForm.getRepName());
            home_phone_tv.setText(applyForm.getHomePhone());
            best_time_call_tv.setText(applyForm.getBestTime_Call());
            business_phone_tv.setText(applyForm.getBusinessPhone());
            cell_phone_tv.setText(applyForm.getCell_Phone());
            fax_tv.setText(applyForm.getFax());
            email_tv.setText(applyForm.getEmail());
            security_no_tv.setText(applyForm.getSocial_security_no());
            date_of_birth_tv.setText(applyForm.getDob());
            employee_tv.setText(applyForm.getEmployer());
            job_title_tv.setText(applyForm.getJob_title());
            employee_address_tv.setText(applyForm.getEmployer_address());
            years_employed_tv.setText(applyForm.getYears_employed());
            no_of_years_employed_tv.setText(applyForm.getNum_years_employed());
            degree_level_tv.setText(applyForm.getDegree_level());
            number_credits_tv.setText(applyForm.getNumber_credit());
            year_com_tv.setText(applyForm.getYear_completed());
            deg_sought_tv.setText(applyForm.getDegree_level_sought());
            field_int_tv.setText(applyForm.getField_interest());
            car_adv_tv.setText(applyForm.getCareer_adv());
            high_income_tv.setText(applyForm.getHigher_income());
            pro_reg_tv.setText(applyForm.getProfessional_recog());
            ind_study_tv.setText(applyForm.getIndependent_study());
            search_engine_tv.setText(applyForm.getEngine_name());
            website_tv.setText(applyForm.getWeb_site());
            site_name_tv.setText(applyForm.getSite_name());
            aiu_student_tv.setText(applyForm.getAIU_student());
            keywords_tv.setText(applyForm.getKeywards());
            student_name_tv.setText(applyForm.getStudentName());
            tv_tv.setText(applyForm.getTV());
            tv_station_tv.setText(applyForm.getTV_station());
            referel_tv.setText(applyForm.getReferral());
            referred_name_tv.setText(applyForm.getReferral_name());
            radio_tv.setText(applyForm.getRadio());
            radio_station_tv.setText(applyForm.getRadio_station());
            which_pub_tv.setText(applyForm.getWhich_publication());
            print_ad_tv.setText(applyForm.getPrint_ad());
            others_tv.setText(applyForm.getOthers());
            location_sel_tv.setText(applyForm.getLocationSelection());
            plan_sel_tv.setText(applyForm.getPlanSelection());
            pay_math_tv.setText(applyForm.getPayMethod());
            other_cc_tv.setText(applyForm.getOther_cc());
            cc_num_tv.setText(applyForm.getCC_Number());
            cc_name_tv.setText(applyForm.getCC_Name());
            cc_exp_tv.setText(applyForm.getCC_ExpireDate());
            // Only the apply date is reformatted, through Utility.userDateWithTFormat; every other
            // field above is shown unchanged.
            date_of_apply_tv.setText(Utility.userDateWithTFormat(applyForm.getDate_of_apply()));
        }
    }

    // Failure
    @Subscribe
    public void error(Throwable error){
        // Errors just dismiss the dialog; the fields stay as they were and no message is shown.
        hideDialog();
    }

    @Override
    public void onClick(View v) {
        // Both ids close the screen the same way, through onBackPressed, with no result set for
        // the caller.
        switch(v.getId()){
            case R.id.close_btn:
                onBackPressed();
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }
}
