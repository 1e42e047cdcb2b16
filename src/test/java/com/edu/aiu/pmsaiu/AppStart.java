package com.edu.aiu.pmsaiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/**
 * The start (README): the API stand-in on this machine, then the launcher activity under
 * Robolectric, the app's host here; prints the screen shown after the splash. Not a test: run
 * it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String baseUrl = ApiStubServer.start();
        System.setProperty(ApiClient.BASE_URL_SETTING, baseUrl);
        System.out.println("API stand-in at " + baseUrl + "; sign in as " + ApiStubServer.SEED_USER
                + " / " + ApiStubServer.SEED_PASSWORD);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen shown: " + splash.getClass().getSimpleName());
        long deadline = System.currentTimeMillis() + 10_000;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen shown: " + shown.getClass().getSimpleName());
    }
}
