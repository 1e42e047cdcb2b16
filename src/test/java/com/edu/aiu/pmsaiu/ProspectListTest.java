/*
 * Drives the prospect list screen against the test server. Each test signs in, opens a list by its
 * code through open, then works on rows, the filter screen, the list chooser or the action mode,
 * and checks rows, title, toasts and started intents. The helpers split the work this way: row
 * lays the recycler out so view holders exist, and name binds a fresh holder so any position can
 * be read without layout. settle and refetch watch the adapter to tell when a fetch has landed.
 * Screens started for a result are built with child and closed with finish, which hands their
 * result back and waits for the refetch.
 */
package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.Retrofit.ApiInterface;
import com.edu.aiu.pmsaiu.activities.FilterActivity;
import com.edu.aiu.pmsaiu.activities.ProspectListActivity;
import com.edu.aiu.pmsaiu.activities.SelectProspectActivity;
import com.edu.aiu.pmsaiu.models.form.CallInFormReq;
import com.edu.aiu.pmsaiu.models.propect.ChangeProspectStatusReq;
import com.edu.aiu.pmsaiu.utilities.Constants;
import com.edu.aiu.pmsaiu.utilities.Navigate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The prospect list, choosing a list, filter and sort, row actions, multi-select email. */
public class ProspectListTest extends AppTestBase {

    /**
     * The activity under test, set by open; every helper below reads its views, so open must run
     * first.
     */
    private ProspectListActivity list;

