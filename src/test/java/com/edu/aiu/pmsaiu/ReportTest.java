/*
 * Checks the report screen reached from the main screen. Each report row starts the browser with
 * its title and with a page URL made of the site base, the page name and the stored auth token as
 * the t query parameter. The header rows start notifications, messages and login. A second test
 * follows into the browser and checks that it loads that URL and hides its progress bar once the
 * page finishes.
 */
package com.edu.aiu.pmsaiu;

import static com.edu.aiu.pmsaiu.CalendarTest.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.activities.BrowserActivity;
import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;
import com.edu.aiu.pmsaiu.activities.MessagesActivity;
import com.edu.aiu.pmsaiu.activities.NotificationActivity;
import com.edu.aiu.pmsaiu.activities.ReportActivity;

import org.junit.Test;

/** Reports and the browser they open. */
public class ReportTest extends AppTestBase {

    /**
     * Base that every report URL starts with; the page name, then "?t=" and the token, follow it.
     */
    private static final String SITE = "https://rep.school.example/PMSAPP/";

    private ReportActivity reports() throws Exception {
        // follow moves to the screen the previous one started, so each step relies on the click
        // before it.
        MainActivity main = follow(signIn(), MainActivity.class);
        main.findViewById(R.id.prospect_rl).performClick();
        return follow(main, ReportActivity.class);
    }

    private static String next(ReportActivity reports) {
        // Takes the started intent, so each call uses up one entry and each click is checked on
        // its own.
        return shadowOf(reports).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void reportRowsOpenTheirPagesWithToken() throws Exception {
        ReportActivity reports = reports();
        // The seed holds 3 unread chat lines to the user and 12 unread inbox messages.
        idleUntil(() -> text(reports, R.id.new_notification_text).equals("3")
                && text(reports, R.id.new_message_count).equals("12"));
        // The token saved at sign-in; each expected URL is SITE + page + "?t=" + token.
        String token = prefs().getString("auth_token");
        Object[][] rows = {
                {R.id.summary_report_rl, "Summary Report", "RepReportapp.aspx"},
                {R.id.weekly_report_rl, "Weekly Report", "RepWeeklyOverviewApp.aspx"},
                {R.id.call_log_7_days, "Call logs Report", "CallLogHistoryLastSevenDaysApp.aspx"},
                {R.id.marketing_report_rl, "Marketing Report", "RepAdminMarketingReportApp.aspx"},
                {R.id.payroll_list_rl, "Payroll List", "RepPayrollListApp.aspx"},
                {R.id.group_report_rl, "Group Report", "RepDeanReportAutoApp.aspx"}};
        // Every click is followed at once by taking its intent, so the rows are checked one at a
        // time in table order.
        for (Object[] row : rows) {
            reports.findViewById((Integer) row[0]).performClick();
            Intent browser = shadowOf(reports).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            assertEquals(row[1], browser.getStringExtra("report_title"));
            assertEquals(SITE + row[2] + "?t=" + token, browser.getStringExtra("report_url"));
        }
        reports.findViewById(R.id.notification_rl).performClick();
        assertEquals(NotificationActivity.class.getName(), next(reports));
        reports.findViewById(R.id.message_rl).performClick();
        assertEquals(MessagesActivity.class.getName(), next(reports));
        reports.findViewById(R.id.logout_rl).performClick();
        // Logout ends at the login screen.
        assertEquals(LoginActivity.class.getName(), next(reports));
    }

    @Test
    public void browserLoadsTheReportAndHidesProgressWhenDone() throws Exception {
        ReportActivity reports = reports();
        reports.findViewById(R.id.weekly_report_rl).performClick();
        BrowserActivity browser = follow(reports, BrowserActivity.class);
        WebView page = browser.findViewById(R.id.pak_wv);
        String url = SITE + "RepWeeklyOverviewApp.aspx?t=" + prefs().getString("auth_token");
        assertEquals("Weekly Report", ((TextView) browser.findViewById(R.id.title_toolbar)).getText().toString());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        View progress = browser.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Calls the page client's finish hook directly, because Robolectric's WebView loads
        // nothing; the bar then turns INVISIBLE, not GONE.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }
}
