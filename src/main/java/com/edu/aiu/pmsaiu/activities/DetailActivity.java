/*
 * Shows one prospect's profile and drives follow-up actions on it. onViewReady binds the views in
 * init, then asks Controller for the details by the numeric prospect_id extra or, when that is 0,
 * by the prod_id string. EventBus subscribers take the results: response(ProspectNew) fills the
 * profile, keeps the prospect, and requests the comment and form lists, which arrive at
 * response(MessageListRes) and response(FormListRes). Taps dial phone numbers or open other
 * screens, and onActivityResult recolours the status label or reloads comments when those screens
 * return RESULT_OK.
 */
package com.edu.aiu.pmsaiu.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.adapter.ProspectCommentListAdapter;
import com.edu.aiu.pmsaiu.adapter.ProspectFormListAdapter;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.comment.MessageListRes;
import com.edu.aiu.pmsaiu.models.form.Form;
import com.edu.aiu.pmsaiu.models.form.FormListRes;
import com.edu.aiu.pmsaiu.models.propect.ProspectNew;
import com.edu.aiu.pmsaiu.utilities.Constants;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DetailActivity extends BaseActivity implements View.OnClickListener, ProspectFormListAdapter.ClickListener {

    Activity mContext;

    TextView user_name_tv;
    TextView user_id_tv;
    TextView user_email_tv;
    TextView user_city_tv;
    TextView country_name_tv;
    TextView date_time_tv;
    TextView day_time_tv;
    TextView work_phone_tv;
    TextView cell_phone_tv;
    TextView home_phone_tv;
    TextView off_phone_tv;
    TextView language_tv;
    TextView status_tv;
    TextView major_tv;
    TextView degree_tv;
    TextView payment_method_tv;
    TextView age_tv;

    ImageView add_comment_btn;
    ImageView flag_iv;
    LinearLayout office_phone_ll;
    LinearLayout work_phone_ll;
    LinearLayout cell_phone_ll;
    LinearLayout home_phone_ll;

    SharedPreferenceManager app_user_sp;

    /**
     * Null until response(ProspectNew) delivers data. onClick checks it before opening the
     * add-comment screen or the popup, and the popup handler and onActivityResult read it
     * directly.
     */
    ProspectNew prospect;

    /**
     * Set only in response(FormListRes), and only for a non-empty list. It is the same list handed
     * to the form adapter, so the positions passed to itemClicked index into it.
     */
    List<Form> prospectFormList;

    RecyclerView comment_list_rv, form_list_rv;

    @Override
    protected int getContentView() {
        return R.layout.activity_detail;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        mContext = this;

        app_user_sp = new SharedPreferenceManager((mContext));

        init();

        // getIntExtra falls back to 0, so 0 means no numeric id was passed. The second branch then
        // expects a prod_id extra, and an empty prod_id starts no request at all.
        if (getIntent().getIntExtra("prospect_id", 0) != 0) {
            Controller.getProspectDetails(getIntent().getIntExtra("prospect_id", 0), mContext);
        } else if (!getIntent().getStringExtra("prod_id").equals("")) {
            Controller.getProspectDetailsByProdId(getIntent().getStringExtra("prod_id"), mContext);
        }

    }

    private void init() {


        home_phone_ll = findViewById(R.id.home_phone_ll);
        work_phone_ll = findViewById(R.id.work_phone_ll);
        cell_phone_ll = findViewById(R.id.cell_phone_ll);
        office_phone_ll = findViewById(R.id.office_phone_ll);
        user_name_tv = findViewById(R.id.user_name_tv);
        user_id_tv = findViewById(R.id.user_id_tv);
        user_email_tv = findViewById(R.id.user_email_tv);
        country_name_tv = findViewById(R.id.country_name_tv);
        date_time_tv = findViewById(R.id.date_time_tv);
        day_time_tv = findViewById(R.id.day_time_tv);
        work_phone_tv = findViewById(R.id.work_phone_tv);
        cell_phone_tv = findViewById(R.id.cell_phone_tv);
        home_phone_tv = findViewById(R.id.home_phone_tv);
        off_phone_tv = findViewById(R.id.off_phone_tv);
        language_tv = findViewById(R.id.language_tv);
        user_city_tv = findViewById(R.id.user_city_tv);
        payment_method_tv = findViewById(R.id.payment_method_tv);
        degree_tv = findViewById(R.id.degree_tv);
        major_tv = findViewById(R.id.major_tv);

        status_tv = findViewById(R.id.status_tv);
        age_tv = findViewById(R.id.age_tv);

        flag_iv = findViewById(R.id.flag_iv);


        add_comment_btn = findViewById(R.id.add_comment_btn);

        comment_list_rv = findViewById(R.id.comment_list_rv);
        form_list_rv = findViewById(R.id.form_list_rv);

        add_comment_btn.setOnClickListener(this);
        home_phone_ll.setOnClickListener(this);
        work_phone_ll.setOnClickListener(this);
        cell_phone_ll.setOnClickListener(this);
        office_phone_ll.setOnClickListener(this);

        // The toolbar image becomes the menu anchor. Its taps only act once prospect is loaded
        // (see the user_image case in onClick).
        user_image.setVisibility(View.VISIBLE);
        user_image.setOnClickListener(this);
        back_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add_comment_btn:

                // prospect is set only by response(ProspectNew), so a tap before the details
                // load does nothing.
                if (prospect != null)
                    Navigate.goToAddCommentActivity(mContext, prospect.getProspect_ID());

                break;

            case R.id.work_phone_ll:
                // Each phone row checks the CALL_PHONE permission at tap time. Without it the
                // permission is requested and nothing else happens, so the user taps again after
                // granting. With it, the dial dialog gets the label text with a '+' in front, e.g.
                // a label of 12345 dials +12345.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Utility.requestCallPermission(mContext);
                } else {
                    Utility.dialingDialogBox(mContext, "+" + work_phone_tv.getText().toString());
                }
                break;

            case R.id.home_phone_ll:
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Utility.requestCallPermission(mContext);
                } else {
                    Utility.dialingDialogBox(mContext, "+" + home_phone_tv.getText().toString());
                }
                break;
            case R.id.cell_phone_ll:
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Utility.requestCallPermission(mContext);
                } else {
                    Utility.dialingDialogBox(mContext, "+" + cell_phone_tv.getText().toString());
                }
                break;

            case R.id.office_phone_ll:
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Utility.requestCallPermission(mContext);
                } else {

                    Utility.dialingDialogBox(mContext, "+" + off_phone_tv.getText().toString());
                }
                break;

            case R.id.back_btn:
                onBackPressed();

                break;
            case R.id.user_image:

                // The popup reads prospect fields when an item is chosen, so it opens only after
                // the details have loaded.
                if (prospect != null)
                    showPopUpMenu(v);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates prospect_detail_popup_menu anchored to the tapped view. The handler returns true
     * for every item, including ids with no case, so each click counts as consumed.
     */
    public void showPopUpMenu(View view) {

        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.prospect_detail_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.send_message:
                        Navigate.goToSendEmailActivity(mContext, String.valueOf(prospect.getProspect_ID()));
                        break;
                    case R.id.change_status:
                        // Passes the prod id and the full name built as first and last name joined
                        // by a space.
                        Navigate.goToChangeStatusActivity(mContext, prospect.getProdID(), prospect.getFirst_name() + " " + prospect.getLast_name());
                        break;
                    case R.id.add_comment:
                        Navigate.goToAddCommentActivity(mContext, prospect.getProspect_ID());
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        popup.show();

    }

    //get all comments of the student
    @Subscribe
    public void response(MessageListRes response) {

        hideDialog();
        // hideDialog closes the "Fetching..." dialog opened in response(ProspectNew). An empty
        // comment list sets no adapter, so the RecyclerView keeps whatever rows it showed before.
        if (response.getMyRepComments().size() > 0) {

            ProspectCommentListAdapter adapter = new ProspectCommentListAdapter(mContext, response.getMyRepComments());
            comment_list_rv.setLayoutManager(new LinearLayoutManager(mContext));
            comment_list_rv.setAdapter(adapter);
        }
    }

    //on failure hide the progress dialog
    @Subscribe
    public void error(Throwable error) {
        hideDialog();
    }

    //show the student required forms
    @Subscribe
    public void response(FormListRes response) {
        // Unlike the comment handler, this one does not call hideDialog. The shared dialog is
        // closed by the comment response or by error. Forms scroll horizontally.
        if (response.getMyRequestApplyFormList().size() > 0) {
            prospectFormList = response.getMyRequestApplyFormList();
            ProspectFormListAdapter adapter = new ProspectFormListAdapter(mContext, response.getMyRequestApplyFormList());
            form_list_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            form_list_rv.setAdapter(adapter);
            // The listener is attached after setAdapter. Item taps come back to itemClicked with
            // the adapter position.
            adapter.setClickListener(this);
        }
    }


    //on the required form item click from a student
    @Override
    public void itemClicked(View v, int position) {

        switch (v.getId()) {
            case R.id.form_item_ll:
                // Form code "R" opens the request-form screen. Every other code opens the
                // apply-form screen, and both are given the form id.
                if (prospectFormList.get(position).getFormCode().equals("R")) {
                    Navigate.goToRequestFormActivity(prospectFormList.get(position).getFormID(), mContext);
                } else {
                    Navigate.goToApplyFormActivity(prospectFormList.get(position).getFormID(), mContext);
                }

                break;
            default:
                break;
        }

    }


    //receive results from the change status and add comment activities
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A status result copies the returned prospect_status extra into prospect and the label
        // when present, then picks colours from the stored status. The colours match
        // response(ProspectNew) except for the fallback, which here is app_blue with black text
        // rather than black with white. Only the Open and fallback branches set a text colour, so
        // other statuses keep the text colour the label last had.
        super.onActivityResult(requestCode, resultCode, data);
        //update student status from change status activity
        if (requestCode == Constants.CHANGE_STATUS_ACTIVITY && resultCode == RESULT_OK) {

            if (data.getStringExtra("prospect_status") != null) {
                prospect.setStatus(data.getStringExtra("prospect_status"));
                status_tv.setText(data.getStringExtra("prospect_status"));
            }

            if (prospect.getStatus().equals("Hot")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.hot_status));
            } else if (prospect.getStatus().equals("Open")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.open_status));
                status_tv.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (prospect.getStatus().equals("Terminated")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.terminated_status));
            } else if (prospect.getStatus().equals("Enrolled")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.enrolled_status));
            } else if (prospect.getStatus().equals("Enrolling")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.enrolling_status));
            } else if (prospect.getStatus().equals("Not Able To Contact")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.not_able_status));
            } else if (prospect.getStatus().equals("Unattended")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.unattended_status));
            } else if (prospect.getStatus().equals("Responded")) {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.responded_status));
            } else {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.app_blue));
                status_tv.setText("No Status");
                status_tv.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }


        //add comment and refresh comment list
        else if (requestCode == Constants.ADD_COMMENT_ACTIVITY && resultCode == RESULT_OK) {

            // A new comment triggers a fresh fetch. Its result reaches response(MessageListRes),
            // which builds a new adapter from the returned list.
            Controller.getCommentList(prospect.getProspect_ID(), mContext);
        }


    }


    //get prospect details
    @Subscribe
    public void response(ProspectNew prospectNew) {

        if (prospectNew != null) {

            prospect = prospectNew;

            user_name_tv.setText(prospect.getFirst_name() + " " + prospect.getLast_name());
            // The toolbar title shows the same full name, kept to one line.
            titleToolBar.setText(prospect.getFirst_name() + " " + prospect.getLast_name());

            titleToolBar.setMaxLines(1);
            user_id_tv.setText(prospect.getProspect_ID() + "");
            user_email_tv.setText(prospect.getEmail());

            // The country may carry a code in angle brackets, and only the text before '<' is
            // kept, trimmed. For example, "Kenya <KE>" has '<' at index 6, giving "Kenya ", which
            // trims to "Kenya". That value is written back into prospect, so the label and the
            // flag asset name below both use the cleaned name.
            if (prospect.getCountry() != null && prospect.getCountry() != "" && prospect.getCountry().contains("<")) {
                int startIndex = prospect.getCountry().indexOf("<");
                int lastIndex = prospect.getCountry().indexOf(">");
                String countryCode = prospect.getCountry().substring(startIndex,lastIndex);
                prospect.setCountry(prospect.getCountry().substring(0,startIndex).trim());
            }
            country_name_tv.setText(prospect.getCountry());
            date_time_tv.setText(prospect.getAssign_date());


            //get status for the student
            if (prospect.getStatus() != null) {
                status_tv.setText(prospect.getStatus());

                if (prospect.getStatus().equals("Hot")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.hot_status));
                } else if (prospect.getStatus().equals("Open")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.open_status));
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                } else if (prospect.getStatus().equals("Terminated")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.terminated_status));
                } else if (prospect.getStatus().equals("Enrolled")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.enrolled_status));
                } else if (prospect.getStatus().equals("Enrolling")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.enrolling_status));
                } else if (prospect.getStatus().equals("Not Able To Contact")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.not_able_status));
                } else if (prospect.getStatus().equals("Unattended")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.unattended_status));
                } else if (prospect.getStatus().equals("Responded")) {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.responded_status));
                } else {
                    status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    status_tv.setText("No Status");
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                }

            } else {
                status_tv.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                status_tv.setText("No Status");
                status_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }


            language_tv.setText(prospect.getLanguage());

            // Gender is appended only when non-empty, e.g. age 25 with gender M gives "25 Years /
            // M", otherwise "25 Years".
            if (prospect.getGENDER() != null && !prospect.getGENDER().equals("")) {
                age_tv.setText(prospect.getAGE() + " Years" + " / " + prospect.getGENDER());
            } else {
                age_tv.setText(prospect.getAGE() + " Years");
            }

            // A missing or empty best time shows the fixed text "Best Time To Call : 00:00". A
            // present value follows the words directly, with no colon.
            if (prospect.getBestTime_Call() != null && !prospect.getBestTime_Call().equals("")) {
                day_time_tv.setText("Best Time To Call " + prospect.getBestTime_Call());
            } else {
                day_time_tv.setText("Best Time To Call : 00:00");
            }

            payment_method_tv.setText(prospect.getPay_method());
            degree_tv.setText(prospect.getDegree());
            major_tv.setText(prospect.getMajor());

            // Swaps the toolbar image to the menu icon now that the popup has data to act on.
            user_image.setImageResource(R.drawable.list_menu_img_white);
            user_image.setPadding(0, 10, 50, 0);


            work_phone_tv.setText(prospect.getWork_phone());
            home_phone_tv.setText(prospect.getHome_phone());
            cell_phone_tv.setText(prospect.getCell_Phone());
            off_phone_tv.setText(prospect.getManual_phone());

            user_city_tv.setText(prospect.getCity());


            back_btn.setOnClickListener(this);
            user_image.setOnClickListener(this);

            // One dialog spans both requests below. Either response(MessageListRes) or error
            // dismisses it.
            showDialog("Fetching...");

            Controller.getCommentList(prospect.getProspect_ID(), mContext); //get all comments of the student
            Controller.getProspectFormList(String.valueOf(prospect.getProspect_ID()), mContext); //get all required forms of the student

            //student country flag according to the country name
            try {
                // Flags are asset files under 48/ named by the cleaned country name, e.g.
                // 48/Kenya.png. A missing file throws IOException, which is printed and leaves
                // flag_iv unchanged.
                InputStream flag = mContext.getAssets().open("48/" + prospect.getCountry() + ".png");
                flag_iv.setImageDrawable(Drawable.createFromStream(flag, null));
                flag.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
