/*
 * Times the splash: it builds the screen, idles until it has started another one, and checks that
 * at least 2000 ms of wall time passed. It also checks that the next screen is login, started with
 * exactly NEW_TASK and CLEAR_TASK, so the splash is not left under it.
 */
package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher shows the splash, then login after 2 s. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginAfterTwoSeconds() throws Exception {
        long shown = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
