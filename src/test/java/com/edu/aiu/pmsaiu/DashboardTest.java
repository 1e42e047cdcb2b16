/*
 * Tests the dashboard against counts recomputed from the seed.json file read from the classpath,
 * the same file the comment points to. Static helpers derive expected values from SEED: byDay
 * splits prospects into before, on and after today, and unreadChatIds and unreadMessages filter
 * chats and messages addressed to the seed user. openDashboard signs in and waits until the
 * progress dialog is hidden and OkHttp has no running calls, so each test starts from a loaded
 * screen. Tile, popup and drawer tests click views and then read Robolectric's next started
 * intent, which each read removes from the queue.
 */
package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.activities.CalenderActivity;
import com.edu.aiu.pmsaiu.activities.CallInFormActivity;
import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;
import com.edu.aiu.pmsaiu.activities.MessagesActivity;
import com.edu.aiu.pmsaiu.activities.NotificationActivity;
import com.edu.aiu.pmsaiu.activities.ProfileActivity;
import com.edu.aiu.pmsaiu.activities.ProspectListActivity;
import com.edu.aiu.pmsaiu.activities.ReportActivity;
import com.edu.aiu.pmsaiu.activities.SelectProspectActivity;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.utilities.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;
import okhttp3.OkHttpClient;

/** Dashboard counts and chat-alert badge, tiles and E-List / Call Schedule popups, side drawer. */
public class DashboardTest extends AppTestBase {

    // ---- the seed data, counted the way the stand-in counts it (see stubs/server/resources/apistub/seed.json)

