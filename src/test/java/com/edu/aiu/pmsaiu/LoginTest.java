/*
 * Tests LoginActivity, ForgetPasswordActivity and how MainActivity reacts when its stored token is
 * no longer valid. Tests type into the fields, click, and wait with idleUntil until the screen
 * finishes or its progress dialog closes, then check toasts and the next started intent. The
 * remember-me test depends on state kept between activity instances: a second LoginActivity must
 * find the name and password already filled in.
 */
package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.edu.aiu.pmsaiu.activities.ForgetPasswordActivity;
import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStubServer;

/** Sign in, forgot password, session expiry. */
public class LoginTest extends AppTestBase {

    static LoginActivity startLogin() {
        // setup() runs create, start and resume, so the screen is ready for typing and clicks.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void signInOpensTheDashboardAndRemembersTheUser() throws Exception {
        LoginActivity login = startLogin();
        type(login, R.id.etUsername, ApiStubServer.SEED_USER);
        type(login, R.id.etPassword, ApiStubServer.SEED_PASSWORD);
        // The box is ticked before login, so the name and password are stored for the next start.
        login.findViewById(R.id.remember_me_chk).performClick();
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(login::isFinishing);
        // The toast names the signed-in user's email from the sign-in answer.
        assertEquals("Login as: dana.reyes@aiu.example", ShadowToast.getTextOfLatestToast());

        // The dashboard shows the stored profile and loads with the stored token.
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The name is shown from stored data before the dashboard's own requests are answered.
        assertEquals("Dana Reyes", text(main, R.id.user_name_tv));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());

        // The next start fills in the remembered name and password.
        LoginActivity again = startLogin();
        assertEquals(ApiStubServer.SEED_USER, text(again, R.id.etUsername));
        assertEquals(ApiStubServer.SEED_PASSWORD, text(again, R.id.etPassword));
        assertTrue(((CheckBox) again.findViewById(R.id.remember_me_chk)).isChecked());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginActivity login = startLogin();
        type(login, R.id.etUsername, ApiStubServer.SEED_USER);
        login.findViewById(R.id.login_btn).performClick();
        // An empty password is refused on the screen itself with this toast, without waiting for a
        // request.
        assertEquals("Invalid Username or password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password goes to the server; the wait ends when the progress dialog closes.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the stand-in's own message for a wrong pair
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // No dashboard is started and the login screen stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordRefusesAnEmptyEmailThenSendsItAndGoesBack() throws Exception {
        LoginActivity login = startLogin();
        login.findViewById(R.id.forget_pass_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

        forget.findViewById(R.id.submit_btn).performClick();
        // An empty email is refused with the put_valid_email text and the screen stays open.
        assertEquals(forget.getString(R.string.put_valid_email), ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());

        type(forget, R.id.user_email_et, "dana.reyes@aiu.example");
        forget.findViewById(R.id.submit_btn).performClick();
        idleUntil(forget::isFinishing);
        assertEquals("A password reset link has been sent to dana.reyes@aiu.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionLeadsBackToLogin() throws Exception {
        Intent dashboard = shadowOf(signIn()).getNextStartedActivity();
        ApiStubServer.reset();   // the server forgets every session: the stored token now answers 101
        MainActivity main = Robolectric.buildActivity(MainActivity.class, dashboard).setup().get();
        // The dashboard finishes itself once its first request comes back with the expired answer.
        idleUntil(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK clears the old task, so Back from the login screen
        // cannot return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(main.getString(R.string.session_expire_message), ShadowToast.getTextOfLatestToast());
    }
}
