/*
 * Signs the user in and stores the session and profile details in shared preferences. onCreate
 * fills in saved credentials when "remember_me" is set. The login button calls userAuthenticate,
 * which checks the inputs, shows a progress dialog and calls Controller.userAuthenticate. The
 * result arrives on EventBus: a SignInRes with code 0 saves the remember-me choice, auth token and
 * profile fields, then opens the dashboard, while a Throwable only dismisses the dialog.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.user.SignInRes;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {


    EditText username_tv,user_password;
    TextView forget_pass_tv;
    Button login_btn;
    Activity mContext;
    ProgressDialog pd;
    CheckBox remember_me_chk;
    /**
     * Keys written here are remember_me, user_login_name, user_password, auth_token,
     * user_photo_url, user_fname, user_lname, user_email and user_id.
     */
    SharedPreferenceManager app_user_sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mContext = this;
        app_user_sp = new SharedPreferenceManager(this);
        init();

        // Pre-fills the form and the checkbox from the last successful login when the user chose
        // to be remembered.
        if(app_user_sp.getBoolean("remember_me")){
            username_tv.setText(app_user_sp.getString("user_login_name"));
            user_password.setText(app_user_sp.getString("user_password"));
            remember_me_chk.setChecked(true);
        }else{
            username_tv.setText("");
            user_password.setText("");
            remember_me_chk.setChecked(false);
        }
    }
    public void init(){
        username_tv = (EditText) findViewById(R.id.etUsername);
        user_password = (EditText) findViewById(R.id.etPassword);
        forget_pass_tv = (TextView)findViewById(R.id.forget_pass_tv);
        login_btn = (Button) findViewById(R.id.login_btn);
        remember_me_chk = (CheckBox)findViewById(R.id.remember_me_chk);
        login_btn.setOnClickListener(this);
        forget_pass_tv.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_btn:
                userAuthenticate();
                break;
            case R.id.forget_pass_tv:
                Navigate.goToForgetPasswordActivity(mContext);
                break;
        }
    }
    private void userAuthenticate(){
        // Both fields must be non-empty; otherwise no request is sent and a toast is shown
        // instead.
        if(!username_tv.getText().toString().equals("") && !user_password.getText().toString().equals("")){
            pd = ProgressDialog.show(mContext,"","Verifying....");
            Controller.userAuthenticate(username_tv.getText().toString(),user_password.getText().toString(),mContext);
        }else{
            Utility.toastLong(mContext,"Invalid Username or password");
        }
    }
    @Subscribe
    public void response(SignInRes response){
        pd.dismiss();
        // Code 0 means success; any other code only dismisses the dialog and leaves the user on
        // this screen.
        if(response.getMyAppResult().getCode() == 0){

            // Credentials are saved trimmed when the box is checked; when it is unchecked, earlier
            // saved credentials are overwritten with empty strings.
            if(remember_me_chk.isChecked()){
                app_user_sp.putBoolean("remember_me",true);
                app_user_sp.putString("user_login_name",username_tv.getText().toString().trim());
                app_user_sp.putString("user_password",user_password.getText().toString().trim());
            }else{
                app_user_sp.putBoolean("remember_me",false);
                app_user_sp.putString("user_login_name","");
                app_user_sp.putString("user_password","");
            }

            // The token and profile fields are saved before navigating, so the dashboard can read
            // them from preferences.
            app_user_sp.putString("auth_token",response.getAuthToken());
            app_user_sp.putString("user_photo_url",response.getMyAppUser().getPhoto());
            app_user_sp.putString("user_fname",response.getMyAppUser().getFirstName());
            app_user_sp.putString("user_lname",response.getMyAppUser().getLastName());
            app_user_sp.putString("user_email",response.getMyAppUser().getEmail());
            app_user_sp.putString("user_id",response.getMyAppUser().getAiuUserId());
            Navigate.goToDashboard(mContext);
        }
    }
    @Subscribe
    public void error(Throwable error){
        pd.dismiss();
    }

    @Override
    protected void onPause() {
        // Dismisses a dialog that is still showing when the screen pauses; pd is null until the
        // first login attempt, hence the check.
        if(pd!=null && pd.isShowing()){
            pd.dismiss();
        }
        super.onPause();
    }

    /**
     * Events are received only between onStart and onStop, so a response that comes back while the
     * screen is stopped is not handled here.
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