    static final JsonObject SEED = new JsonParser().parse(new InputStreamReader(
            DashboardTest.class.getResourceAsStream("/apistub/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** Prospects whose date (an offset in days from today) is {before, on, after} today. */
    static int[] byDay(String offsetKey) {
        // Index 0 counts past dates, 1 today and 2 future: signum maps the offset to -1, 0 or 1
        // and +1 turns that into an index, so offset -3 goes to n[0] and 0 to n[1]. Prospects
        // without the key are not counted.
        int[] n = new int[3];
        for (JsonElement p : SEED.getAsJsonArray("prospects")) {
            if (p.getAsJsonObject().has(offsetKey)) n[Integer.signum(p.getAsJsonObject().get(offsetKey).getAsInt()) + 1]++;
        }
        return n;
    }

    static String seedUserId() {
        // Finds the users entry whose UserName equals ApiStubServer.SEED_USER and returns its
        // AiuUserId; with no match the test fails with an AssertionError.
        for (JsonElement u : SEED.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("UserName").getAsString().equals(ApiStubServer.SEED_USER)) {
                return u.getAsJsonObject().get("AiuUserId").getAsString();
            }
        }
        throw new AssertionError("no seed user");
    }

    static boolean flag(JsonObject o, String key) {
        // A missing key counts as false, so only flags explicitly set true exclude an entry.
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** Ids of the chat lines sent to the seed user and not read yet. */
    static List<String> unreadChatIds() {
        List<String> ids = new ArrayList<>();
        // seedUserId() is looked up again for each chat, scanning the users array every time.
        for (JsonElement e : SEED.getAsJsonArray("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("to").getAsString().equals(seedUserId()) && !flag(c, "read")) ids.add(c.get("id").getAsString());
        }
        return ids;
    }

    /** Unread inbox messages of the seed user: the listed ones plus every unreadEvery-th generated one. */
    static int unreadMessages() {
        int n = 0;
        for (JsonElement e : SEED.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            // A message counts only if addressed to the seed user and not read, trashed or draft.
            if (m.get("to").getAsString().equals(seedUserId()) && !flag(m, "read") && !flag(m, "trashed") && !flag(m, "draft")) n++;
        }
        JsonObject rule = SEED.getAsJsonObject("inboxRule");
        // Generated messages add count / unreadEvery, rounded down by integer division: count 50
        // with unreadEvery 7 adds 7.
        return n + rule.get("count").getAsInt() / rule.get("unreadEvery").getAsInt();
    }

    // ---- helpers

    static int callsRunning() {
        // The cast assumes the Retrofit call factory is an OkHttpClient; runningCallsCount leaves
        // out queued calls.
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount();
    }

    /** Signs in and opens the dashboard as LoginActivity does, once both of its requests have answered. */
    static MainActivity openDashboard() throws Exception {
        // signIn() returns the login activity, and the intent it started is the one LoginActivity
        // opens the dashboard with.
        Intent next = shadowOf(signIn()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits for the progress dialog to close and every request to finish; the idle after it
        // runs the main-looper work those answers posted.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && callsRunning() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started; otherwise the started class name, and that intent
        // is removed from the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The counts, labels and icon of an E-List / Call Schedule popup. */
    static void assertPopup(Dialog popup, int[] days, String label, int icon) {
        assertTrue(popup.isShowing());
        // The popup's present, future and past counts must equal days[1], days[2] and days[0];
        // only the past icon's resource is compared.
        assertEquals(days[1] + "", ((TextView) popup.findViewById(R.id.present_tv_count)).getText().toString());
        assertEquals(days[2] + "", ((TextView) popup.findViewById(R.id.future_tv_cout)).getText().toString());
        assertEquals(days[0] + "", ((TextView) popup.findViewById(R.id.past_tv_count)).getText().toString());
        assertEquals(label, ((TextView) popup.findViewById(R.id.present_tv)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) popup.findViewById(R.id.past_iv)).getDrawable()).getCreatedFromResId());
    }

    /** Robolectric never draws: runs the drawer's slide a frame at a time. */
    static void settle(DrawerLayout drawer, Callable<Boolean> condition) throws Exception {
        // At most 200 frames of 16 ms, about 3.2 s of looper time; computeScroll advances the
        // drawer's slide each frame, and the assert after the loop fails if the condition never
        // held.
        for (int frame = 0; frame < 200 && !condition.call(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(condition.call());
    }

    // ---- the jobs

    @Test
    public void dashboardShowsTheServersCountsStoresThemAndPollsTheBadge() throws Exception {
        MainActivity main = openDashboard();
        // el and cs hold the past, today and future splits of the E-List and Call Schedule dates.
        int[] el = byDay("elistOffsetDays"), cs = byDay("callOffsetDays");
        List<String> unreadChats = unreadChatIds();
        // Totals are the sum of all three splits for each tile, and the whole prospect array for
        // the total.
        assertEquals(SEED.getAsJsonArray("prospects").size() + "", text(main, R.id.total_prospect_tv));
        assertEquals(el[0] + el[1] + el[2] + "", text(main, R.id.enrolling_tv_count));
        assertEquals(cs[0] + cs[1] + cs[2] + "", text(main, R.id.call_schedule_tv_count));
        assertEquals(unreadMessages() + "", text(main, R.id.new_message_count));
        assertEquals(unreadChats.size() + "", text(main, R.id.new_notification_text));

        // The stored parts are what SelectProspectActivity's own popups show.
        SelectProspectActivity select = Robolectric.buildActivity(SelectProspectActivity.class).setup().get();
        // The popup figures must equal the same byDay splits the dashboard got, without the
        // dashboard being asked again.
        select.findViewById(R.id.el_prospects_ll).performClick();
        assertPopup(ShadowDialog.getLatestDialog(), el, "E List", R.drawable.e_list);
        select.findViewById(R.id.cs_prospects_ll).performClick();
        assertPopup(ShadowDialog.getLatestDialog(), cs, "Call Schedule", R.drawable.call);

        // Chat lines read elsewhere (as ChatActivity marks them) reach the badge at the next poll.
        Controller.updateChatIds(String.join(",", unreadChats), main);
        idleUntil(() -> callsRunning() == 0);
        assertEquals(unreadChats.size() + "", text(main, R.id.new_notification_text));
        // Ten seconds of looper time let the badge poll run, and idleUntil then waits for its
        // answer to set the badge to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idleUntil(() -> text(main, R.id.new_notification_text).equals("0"));
    }

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        MainActivity main = openDashboard();
        // Each entry is the clicked view id, the activity expected to start, and the
        // PROSPECT_LIST_CODE extra, or null when the intent carries none.
        Object[][] tiles = {
                {R.id.prospect_list, ProspectListActivity.class, "FPL"},
                {R.id.enrolled_rl, ProspectListActivity.class, "TSL"},
                {R.id.dashboard_calender_rl, CalenderActivity.class, "EL"},
                {R.id.dashboard_todo_rl, CalenderActivity.class, "TODO"},
                {R.id.prospect_rl, ReportActivity.class, null},
                {R.id.reports_rl, CallInFormActivity.class, null},
                {R.id.notification_rl, NotificationActivity.class, null},
                {R.id.message_rl, MessagesActivity.class, null},
                {R.id.userphoto_iv, ProfileActivity.class, null},
                {R.id.logout_rl, LoginActivity.class, null}};
        for (Object[] tile : tiles) {
            main.findViewById((int) tile[0]).performClick();
            // Each read removes the intent from the queue, so each loop step sees only the intent
            // of its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            assertEquals(tile[2], next.getStringExtra(Constants.PROSPECT_LIST_CODE));
        }
        // Logout is the last entry, so the dashboard is finishing only after the other tiles were
        // clicked on a live activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void eListAndCallScheduleTilesOpenTheirListsThroughThePopup() throws Exception {
        MainActivity main = openDashboard();
        Object[][] tiles = {
                {R.id.enrolling_rl, "EL", byDay("elistOffsetDays"), "E List", R.drawable.e_list},
                {R.id.call_schedule_rl, "CS", byDay("callOffsetDays"), "Call Schedule", R.drawable.call}};
        // Each popup row adds a suffix to the tile's code: present "", future "F", past "X", so
        // Call Schedule's future row sends "CSF".
        Object[][] rows = {{R.id.present_ll, ""}, {R.id.future_ll, "F"}, {R.id.past_ll, "X"}};
        for (Object[] tile : tiles) {
            for (Object[] row : rows) {
                // The popup is opened again for every row, because a row click dismisses it.
                main.findViewById((int) tile[0]).performClick();
                Dialog popup = ShadowDialog.getLatestDialog();
                assertPopup(popup, (int[]) tile[2], (String) tile[3], (int) tile[4]);
                popup.findViewById((int) row[0]).performClick();
                assertFalse(popup.isShowing());
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(ProspectListActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(tile[1] + "" + row[1], next.getStringExtra(Constants.PROSPECT_LIST_CODE));
            }
        }
        // The close button dismisses the popup without starting any screen.
        main.findViewById(R.id.call_schedule_rl).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.close_btn).performClick();
        assertFalse(popup.isShowing());
        assertNull(started(main));
    }

    @Test
    public void drawerHostsTheNavigationPanelBackClosesItAndItsRowsOpenTheirScreens() throws Exception {
        MainActivity main = openDashboard();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The panel is the view of the nav_fragment fragment hosted in the drawer; its user name
        // comes from the stored profile.
        View panel = main.getSupportFragmentManager().findFragmentById(R.id.nav_fragment).getView();
        assertEquals("Dana Reyes", ((TextView) panel.findViewById(R.id.user_name_tv)).getText().toString());
        main.findViewById(R.id.drawer_menu_btn).performClick();
        settle(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();   // closes the open drawer, not the dashboard
        settle(drawer, () -> !drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(main.isFinishing());

        // Each row opens its screen (Dashboard none) and closes the drawer.
        Object[][] rows = {
                {R.id.view_profile, ProfileActivity.class},
                {R.id.prospect_ll, ProspectListActivity.class},
                {R.id.report_ll, ReportActivity.class},
                {R.id.call_in_form_ll, CallInFormActivity.class},
                {R.id.dashboard_ll, null},
                {R.id.logout_ll, LoginActivity.class}};
        // Each row needs the drawer opened and settled first, because clicking a row closes it
        // again.
        for (Object[] row : rows) {
            main.findViewById(R.id.drawer_menu_btn).performClick();
            settle(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
            panel.findViewById((int) row[0]).performClick();
            settle(drawer, () -> !drawer.isDrawerVisible(GravityCompat.START));
            assertEquals(row[1] == null ? null : ((Class<?>) row[1]).getName(), started(main));
            // Only the logout row is expected to leave the dashboard finishing.
            assertEquals(row[1] == LoginActivity.class, main.isFinishing());
        }
    }
}
