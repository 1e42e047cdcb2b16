/*
 * Drives the calendar end to end: signIn, then a dashboard tile, then CalenderActivity, waiting
 * after each month request for the progress bar to go. Days, arrows and tabs are found by id or by
 * tag (day_N, left_arrow, right_arrow) in the picker, a day counts as marked when its view is
 * selected, and its events are read from the rows the RecyclerView lays out. Expected subjects and
 * counts come from the seed data reset before each test, which the assertions expect around
 * today's date.
 */
package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.activities.CalenderActivity;
import com.edu.aiu.pmsaiu.activities.DetailActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The calendar opened from the dashboard, its tabs, month arrows, marked days and events. */
public class CalendarTest extends AppTestBase {

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the next started intent, checks its target class and builds that screen with the
        // same intent, so its extras reach onCreate.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private CalenderActivity calendar;

    private CalenderActivity open(int tile) throws Exception {
        MainActivity main = follow(signIn(), MainActivity.class);
        main.findViewById(tile).performClick();
        calendar = follow(main, CalenderActivity.class);
        loaded();
        return calendar;
    }

    /** Waits for the month request started by a tap to end. */
    private void loaded() throws Exception {
        // Polls the main looper until the progress bar leaves VISIBLE; idleUntil fails after 10 s.
        idleUntil(() -> calendar.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
    }

    private void tap(String tag) throws Exception {
        calendar.findViewById(R.id.robotoCalendarPicker).findViewWithTag(tag).performClick();
        loaded();
    }

    /** Taps day n and returns the events listed (date and subject of each row). */
    private List<String> events(int day) {
        calendar.findViewById(R.id.robotoCalendarPicker).findViewWithTag("day_" + day).performClick();
        RecyclerView list = calendar.findViewById(R.id.calender_task_list);
        List<String> rows = new ArrayList<>();
        // A hidden list, or one with no adapter yet, is how a day without events shows, so it
        // yields an empty result.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return rows;
        }
        // An explicit measure and layout makes the RecyclerView bind its rows; without it
        // getChildCount would be 0. Only rows fitting within 5000 px are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.date_time_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.subject_tv)).getText());
        }
        return rows;
    }

    private boolean marked(int day) {
        return calendar.findViewById(R.id.robotoCalendarPicker).findViewWithTag("day_" + day).isSelected();
    }

    private static String subjects(List<String> rows) {
        // Drops each row's leading date token up to its first space, keeping the subjects joined
        // by |: "D Call X|D Call Y" becomes "Call X|Call Y".
        return String.join("|", rows).replaceAll("(^|\\|)\\S+ ", "$1");
    }

    @Test
    public void tabsArrowsAndDayEvents() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        open(R.id.dashboard_calender_rl);
        assertTrue(marked(today));
        assertEquals("E-list: Maria Silva (Hot)|E-list: Sofia Garcia (Enrolling)|E-list: Fatima Zahra (Unattended)",
                subjects(events(today)));
        RecyclerView list = calendar.findViewById(R.id.calender_task_list);
        // Position 1 is the second event of the day, whose prospect id the intent must carry.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(calendar).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1009, details.getIntExtra("prospect_id", 0));

        // Each tab switch starts a new month request, so the test waits before reading days.
        calendar.findViewById(R.id.call_schedule_ll).performClick();
        loaded();
        assertEquals("Call Maria Silva|Call Luis Hernandez|Call Michael Johnson", subjects(events(today)));
        calendar.findViewById(R.id.to_do_list_ll).performClick();
        loaded();
        assertEquals(6, events(today).size());

        // The month before always holds seed enrolment dates; each day lists only its own events.
        calendar.findViewById(R.id.e_list_ll).performClick();
        loaded();
        tap("left_arrow");
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(before.getTime());
        int listed = 0;
        // getActualMaximum gives that month's length, 28 to 31, so every day of it is checked:
        // marked exactly when it lists events, and each row dated on that day.
        for (int day = 1; day <= before.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            List<String> rows = events(day);
            assertEquals(marked(day), !rows.isEmpty());
            for (String row : rows) {
                assertTrue(row, row.startsWith(month + "-" + String.format(Locale.US, "%02d", day)));
                listed++;
            }
        }
        // Guards against a month in which no row was read, which would let the loop pass without
        // checking anything.
        assertTrue(listed > 0);
    }

    @Test
    public void arrowsCrossYearsAndEmptyMonthListsNothing() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        open(R.id.dashboard_todo_rl);
        // No seed date lies a year ahead; had the year not moved on past December, it would not be empty.
        for (int i = 0; i < 12; i++) {
            tap("right_arrow");
        }
        assertEquals("No event found in this month", ShadowToast.getTextOfLatestToast());
        Calendar shown = Calendar.getInstance();
        shown.add(Calendar.YEAR, 1);
        // shown is the same month one year on, so its length matches what the picker shows after
        // twelve right taps.
        for (int day = 1; day <= shown.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            assertFalse(marked(day));
            assertTrue(events(day).isEmpty());
            assertEquals(View.VISIBLE, calendar.findViewById(R.id.no_item_tv).getVisibility());
        }
        // Twelve left taps return to the current month, which must load its events again.
        for (int i = 0; i < 12; i++) {
            tap("left_arrow");
        }
        assertTrue(marked(today));
        assertEquals(6, events(today).size());
    }
}
