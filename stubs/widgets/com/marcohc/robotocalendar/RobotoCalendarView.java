/*
 * Stand-in for the third-party RobotoCalendarView library (com.marcohc.robotocalendar), which no
 * registry serves. Written for this project from its callers (CalenderActivity), with only the
 * members the app calls. It is a working month calendar built in code (no XML resources):
 * a header row (left arrow, month/year title, right arrow), a row of weekday names and a grid of
 * 6 weeks x 7 day cells.
 *
 * For tests, everything is reachable through plain View APIs: the cell for day n of the shown
 * month has tag and content description "day_<n>" (blank cells have none), marked cells are
 * selected, and the arrows carry the tags "left_arrow" and "right_arrow".
 */
package com.marcohc.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class RobotoCalendarView extends LinearLayout {

    public interface RobotoCalendarListener {
        void onDayClick(Calendar daySelectedCalendar);

        void onDayLongClick(Calendar daySelectedCalendar);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;
    private static final int MARK_COLOR = Color.BLUE;

    private RobotoCalendarListener listener;
    /** First day of the month being shown, time cleared. */
    private Calendar shownMonth;
    private boolean shortWeekDays = true;
    /** Marked dates, as year * 10000 + month * 100 + day (month 0-based as in Calendar). */
    private final Set<Integer> marks = new HashSet<>();

    private TextView titleView;
    private final TextView[] weekDayViews = new TextView[DAYS_IN_WEEK];
    private final TextView[] dayViews = new TextView[WEEKS * DAYS_IN_WEEK];

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shownMonth = firstOfMonth(Calendar.getInstance());
        buildViews(context);
        updateView();
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    public void setShortWeekDays(boolean shortWeekDays) {
        this.shortWeekDays = shortWeekDays;
        updateWeekDayNames();
    }

    public void showDateTitle(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the month of the given date. */
    public void setCalendar(Calendar calendar) {
        shownMonth = firstOfMonth(calendar);
        updateView();
    }

    /** Removes every mark. */
    public void clearCalendar() {
        marks.clear();
        updateDays();
    }

    /** Marks the given day; it shows as a filled circle while its month is shown. */
    public void markCircleImage2(Calendar calendar) {
        marks.add(key(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)));
        updateDays();
    }

    /** Redraws the title, weekday names and day grid for the shown month. */
    public void updateView() {
        titleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(shownMonth.getTime()));
        updateWeekDayNames();
        updateDays();
    }

    // ---------------------------------------------------------------------------------------

    private void buildViews(Context context) {
        int pad = dp(8);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = arrow(context, "\u2039", "left_arrow");
        left.setOnClickListener(v -> moveMonth(-1));
        TextView right = arrow(context, "\u203A", "right_arrow");
        right.setOnClickListener(v -> moveMonth(1));
        titleView = new TextView(context);
        titleView.setTag("date_title");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(pad, pad, pad, pad);
        header.addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = row(context);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView tv = cell(context);
            tv.setTextColor(Color.DKGRAY);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            weekDayViews[i] = tv;
            weekRow.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int w = 0; w < WEEKS; w++) {
            LinearLayout weekLine = row(context);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                TextView tv = cell(context);
                tv.setOnClickListener(v -> {
                    Calendar day = dayOf(v);
                    if (day != null && listener != null) {
                        listener.onDayClick(day);
                    }
                });
                tv.setOnLongClickListener(v -> {
                    Calendar day = dayOf(v);
                    if (day != null && listener != null) {
                        listener.onDayLongClick(day);
                    }
                    return day != null;
                });
                dayViews[w * DAYS_IN_WEEK + d] = tv;
                weekLine.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(weekLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void moveMonth(int delta) {
        shownMonth.add(Calendar.MONTH, delta);
        updateView();
        if (listener != null) {
            if (delta < 0) {
                listener.onLeftButtonClick();
            } else {
                listener.onRightButtonClick();
            }
        }
    }

    private void updateWeekDayNames() {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.getDefault());
        String[] names = shortWeekDays ? symbols.getShortWeekdays() : symbols.getWeekdays();
        int first = shownMonth.getFirstDayOfWeek();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            int dayOfWeek = (first - 1 + i) % DAYS_IN_WEEK + 1; // Calendar.SUNDAY == 1
            weekDayViews[i].setText(names[dayOfWeek]);
        }
    }

    private void updateDays() {
        int year = shownMonth.get(Calendar.YEAR);
        int month = shownMonth.get(Calendar.MONTH);
        int daysInMonth = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offset = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek()
                + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        Calendar today = Calendar.getInstance();
        boolean todayInMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;

        for (int i = 0; i < dayViews.length; i++) {
            TextView tv = dayViews[i];
            int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                tv.setText("");
                tv.setTag(null);
                tv.setContentDescription(null);
                tv.setSelected(false);
                tv.setBackground(null);
                tv.setClickable(false);
                tv.setLongClickable(false);
                tv.setVisibility(View.INVISIBLE);
                continue;
            }
            boolean marked = marks.contains(key(year, month, day));
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(day));
            tv.setTag("day_" + day);
            tv.setContentDescription("day_" + day);
            tv.setClickable(true);
            tv.setLongClickable(true);
            tv.setSelected(marked);
            tv.setTypeface(todayInMonth && today.get(Calendar.DAY_OF_MONTH) == day
                    ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (marked) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(MARK_COLOR);
                tv.setBackground(circle);
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setBackground(null);
                tv.setTextColor(Color.BLACK);
            }
        }
    }

    /** The date of a day cell of the shown month, or null for a blank cell. */
    private Calendar dayOf(View cell) {
        for (int i = 0; i < dayViews.length; i++) {
            if (dayViews[i] == cell && cell.getTag() != null) {
                int offset = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek()
                        + DAYS_IN_WEEK) % DAYS_IN_WEEK;
                Calendar day = (Calendar) shownMonth.clone();
                day.set(Calendar.DAY_OF_MONTH, i - offset + 1);
                return day;
            }
        }
        return null;
    }

    private static Calendar firstOfMonth(Calendar source) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), 1);
        return c;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private TextView arrow(Context context, String text, String tag) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTag(tag);
        tv.setContentDescription(tag);
        tv.setTextSize(24);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(4), dp(16), dp(4));
        tv.setClickable(true);
        return tv;
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        int pad = dp(6);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
