package com.edu.aiu.pmsaiu.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the signed-in screens: sets the content view, binds the toolbar (title, back button and
 * user image) as the support action bar, then calls onViewReady. It keeps the screen registered on
 * EventBus from before onViewReady and while started, so the controllers' results reach its
 * @Subscribe methods, and shows one progress dialog at a time.
 */
public abstract class BaseActivity extends AppCompatActivity {
    Toolbar toolbar;
    ActionBar ab;
    TextView titleToolBar;
    ImageView user_image, back_btn;
    private ProgressDialog progressDialog;

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleToolBar = (TextView) findViewById(R.id.title_toolbar);
        user_image = (ImageView) findViewById(R.id.user_image);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        setSupportActionBar(toolbar);
        ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        // Registered before onViewReady, so a failure posted by its first request is not lost.
        EventBus.getDefault().register(this);
        onViewReady(savedInstanceState, getIntent());
    }

    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    protected void showDialog(String message) {
        hideDialog();
        progressDialog = ProgressDialog.show(this, "", message);
    }

    protected void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        // A screen finished in onCreate is never stopped, so it is still registered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
