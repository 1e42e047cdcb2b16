package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.utilities.Navigate;

public class SplashActivity extends AppCompatActivity {
    Thread splashThread;
    Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;

        // Runs off the main thread so the splash layout stays visible. It waits 2000 ms in 100 ms
        // steps, 20 sleeps, before opening login, unless the splash was left meanwhile.
        splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int waited = 0;
                while (waited < 2000) {
                    try {
                        Thread.sleep(100L);
                        waited = waited + 100;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Navigate.goToLoginActivity(mContext);
                    }
                }
                if (!mContext.isFinishing())
                    Navigate.goToLoginActivity(mContext);
            }
        });
        splashThread.start();

    }

}
