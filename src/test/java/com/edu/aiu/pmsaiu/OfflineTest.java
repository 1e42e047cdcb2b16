/*
 * Drives four network-guarded actions while the shadow connectivity manager reports no active
 * network, and checks that each shows the offline toast, leaves its progress dialog closed and
 * goes no further. The steps run in one sequence and share the login screen, the connectivity
 * manager and Robolectric's latest-toast and latest-dialog records, so each assertion reads what
 * the step just before produced. The network comes back only while signing in and opening the
 * dashboard, and is cut again before the Prospects tile is clicked.
 */
package com.edu.aiu.pmsaiu;

import static com.edu.aiu.pmsaiu.LoginTest.startLogin;
import static com.edu.aiu.pmsaiu.ScreenSteps.open;
import static com.edu.aiu.pmsaiu.ScreenSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.edu.aiu.pmsaiu.activities.AddCommentActivity;
import com.edu.aiu.pmsaiu.activities.ForgetPasswordActivity;
import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;
import com.edu.aiu.pmsaiu.activities.ProspectListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStubServer;

/** With no network the guarded calls say so and their screens close their dialogs. */
public class OfflineTest extends AppTestBase {

    /**
     * Controller guards show this literal text; the forgot-password screen is checked against its
     * string resource instead, so the two texts are asserted separately.
     */
    static final String OFFLINE = "Please check your internet connection";

    /**
     * Reads only the most recent dialog, and the cast fails if that dialog is not a
     * ProgressDialog. The message is compared first, so a step that showed a different dialog
     * fails on the text rather than on the showing check.
     */
    static void assertDialogClosed(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf((ProgressDialog) dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineCallsToastAndCloseTheirDialogs() throws Exception {
        LoginActivity login = startLogin();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be restored for the dashboard step; setting null makes
        // getActiveNetworkInfo return null, which is the offline case the guards react to.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // sign in (UserController's guard)
        type(login, R.id.etUsername, ApiStubServer.SEED_USER);
        type(login, R.id.etPassword, ApiStubServer.SEED_PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertDialogClosed("Verifying....");
        // No started activity means the failed sign-in did not move on to the next screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // forgot password (the screen's own guard)
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.user_email_et, "dana.reyes@aiu.example");
        forget.findViewById(R.id.submit_btn).performClick();
        assertEquals(forget.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // The screen stays open, so an offline submit is not treated as done.
        assertFalse(forget.isFinishing());

        // a signed-in screen (ProspectController's guard, BaseActivity's dialog)
        AddCommentActivity comment = Robolectric.buildActivity(AddCommentActivity.class).setup().get();
        type(comment, R.id.comment_et, "Called back");
        comment.findViewById(R.id.add_comment_btn).performClick();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertDialogClosed("Adding...");
        assertFalse(comment.isFinishing());

        // the dashboard's Prospects tile, signed in: the list asks the server as it opens
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The dashboard is built from the intent that a fresh, online sign-in started, so it opens
        // the way the login screen hands over to it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(signIn()).getNextStartedActivity()).setup();
        settle();
        // Cut only after settle, so the dashboard's own start-up runs online and only the list's
        // fetch on opening meets the offline guard.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.get().findViewById(R.id.prospect_list).performClick();
        open(main, ProspectListActivity.class);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertDialogClosed("Fetching...");
    }
}
