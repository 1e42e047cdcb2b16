/*
 * Sends a password-reset request for the typed email and leaves the screen when the server reports
 * success. onClick checks connectivity and non-empty input, shows a progress dialog and calls
 * Controller.forgetPassword. The outcome arrives on EventBus as a ForgetPassRes or a Throwable,
 * and is received only between onStart and onStop.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.user.ForgetPassRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    Button submit_btn;
    TextView back_tv;
    EditText user_email_et;
    Activity mContext;
    /**
     * Created when a request is sent and dismissed by whichever event handler runs.
     */
    ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        mContext = this;
        init();
    }
    public void init(){
        user_email_et = (EditText) findViewById(R.id.user_email_et);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        back_tv = (TextView) findViewById(R.id.back_tv);
        submit_btn.setOnClickListener(this);
        back_tv.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                if(Utility.isNetworkAvailable(mContext)) {
                    // Only emptiness is checked here; any other text is sent as typed.
                    if(!user_email_et.getText().toString().equals("")){
                        pd = ProgressDialog.show(mContext,"","Verifying...");
                        Controller.forgetPassword(user_email_et.getText().toString(),mContext);
                    }else{
                        Utility.toastLong(mContext,mContext.getResources().getString(R.string.put_valid_email));
                    }

                }else{
                    Utility.toastLong(mContext,mContext.getResources().getString(R.string.no_internet_connection));
                }
                break;
            case R.id.back_tv:
                onBackPressed();
                break;
        }
    }

    @Subscribe
    public void response(ForgetPassRes response){
        pd.dismiss();
        // Code 0 means success and closes the screen; any other code dismisses the dialog and
        // keeps the form open for another try.
        if(response.getMyAppResult().getCode() == 0){
            onBackPressed();
        }
    }
    @Subscribe
    public void error(Throwable error){
        pd.dismiss();
    }
    /**
     * Registering in onStart and unregistering in onStop means responses reach this screen only
     * while it is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
