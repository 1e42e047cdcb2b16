/*
 * Tests the call-in form and the contact form, each reached from a loaded dashboard. dashboard()
 * follows the sign-in to MainActivity and waits for the prospect total to appear; callInForm
 * clicks the reports tile and follows the intent it started. submitRefused presses submit, expects
 * an alert, dismisses it and returns the alert's message so tests can compare the listed missing
 * fields exactly.
 */
package com.edu.aiu.pmsaiu;

import static com.edu.aiu.pmsaiu.CalendarTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.activities.CallInFormActivity;
import com.edu.aiu.pmsaiu.activities.ContactFormActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;
import com.edu.aiu.pmsaiu.utilities.Navigate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Call-in form and contact form. */
public class FormsTest extends AppTestBase {

    private MainActivity dashboard() throws Exception {
        // follow (from CalendarTest) builds the activity the given activity started, of the
        // expected class.
        MainActivity main = follow(signIn(), MainActivity.class);
        // A non-empty total shows the dashboard's counts answer has landed.
        idleUntil(() -> !((TextView) main.findViewById(R.id.total_prospect_tv)).getText().toString().isEmpty());
        return main;
    }

    private CallInFormActivity callInForm() throws Exception {
        MainActivity main = dashboard();
        main.findViewById(R.id.reports_rl).performClick();
        return follow(main, CallInFormActivity.class);
    }

    private static String submitRefused(CallInFormActivity form) {
        form.findViewById(R.id.submit_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(form.isFinishing());
        // The message is read from the shadow after dismiss, which still holds the text that was
        // shown.
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void callInFormAddsProspectAndGoesBack() throws Exception {
        CallInFormActivity form = callInForm();
        type(form, R.id.first_name_et, "Nora");
        type(form, R.id.last_name_et, "Quinn");
        type(form, R.id.current_email_et, "nora.quinn@example.com");
        type(form, R.id.current_confirm_email_et, "nora.quinn@example.com");
        type(form, R.id.home_phone_et, "+1 555 0100");
        form.findViewById(R.id.submit_btn).performClick();
        // The form finishes only once the save has been answered, and the toast names the added
        // prospect.
        idleUntil(form::isFinishing);
        assertEquals("Call-in form saved for Nora Quinn", ShadowToast.getTextOfLatestToast());
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh dashboard loads its counts again; the wait holds until the total reads 16, which
        // has to include the added prospect.
        idleUntil(() -> ((TextView) later.findViewById(R.id.total_prospect_tv)).getText().toString().equals("16"));
    }

    @Test
    public void callInFormRefusesMissingFieldsAndOtherEmails() throws Exception {
        CallInFormActivity form = callInForm();
        assertEquals("Please fill in the required fields:\n \n • First name\n • Last name\n • Email\n • Home phone",
                submitRefused(form));
        type(form, R.id.first_name_et, "Nora");
        type(form, R.id.last_name_et, "Quinn");
        type(form, R.id.current_email_et, "nora.quinn@example.com");
        type(form, R.id.current_confirm_email_et, "nora.quin@example.com");
        type(form, R.id.home_phone_et, "+1 555 0100");
        // The confirm email differs by one letter, so only the mismatch is listed.
        assertEquals("Please fill in the required fields:\n \n • Confirm email does not match", submitRefused(form));
        form.findViewById(R.id.cancel_btn).performClick();
        // Cancel finishes the form without a dialog.
        assertTrue(form.isFinishing());
    }

    @Test
    public void contactFormShowsCardFieldsForSecondPaymentMethod() throws Exception {
        MainActivity main = dashboard();
        Navigate.goToContactFormActivity(main, "AIU24001");
        ContactFormActivity contact = follow(main, ContactFormActivity.class);
        Spinner payment = contact.findViewById(R.id.spinner_payment_method);
        View card = contact.findViewById(R.id.credit_card_info_ll);
        assertEquals(View.GONE, card.getVisibility());
        // Only choice 1 shows the card fields; the order 1, 2, 1, 0 checks showing, hiding,
        // showing again and hiding again.
        int[] choices = {1, 2, 1, 0};
        for (int choice : choices) {
            payment.setSelection(choice);
            // The always-true condition only lets the main looper run, so the spinner's selection
            // callback runs before the visibility check.
            idleUntil(() -> true);
            assertEquals("choice " + choice, choice == 1 ? View.VISIBLE : View.GONE, card.getVisibility());
        }
    }
}
