/*
 * Drives the prospect details screen and the child screens it launches against the stub server,
 * with Robolectric activity controllers playing the Android back stack. details() starts the
 * screen through Navigate as the app does and waits until the name is filled and the fetching
 * dialog has closed; open() and backTo() stop the details while a child runs, then restart them,
 * deliver the child's result and resume them. menu() reaches toolbar actions through the popup on
 * the user image, and rows() lays a list out so its row views exist. The comment and status tests
 * check their change on the returning details, and the status test also on a freshly built screen.
 */
package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.activities.AddCommentActivity;
import com.edu.aiu.pmsaiu.activities.ApplyFormDetailsActivity;
import com.edu.aiu.pmsaiu.activities.ChangeStatusActivity;
import com.edu.aiu.pmsaiu.activities.DetailActivity;
import com.edu.aiu.pmsaiu.activities.RequestFormDetailsActivity;
import com.edu.aiu.pmsaiu.activities.SendEmailActivity;
import com.edu.aiu.pmsaiu.models.propect.Prospect;
import com.edu.aiu.pmsaiu.utilities.Navigate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

/** Prospect details, its forms, add comment, change status and send email. */
public class ProspectDetailTest extends AppTestBase {

    @Test
    public void detailsShowProspectCommentsFormsPhonesAndMenu() throws Exception {
        Activity login = signIn();
        ActivityController<DetailActivity> byId = details(login, 1001, null);
        DetailActivity d = byId.get();
        assertEquals("Maria Silva", text(d, R.id.user_name_tv));
        assertEquals("Brazil", text(d, R.id.country_name_tv));
        assertStatus(d, "Hot", R.color.hot_status);
        assertEquals(2, rows(d, R.id.comment_list_rv).getAdapter().getItemCount());
        // The forms list gets its adapter later than the comments list, so its count is read only
        // once an adapter is set.
        idleUntil(() -> rows(d, R.id.form_list_rv).getAdapter() != null);
        assertEquals(2, rows(d, R.id.form_list_rv).getAdapter().getItemCount());

        // A phone row asks for the call permission first, then offers the dialer.
        d.findViewById(R.id.home_phone_ll).performClick();
        // Without the permission the first click only asks for it; the second click, after the
        // grant, is expected to show the number dialog.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(d).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.findViewById(R.id.home_phone_ll).performClick();
        android.support.v7.app.AlertDialog call = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking list item 0 with a null view still fires the dialog's item listener for
        // position 0.
        call.getListView().performItemClick(null, 0, 0);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries a leading + that the shown office number has no counterpart for in
        // its text.
        assertEquals("tel:+55 11 5550 1001", dial.getData().toString());
        assertEquals("55 11 5550 2001", text(d, R.id.off_phone_tv));

        // The comment button beside the list (the toolbar menu is driven in the tests below).
        d.findViewById(R.id.add_comment_btn).performClick();
        Intent add = shadowOf(d).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1001, add.getIntExtra("prospect_id", 0));

        // Opened with prod_id only (a list row without a prospect id).
        byId.pause().stop();
        // A row with only a prod_id and prospect id 0 takes the Navigate overload that passes the
        // row.
        Prospect row = new Prospect();
        row.setProdID("AIU24003");
        DetailActivity byProdId = details(login, 0, row).get();
        assertEquals("Amina Okafor", text(byProdId, R.id.user_name_tv));
        assertStatus(byProdId, "Open", R.color.open_status);

        // Offline no details come, and the comment button and the toolbar image do nothing.
        ConnectivityManager connectivity = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Navigate.goToDetailActivity(login, 1002);
        // Built directly rather than through details(), which waits for a filled name that never
        // comes offline.
        DetailActivity none = Robolectric.buildActivity(DetailActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Robolectric keeps one started-intent queue for the whole application, so it is drained
        // here and the later null check reflects only clicks on this offline screen.
        while (shadowOf(none).getNextStartedActivity() != null) {
            // screens started earlier in this test
        }
        none.findViewById(R.id.add_comment_btn).performClick();
        none.findViewById(R.id.user_image).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
        // No popup was opened earlier in this test, so null here means the toolbar image click
        // opened none.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void formsOpenRequestAndApplyDetails() throws Exception {
        DetailActivity d = details(signIn(), 1001, null).get();
        idleUntil(() -> rows(d, R.id.form_list_rv).getAdapter() != null);
        RecyclerView forms = rows(d, R.id.form_list_rv);
        for (String code : new String[]{"R", "A"}) {
            // The R and A rows can come in either order, so the row is found by its code: if
            // position 0 shows A, the R pass uses position 1 and the A pass position 0.
            int at = code.equals(text(forms.findViewHolderForAdapterPosition(0).itemView, R.id.form_code_tv)) ? 0 : 1;
            View row = forms.findViewHolderForAdapterPosition(at).itemView;
            // The row shows an ISO date, which LocalDate.parse reads by default; the form screens
            // show the same day as two-digit day, US short month and four-digit year.
            String shownDate = LocalDate.parse(text(row, R.id.date_tv))
                    .format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
            row.findViewById(R.id.form_item_ll).performClick();
            Intent open = shadowOf(d).getNextStartedActivity();
            Activity form;
            if (code.equals("R")) {
                form = Robolectric.buildActivity(RequestFormDetailsActivity.class, open).setup().get();
                // The form fills its fields after its own fetch, so the date is read only once it
                // is non-empty.
                idleUntil(() -> !text(form, R.id.request_date).isEmpty());
                assertEquals(shownDate, text(form, R.id.request_date));
                assertEquals("Business Administration", text(form, R.id.field_of_study));
            } else {
                form = Robolectric.buildActivity(ApplyFormDetailsActivity.class, open).setup().get();
                idleUntil(() -> !text(form, R.id.date_of_apply_tv).isEmpty());
                assertEquals(shownDate, text(form, R.id.date_of_apply_tv));
                assertEquals("Rua Augusta 100", text(form, R.id.address1_tv));
            }
            assertEquals("Maria", text(form, R.id.first_name_tv));
            assertEquals("Brazil", text(form, R.id.country_tv));
        }
    }

