/*
 * Composes and sends an email to one prospect, either typed by hand or started from a saved draft.
 * After the view is ready it reads "prospect_id" from the Intent and calls Controller.getDrafts.
 * Replies come in through the @Subscribe methods: GetDraftRes fills the draft spinner,
 * SendEmailRes closes the screen on code 0, and any Throwable hides the progress dialog. Choosing
 * a draft fills the subject and draftId, and shows the draft's HTML in a WebView in place of the
 * editable body. Submit validates the fields, then sends a SendEmailReq through
 * Controller.sendEmail.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.Communication.GetDraftRes;
import com.edu.aiu.pmsaiu.models.EmailDraft;
import com.edu.aiu.pmsaiu.models.comment.SendEmailReq;
import com.edu.aiu.pmsaiu.models.comment.SendEmailRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The layout hook, onViewReady, back_btn, user_image, titleToolBar, showDialog and hideDialog all
 * come from BaseActivity.
 */
public class SendEmailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Activity mContext;

    EditText message_body_et, subject_et;
    Button submit_btn;
    Spinner draft_spinner;
    LinearLayout web_view_ll,message_body_ll;
    WebView load_template;
    /**
     * A Spinner reports its first selection, position 0, once an adapter is set. This flag absorbs
     * that call so it does not trigger a reset.
     */
    boolean isFirstTime = true;
    /**
     * 0 means no draft; it stays 0 until a draft is picked, and goes back to 0 when the prompt is
     * chosen again.
     */
    int draftId = 0;
    /**
     * Indices here sit one below spinner positions, because position 0 holds the prompt.
     */
    List<EmailDraft> emailDraftList;
    String [] idsList;
    String prospectId;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_email;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        mContext = this;
        init();

        if (getIntent().getExtras() != null) {
            prospectId = getIntent().getStringExtra("prospect_id");
        }

        // Drafts are requested only after prospectId has been read.
        Controller.getDrafts(mContext);
    }

    private void init() {
        message_body_et = (EditText) findViewById(R.id.message_body_et);
        subject_et = (EditText) findViewById(R.id.subject_et);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        draft_spinner = (Spinner) findViewById(R.id.draft_spinner);
        web_view_ll = (LinearLayout) findViewById(R.id.web_view_ll);
        message_body_ll = (LinearLayout) findViewById(R.id.message_body_ll);
        load_template = (WebView) findViewById(R.id.load_template);

        submit_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);

        user_image.setVisibility(View.INVISIBLE);
        titleToolBar.setText("Send Email");
    }

    @Subscribe
    public void error(Throwable error) {
        hideDialog();
    }

    @Subscribe
    public void response(GetDraftRes res) {
        // With no drafts the spinner becomes INVISIBLE, so it keeps its space in the layout, and
        // no listener is attached.
        if (res.getEmailDraftList().size() > 0) {

            emailDraftList = res.getEmailDraftList();

            ArrayList<String> draftList = new ArrayList<String>();
            // The prompt goes first. For example, the draft at list index 0 appears at spinner
            // position 1.
            draftList.add(mContext.getResources().getString(R.string.select_draft));

            for (int i = 0; i < res.getEmailDraftList().size(); i++) {
                draftList.add(res.getEmailDraftList().get(i).getSubject());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.draft_spinner_layout, draftList);
            draft_spinner.setAdapter(adapter);
            draft_spinner.setOnItemSelectedListener(this);
        } else {
            draft_spinner.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void response(SendEmailRes res) {
        hideDialog();
        // Only code 0 closes the screen with RESULT_OK. Any other code just hides the progress
        // dialog and leaves the screen open without a message.
        if (res.getMyAppResult().getCode() == 0) {
            setResult(RESULT_OK, new Intent());
            Utility.toastLong(mContext, res.getMyAppResult().getMessage());
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Validation runs first, so a missing-field dialog can appear even without a
                // prospect id. With a null id, nothing is sent and no message is shown.
                if (isValidateFields() && prospectId != null) {
                    showDialog("Please wait...");
                    SendEmailReq req = new SendEmailReq();
                    // When a draft is selected, the hidden body field still holds the draft's
                    // HTML, so that HTML is what gets sent as the body.
                    req.setBody(message_body_et.getText().toString());
                    req.setSubject(subject_et.getText().toString());
                    req.setProspectIDs(String.valueOf(prospectId));
                    req.setDraftID(draftId);
                    Controller.sendEmail(req, mContext);
                }
                break;

            case R.id.back_btn:
                onBackPressed();
                break;
            default:
                break;
        }

    }

    /**
     * Returns true when nothing required is empty. Otherwise it shows one alert listing each
     * missing field on its own bulleted line and returns false.
     */
    private boolean isValidateFields() {
        final AlertDialog.Builder errorDialog = new AlertDialog.Builder(mContext);

        errorDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        errorDialog.create();

        // Collects a bulleted line for each empty required field
        String missedFields = " ";
        // missedFields starts as " ", so it stays equal to " " only when no line was added. For
        // example, an empty subject gives " \n • " followed by the subject label.
        if (subject_et.getText().toString().trim().equals("")) {
            missedFields = missedFields + "\n" + " " + (char) 0x2022 + " " + mContext.getResources().getString(R.string.subject_fields);
        }

         // The body is required only while it is editable. With a draft shown, the body row is
         // GONE, so this check is skipped.
         if (message_body_ll.getVisibility()==View.VISIBLE && message_body_et.getText().toString().trim().equals("")) {
            missedFields = missedFields + "\n" + " " + (char) 0x2022 + " " + mContext.getResources().getString(R.string.message_body);
        }

        if (!missedFields.equals(" ")) {
            errorDialog.setMessage(mContext.getResources().getString(R.string.required_fields) + "\n" + missedFields);
            errorDialog.show();
            return false;
        }

        return true;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Positions are shifted by the prompt, so position p maps to emailDraftList entry p - 1.
        if (position != 0) {
            if (emailDraftList != null && emailDraftList.size() > 0) {

                draftId = emailDraftList.get(position - 1).getUserEmailerDraftID();
                subject_et.setText(emailDraftList.get(position - 1).getSubject());
                // Renders the draft body as HTML with an empty base URL.
                load_template.loadDataWithBaseURL("", emailDraftList.get(position - 1).getBody(), "text/html", "UTF-8", "");
                web_view_ll.setVisibility(View.VISIBLE);
                message_body_ll.setVisibility(View.GONE);
                message_body_et.setText(emailDraftList.get(position - 1).getBody());
            }
        } else {
            // The first position-0 call is the spinner's initial selection. A later return to the
            // prompt clears the subject, body and draftId, and brings back the editable body.
            if (isFirstTime) {
                isFirstTime = false;
            } else {
                draftId = 0;
                subject_et.setText("");
                message_body_et.setText("");
                web_view_ll.setVisibility(View.GONE);
                message_body_ll.setVisibility(View.VISIBLE);
            }
        }

    }
}