    /** Opens the list of a code as the dashboard and the drawer do. */
    private void open(Activity home, String listCode) throws Exception {
        // Navigation records the started intent on the home activity's shadow; the list is then
        // built from that same intent, so the list code reaches it as the app passes it.
        Navigate.goToProspectListActivity(home, listCode);
        list = Robolectric.buildActivity(ProspectListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // An adapter appearing is taken as the first answer having been shown.
        idleUntil(() -> rv().getAdapter() != null);
        // Lays out row 0 and waits out any trailing loading row before the test reads counts.
        settle(0);
    }

    private RecyclerView rv() {
        return list.findViewById(R.id.prospect_lv);
    }

    /** Lays the list out (Robolectric never draws) with the row in view; scrolling there may load more. */
    private View row(int position) {
        // Scrolling first lets the layout pass bind a holder for that position; the fixed 1080 by
        // 1920 measure and layout give the holders real bounds.
        rv().scrollToPosition(position);
        rv().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv().layout(0, 0, 1080, 1920);
        // If the position is still not laid out the holder is null and this throws.
        return rv().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Shows the row and waits until no loading row is left at the end. */
    private void settle(int position) throws Exception {
        // Showing the row can start the next page; the wait ends once the last item binds to a
        // real name.
        row(position);
        idleUntil(() -> !name(rv().getAdapter().getItemCount() - 1).equals("(loading)"));
    }

    /** The name a row shows. */
    private String name(int position) {
        RecyclerView.Adapter adapter = rv().getAdapter();
        // Creates and binds a detached holder, so a position can be read whether or not it is on
        // screen.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv(), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        TextView name = holder.itemView.findViewById(R.id.person_name_tv);
        // A row whose layout has no name view reads as "(loading)".
        return name == null ? "(loading)" : name.getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // With a null adapter, as after an empty result, this returns an empty list instead of
        // throwing.
        for (int i = 0; rv().getAdapter() != null && i < rv().getAdapter().getItemCount(); i++) names.add(name(i));
        return names;
    }

    private String title() {
        return ((TextView) list.findViewById(R.id.prospect_title_tv)).getText().toString();
    }

    /** Does the action and waits until the list has been fetched again. */
    private void refetch(Runnable action) throws Exception {
        RecyclerView.Adapter before = rv().getAdapter();
        action.run();
        // The wait relies on a fetch replacing the adapter instance; null also counts as changed,
        // and then there are no rows to settle.
        idleUntil(() -> rv().getAdapter() != before);
        if (rv().getAdapter() != null) settle(0);
    }

    /** The screen the list started for a result, started. */
    private <T extends Activity> T child(Class<T> type) {
        // Peeks rather than takes, so finish can still take the same entry later when it hands the
        // result back.
        Intent intent = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the child's view that finishes it, hands its result back to the list and waits for the refetch. */
    private void finish(Activity child, int view) throws Exception {
        // Taken before the click so the request intent is at hand when the result is delivered.
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        child.findViewById(view).performClick();
        // The click may only schedule the finish, so the child's result code and intent are read
        // after it reports finishing.
        idleUntil(child::isFinishing);
        refetch(() -> shadowOf(list).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent()));
    }

    private static void select(Activity screen, int spinner, String value) {
        Spinner s = screen.findViewById(spinner);
        // Every match calls setSelection, so the last matching item wins; with no match the
        // spinner stays where it was.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().equals(value)) s.setSelection(i);
        // Idling lets the spinner's selection listener run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(Activity filter, int row, LocalDate date) {
        filter.findViewById(row).performClick();
        // The date row is expected to have opened a DatePickerDialog as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, hence getMonthValue() - 1; March (3) becomes 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a code, the next page at the end of the list, pull to refresh. */
    @Test
    public void listPagesAndRefreshes() throws Exception {
        // The page size is a shared static, so it is lowered here and set back to 500 at the end
        // of the test.
        Constants.PROSPECT_LIMIT = 50;   // one further page, then no more
        Activity home = signIn();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        for (int i = 1; i <= 40; i++) {   // 55 prospects: a first page of 50, then 5
            CallInFormReq walkIn = new CallInFormReq();
            walkIn.setAuthKey("YOUR_AUTH_KEY");
            walkIn.setAuthToken(prefs().getString("auth_token"));
            walkIn.setFirstName("Walk");
            walkIn.setLastName("In" + i);
            walkIn.setEmail("walk.in" + i + "@example.com");
            // execute is synchronous, so each walk-in exists on the server before the list opens.
            api.prospectCallInForm(walkIn).execute();
        }
        // An empty code opens the full list, titled Prospects.
        open(home, "");
        assertEquals("Prospects", title());
        assertEquals(50, rv().getAdapter().getItemCount());
        // The first page holds exactly the limit: the 15 seeded prospects plus walk-ins 1 to 35,
        // so row 49 is walk-in 35.
        assertEquals(Arrays.asList("Maria Silva", "Walk In35"), Arrays.asList(name(0), name(49)));
        settle(49);
        // Reaching row 49 loads the remaining walk-ins 36 to 40: 50 + 5 = 55.
        assertEquals(55, rv().getAdapter().getItemCount());
        assertEquals(Arrays.asList("Walk In36", "Walk In40"), Arrays.asList(name(50), name(54)));

        ChangeProspectStatusReq change = new ChangeProspectStatusReq();
        change.setAuthKey("YOUR_AUTH_KEY");
        change.setAuthToken(prefs().getString("auth_token"));
        change.setProdID("AIU24001");
        change.setStatus("Terminated");
        // Changes the status of the prospect in row 0 on the server directly, so only a real
        // refetch can show it.
        api.changeProspectStatus(change).execute();
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeContainer);
        // Set as the pull gesture would, so the test can check that the screen turns the spinner
        // off after the refetch.
        swipe.setRefreshing(true);
        // The activity is its own refresh listener; calling onRefresh does what the pull does.
        refetch(() -> ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh());
        assertEquals("Terminated", ((TextView) row(0).findViewById(R.id.status_tv)).getText().toString());
        assertFalse(swipe.isRefreshing());
        settle(49);   // the list fetched again pages from its start
        assertEquals(55, rv().getAdapter().getItemCount());

        list.findViewById(R.id.sort_filter_ll).performClick();
        FilterActivity walkIns = child(FilterActivity.class);
        ((EditText) walkIns.findViewById(R.id.first_name_et)).setText("Walk");
        finish(walkIns, R.id.apply_btn);
        settle(39);   // the next page of a filtered list is filtered too
        // The 40 walk-ins fit under the limit of 50, so reaching row 39 must not append unfiltered
        // prospects.
        assertEquals(40, rv().getAdapter().getItemCount());
        // Restores the shared page size for later tests.
        Constants.PROSPECT_LIMIT = 500;
    }

    /** An empty result says so and clears the rows. */
    @Test
    public void emptyListSaysNoNewRecord() throws Exception {
        // Opens the list of code TL; the filter below asks for a first name no prospect has.
        open(signIn(), "TL");
        list.findViewById(R.id.sort_filter_ll).performClick();
        FilterActivity filter = child(FilterActivity.class);
        ((EditText) filter.findViewById(R.id.first_name_et)).setText("Nobody");
        finish(filter, R.id.apply_btn);
        assertEquals("No new record found", ShadowToast.getTextOfLatestToast());
        // The empty answer leaves the recycler without an adapter, which refetch counts as done.
        assertNull(rv().getAdapter());
    }

    /** The header opens the list chooser with the current list ticked; a choice refetches. */
    @Test
    public void choosingAListFetchesItUnderItsTitle() throws Exception {
        open(signIn(), "TSL");
        assertEquals("Enrolled", title());
        assertEquals(Arrays.asList("Priya Sharma", "Ethan Brown"), names());

        list.findViewById(R.id.prospect_list_ll).performClick();
        SelectProspectActivity chooser = child(SelectProspectActivity.class);
        // The chooser marks the current list by giving only its tick image a drawable.
        assertNotNull(((ImageView) chooser.findViewById(R.id.enrolled_tick_iv)).getDrawable());
        assertNull(((ImageView) chooser.findViewById(R.id.p_tick_iv)).getDrawable());
        // Choosing a row finishes the chooser with its result; finish passes it back and waits for
        // the refetch.
        finish(chooser, R.id.tl_prospects_ll);
        assertEquals("Terminated", title());
        assertEquals(Arrays.asList("Claire Dubois", "Omar Haddad"), names());

        list.findViewById(R.id.prospect_list_ll).performClick();
        SelectProspectActivity again = child(SelectProspectActivity.class);
        assertNotNull(((ImageView) again.findViewById(R.id.tl_tick_iv)).getDrawable());
        again.findViewById(R.id.el_prospects_ll).performClick();   // current, future or expired?
        // finish cannot be used here, because the choice that ends the chooser is made in a
        // dialog, so the entry is taken by hand first.
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The past row of the dialog picks the expired variant, titled Expired E List.
        ShadowDialog.getLatestDialog().findViewById(R.id.past_ll).performClick();
        refetch(() -> shadowOf(list).receiveResult(started.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent()));
        assertEquals("Expired E List", title());
        assertEquals(Arrays.asList("Amina Okafor", "Claire Dubois", "Omar Haddad", "Priya Sharma", "Ethan Brown",
                "Chloe Martin", "Ana Lopez"), names());
    }

    /** Fields, spinners, age range and dates filter the list; the snackbar reopens and clears it. */
    @Test
    public void filterAndSortWithSnackbar() throws Exception {
        open(signIn(), "");
        list.findViewById(R.id.sort_filter_ll).performClick();
        FilterActivity filter = child(FilterActivity.class);
        select(filter, R.id.spinner_language, "English");
        select(filter, R.id.spinner_sort, "First Name");
        io.apptik.widget.MultiSlider ages = filter.findViewById(R.id.range_slider2);
        // Sets the age range to 30 through 50, read back later from the min and max labels.
        ages.getThumb(0).setValue(30);
        ages.getThumb(1).setValue(50);
        // The date range runs from 100 days ago through today.
        pickDate(filter, R.id.from_date_ll, LocalDate.now().minusDays(100));
        pickDate(filter, R.id.to_date_ll, LocalDate.now());
        finish(filter, R.id.apply_btn);
        assertEquals(Arrays.asList("Amina Okafor", "James Carter"), names());
        TextView bar = list.findViewById(R.id.filter_count_tv);
        assertEquals("3 filter apply  & Sort By: First Name", bar.getText().toString());
        // The bar's filter survives a pull refresh, so the rows stay the same.
        refetch(() -> ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh());   // keeps the filter
        assertEquals(Arrays.asList("Amina Okafor", "James Carter"), names());

        // Tapping the bar reopens the filter filled with the values applied before.
        bar.performClick();
        FilterActivity again = child(FilterActivity.class);
        assertEquals("English", ((Spinner) again.findViewById(R.id.spinner_language)).getSelectedItem());
        assertEquals("First Name", ((Spinner) again.findViewById(R.id.spinner_sort)).getSelectedItem());
        assertEquals(LocalDate.now().minusDays(100).toString(), ((TextView) again.findViewById(R.id.from_date_et)).getText().toString());
        assertEquals("30 50", text(again, R.id.minValue2) + " " + text(again, R.id.maxValue2));

        // Clear drops the filter and refetches the full list of 15.
        refetch(() -> list.findViewById(R.id.txtClear).performClick());
        assertEquals(15, rv().getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second the bar has been taken out of the layout, so its view is no longer found.
        assertNull(list.findViewById(R.id.filter_count_tv));
    }

    /** A filter reopened from the snackbar and applied again keeps the list it was made on. */
    @Test
    public void reEditedFilterKeepsItsList() throws Exception {
        open(signIn(), "TSL");
        list.findViewById(R.id.sort_filter_ll).performClick();
        FilterActivity filter = child(FilterActivity.class);
        select(filter, R.id.spinner_sort, "First Name");
        finish(filter, R.id.apply_btn);
        assertEquals(Arrays.asList("Ethan Brown", "Priya Sharma"), names());

        list.findViewById(R.id.filter_count_tv).performClick();
        // The reopened filter is applied unchanged; the list must stay Enrolled in the same order
        // instead of falling back to the full list.
        finish(child(FilterActivity.class), R.id.apply_btn);
        assertEquals("Enrolled", title());
        assertEquals(Arrays.asList("Ethan Brown", "Priya Sharma"), names());
    }

    /** A row opens the details; its menu; the phone asks for the permission, then dialer or Skype. */
    @Test
    public void rowActions() throws Exception {
        open(signIn(), "");
        row(0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        // Tapping a row starts the details screen with the row's prospect id as an int extra.
        assertEquals("DetailActivity 1001", screen(details) + " " + details.getIntExtra("prospect_id", 0));

        row(0).findViewById(R.id.menu_item).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("[View Details, Send Message, Change Status, Add Comment]", visible(menu.getMenu()));
        // The popup's click listener is called directly with the Add Comment item, which starts
        // the comment screen for a result.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.add_comment));
        Intent comment = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("AddCommentActivity 1001", screen(comment) + " " + comment.getIntExtra("prospect_id", 0));
        row(6).findViewById(R.id.menu_item).performClick();   // Priya Sharma, Enrolled
        assertEquals("[View Details]", visible(ShadowPopupMenu.getLatestPopupMenu().getMenu()));

        row(0).findViewById(R.id.phone_item_lv_ll).performClick();
        // Without CALL_PHONE granted, the first tap only asks for it, with request code 207.
        assertEquals(207, shadowOf(list).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(0).findViewById(R.id.phone_item_lv_ll).performClick();
        // Once granted, the same tap shows the two-item call dialog.
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Phone Skype", call.getListView().getAdapter().getItem(0) + " " + call.getListView().getAdapter().getItem(1));
        // Item 0 starts the dialer with the row's number as a tel: URI.
        call.getListView().performItemClick(null, 0, 0);
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:55 11 5550 1001", dial.getAction() + " " + dial.getData());
        // Item 1, with no such app installed, shows a toast instead.
        row(0).findViewById(R.id.phone_item_lv_ll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("Please install skype first", ShadowToast.getTextOfLatestToast());
    }

    /** The simple name of the screen an intent starts. */
    private static String screen(Intent intent) {
        // Strips everything up to the last dot: com.edu.aiu.pmsaiu.activities.DetailActivity
        // becomes DetailActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /**
     * Titles of the visible items only, in List.toString form, so the menu in row 6 reads [View
     * Details].
     */
    private static String visible(Menu menu) {
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) titles.add(menu.getItem(i).getTitle());
        return titles.toString();
    }

    /** Long press selects (not Enrolled rows), select all, Send Email to the selected ids. */
    @Test
    public void multiSelectSendsEmail() throws Exception {
        open(signIn(), "");
        // A long press starts the action mode and counts that row.
        row(0).performLongClick();
        // The action mode bar is in the window's decor view, not in the activity's layout.
        ActionBarContextView bar = list.getWindow().getDecorView().findViewById(R.id.action_mode_bar);
        assertEquals("1 Prospect", bar.getTitle());
        assertEquals(View.VISIBLE, list.findViewById(R.id.select_all_ll).getVisibility());
        row(6).performLongClick();   // Enrolled: not taken
        assertEquals("1 Prospect", bar.getTitle());
        // While the action mode is on, a plain tap adds a row to the selection instead of opening
        // details.
        row(1).performClick();
        assertEquals("2 Prospects", bar.getTitle());

        bar.findViewById(R.id.action_send_email).performClick();
        Intent email = shadowOf(list).getNextStartedActivityForResult().intent;
        // The selected ids go out as one string extra joined by commas.
        assertEquals("SendEmailActivity 1001,1002", screen(email) + " " + email.getStringExtra("prospect_id"));
        settle(0);
        ((CheckBox) list.findViewById(R.id.select_all_chk_box)).setChecked(true);
        // Select all counts all 15 rows of the full list.
        assertEquals("15 Prospects", bar.getTitle());
    }
}