    @Test
    public void addCommentRefusesEmptyBoxThenShowsOnDetails() throws Exception {
        ActivityController<DetailActivity> details = details(signIn(), 1003, null);
        menu(details.get(), R.id.add_comment);
        Intent request = shadowOf(details.get()).getNextStartedActivity();
        // open() also asserts the popup action targeted the add-comment screen.
        ActivityController<AddCommentActivity> screen = open(details, AddCommentActivity.class, request);
        AddCommentActivity add = screen.get();

        // An empty box is refused with a toast and the screen stays open.
        add.findViewById(R.id.add_comment_btn).performClick();
        assertEquals("Comment is box is empty", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.comment_et)).setText("Sent the fee schedule.");
        add.findViewById(R.id.add_comment_btn).performClick();
        // The screen finishes only after the server accepts the comment, so waiting for finish
        // waits for the send.
        idleUntil(add::isFinishing);
        backTo(details, request, screen);
        RecyclerView comments = rows(details.get(), R.id.comment_list_rv);
        // The details refresh their comments after the result comes back; the test waits until the
        // list holds two rows.
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        // Position 0 holds the newest comment.
        View newest = rows(details.get(), R.id.comment_list_rv).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dana Reyes", text(newest, R.id.rep_name_tv));
        // Comment bodies are rendered in a WebView, so the text is read from the data last passed
        // to loadDataWithBaseURL.
        assertEquals("Sent the fee schedule.",
                shadowOf((WebView) newest.findViewById(R.id.comment_detail_tv)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void changeStatusChecksScheduleThenShowsNewStatus() throws Exception {
        Activity login = signIn();
        ActivityController<DetailActivity> details = details(login, 1003, null);
        menu(details.get(), R.id.change_status);
        Intent request = shadowOf(details.get()).getNextStartedActivity();
        ActivityController<ChangeStatusActivity> screen = open(details, ChangeStatusActivity.class, request);
        ChangeStatusActivity change = screen.get();
        assertEquals("Amina Okafor", text(change, R.id.title_toolbar));
        Spinner status = change.findViewById(R.id.spinner_status);

        // Each refusal names the next missing field, so the sequence pins the validation order:
        // status, schedule option, time, then date.
        submit(change, "Please select status");
        status.setSelection(1);   // Hot: needs a call schedule
        // Spinner selection callbacks are posted, so the looper is idled before the schedule row's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, change.findViewById(R.id.schedule_call_ll).getVisibility());
        submit(change, "Please select call schedule option");
        change.findViewById(R.id.option_yes).performClick();
        submit(change, "Please select time");
        change.findViewById(R.id.time_ll).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 10 and 30 are expected back as "10:30" once the positive button is clicked.
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        submit(change, "Please select date");
        change.findViewById(R.id.date_ll).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow keeps the chosen date in the future whatever day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10:30", text(change, R.id.time_tv));
        // The format gives two-digit day, two-digit month and four-digit year joined by dashes.
        assertEquals(String.format(Locale.US, "%1$td-%1$tm-%1$tY", tomorrow), text(change, R.id.date_tv));

        type(change, R.id.comment_et, "Wants a call after work.");
        change.findViewById(R.id.submit_btn).performClick();
        idleUntil(change::isFinishing);
        assertEquals("Status changed to Hot", ShadowToast.getTextOfLatestToast());
        backTo(details, request, screen);
        assertStatus(details.get(), "Hot", R.color.hot_status);

        // The fresh screen fetches again, so it shows what the server stored rather than state
        // kept by the old screen.
        details.pause().stop();   // the server keeps it: a fresh details screen shows it too, and the comment
        DetailActivity fresh = details(login, 1003, null).get();
        assertStatus(fresh, "Hot", R.color.hot_status);
        View newest = rows(fresh, R.id.comment_list_rv).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Wants a call after work.",
                shadowOf((WebView) newest.findViewById(R.id.comment_detail_tv)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void sendEmailWithDraftOrTypedToSeveralProspects() throws Exception {
        Activity login = signIn();
        ActivityController<DetailActivity> details = details(login, 1003, null);
        menu(details.get(), R.id.send_message);
        Intent request = shadowOf(details.get()).getNextStartedActivity();
        SendEmailActivity send = open(details, SendEmailActivity.class, request).get();
        Spinner drafts = send.findViewById(R.id.draft_spinner);
        idleUntil(() -> drafts.getAdapter() != null);
        assertEquals(4, drafts.getAdapter().getCount());   // "Select draft" and the three drafts

        // With no draft and empty fields, one alert lists every required field that is missing.
        send.findViewById(R.id.submit_btn).performClick();
        String missing = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(missing, missing.startsWith("Please fill in the required fields:")
                && missing.contains("Subject") && missing.contains("Message body"));

        // Index 0 is the "Select draft" prompt, so index 2 is the second draft.
        drafts.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your enrollment documents", text(send, R.id.subject_et));
        // A chosen draft hides the typed-body box and renders its template in the WebView instead.
        assertEquals(View.GONE, send.findViewById(R.id.message_body_ll).getVisibility());
        assertTrue(shadowOf((WebView) send.findViewById(R.id.load_template)).getLastLoadDataWithBaseURL().data
                .contains("documents we need"));
        send.findViewById(R.id.submit_btn).performClick();
        idleUntil(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // One id gives the singular text; the comma-separated pair sent below gives "2 prospects".
        assertEquals("Email sent to 1 prospect", ShadowToast.getTextOfLatestToast());

        // Several ids, as the list's multi-select sends them, with a typed subject and body.
        Navigate.goToSendEmailActivity(login, "1003,1014");
        SendEmailActivity many = Robolectric.buildActivity(SendEmailActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) many.findViewById(R.id.subject_et)).setText("Open day");
        ((EditText) many.findViewById(R.id.message_body_et)).setText("Join us on Friday.");
        many.findViewById(R.id.submit_btn).performClick();
        idleUntil(many::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(many).getResultCode());
        assertEquals("Email sent to 2 prospects", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the details the way the list and calendar do, by prospect id or by a row's prod_id. */
    private static ActivityController<DetailActivity> details(Activity from, int prospectId, Prospect row) throws Exception {
        // A null row selects the id overload, otherwise the row overload, matching the two ways
        // the list and calendar open details.
        if (row == null) {
            Navigate.goToDetailActivity(from, prospectId);
        } else {
            Navigate.goToDetailActivity(from, row);
        }
        ActivityController<DetailActivity> c = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        // Both waits are needed: the name fills from the details fetch, and the fetching dialog
        // closes only after the comments load.
        idleUntil(() -> !text(c.get(), R.id.user_name_tv).isEmpty());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());   // "Fetching..." comments
        return c;
    }

    /** Opens a child screen as Android does: the details stop, the child starts. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<DetailActivity> parent,
                                                                   Class<T> child, Intent request) {
        // Confirms the captured intent really targets the child before the transition is faked.
        assertEquals(child.getName(), request.getComponent().getClassName());
        parent.pause().stop();
        return Robolectric.buildActivity(child, request).setup();
    }

    /** The finished child hands its result back to the details, which come to the front again. */
    private static void backTo(ActivityController<DetailActivity> parent, Intent request, ActivityController<?> child) {
        // Captured before destroy so the result code and intent can still be read.
        Activity done = child.get();
        child.pause().stop().destroy();
        // Restart, result, then resume matches Android, where onActivityResult runs before the
        // returning screen's onResume.
        parent.restart();
        shadowOf(parent.get()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        parent.resume();
    }

    private static void menu(DetailActivity d, int item) {
        d.findViewById(R.id.user_image).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the item's action as if tapped; flag 0 adds no extra menu behaviour.
        popup.getMenu().performIdentifierAction(item, 0);
    }

    private static void submit(ChangeStatusActivity change, String refusal) {
        change.findViewById(R.id.submit_btn).performClick();
        // A refused submit must show exactly this toast and leave the screen open.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    /** The list laid out on a phone-sized screen, so its rows exist. */
    private static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Width exactly 1080 and height at most 1920, followed by layout, makes the RecyclerView
        // bind holders for visible rows; without a layout pass findViewHolderForAdapterPosition
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void assertStatus(Activity d, String status, int colour) {
        TextView tv = d.findViewById(R.id.status_tv);
        assertEquals(status, tv.getText().toString());
        // The status background must be a plain ColorDrawable whose colour equals the resource
        // colour for that status.
        assertEquals(d.getResources().getColor(colour), ((ColorDrawable) tv.getBackground()).getColor());
    }
}
