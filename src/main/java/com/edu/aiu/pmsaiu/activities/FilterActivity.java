/*
 * Collects prospect search criteria on a form and hands them back to the calling screen as a
 * ProspectFilter in the result intent. onViewReady builds the views through init, then either
 * copies a passed-in "prospect_filter" back into the form or keeps only a "prospect_list_code"
 * extra. The date fields are filled through a DatePickerDialog; the field it fills is remembered
 * in datePickerTarget between openDatePicker and onDateSet. Pressing apply runs checkValues, which
 * builds a new filter, counts the filled criteria, sets RESULT_OK and closes the screen.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.models.propect.ProspectFilter;
import com.edu.aiu.pmsaiu.models.propect.ProspectListRes;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * One instance handles clicks, spinner selections and picked dates for every widget, so each
 * callback switches on the view id to tell the sources apart.
 */
public class FilterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener, DatePickerDialog.OnDateSetListener {

    EditText user_id_et,first_name_et,last_name_et,city_et,state_et,major_et,email_et,phone_et;
    Spinner spinner_country,spinner_degree,spinner_language,spinner_status,spinner_sort;
    Button apply_btn,clear_btn;
    TextView to_date_et,from_date_et,maxValue2,minValue2;
    MultiSlider multiSlider;
    Activity mContext;
    String datePickerTarget;
    LinearLayout to_date_ll,from_date_ll;
    ProspectFilter prospectFilter;
    /**
     * onValueChanged updates the minimum label only when the value is at least 18, the same as the
     * slider minimum set in init.
     */
    int minAge = 18;
    /**
     * Reset to 0 on each apply and raised once for each text field or choice spinner that holds a
     * value; sort and age are not counted, so first name plus country gives 2.
     */
    int filterCount = 0;
    /**
     * Passed through unchanged into the returned filter; taken from the incoming filter or the
     * "prospect_list_code" extra, and left empty when neither is present.
     */
    String listCode = "";
    /**
     * Holds the sort value from sort_array_values, not the display text; checkValues reads it only
     * when the sort spinner is not on position 0.
     */
    String sortValue = "";
    /**
     * Spinner positions are used directly as indexes into this list, so the sort spinner's entries
     * must line up one to one with sort_array_values.
     */
    ArrayList<String> sortValueList;
    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;

        // Opens with a slide-in; onBackPressed plays the matching closing animation.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_right);
        // Must run before the restore below, which writes into the views that init looks up.
        init();

        sortValueList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sort_array_values)));

        // Restore branch: every non-null field of the incoming filter is written back into its
        // widget, so reopening the screen shows the last applied criteria.
        if (getIntent().getExtras() != null && getIntent().getParcelableExtra("prospect_filter") != null) {
            prospectFilter = getIntent().getParcelableExtra("prospect_filter");
            listCode = prospectFilter.getListCode();

            if (prospectFilter.getEmail() != null)
                email_et.setText(prospectFilter.getEmail());
            if (prospectFilter.getFirstName() != null)
                first_name_et.setText(prospectFilter.getFirstName());
            if (prospectFilter.getLastName() != null)
                last_name_et.setText(prospectFilter.getLastName());

            if (prospectFilter.getProdID() != null)
                user_id_et.setText(prospectFilter.getProdID());
            if (prospectFilter.getMajor() != null)
                major_et.setText(prospectFilter.getMajor());
            if (prospectFilter.getCity() != null)
                city_et.setText(prospectFilter.getCity());

            if (prospectFilter.getDateFrom() != null)
                from_date_et.setText(prospectFilter.getDateFrom());
            if (prospectFilter.getDateTo() != null)
                to_date_et.setText(prospectFilter.getDateTo());

            // The age strings are parsed back to ints; a value that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            if (prospectFilter.getAgeFrom() != null)
                multiSlider.getThumb(0).setValue(Integer.parseInt(prospectFilter.getAgeFrom()));
            if (prospectFilter.getAgeTo() != null)
                multiSlider.getThumb(1).setValue(Integer.parseInt(prospectFilter.getAgeTo()));

            if (prospectFilter.getPhone() != null)
                phone_et.setText(prospectFilter.getPhone());
            if (prospectFilter.getState() != null)
                state_et.setText(prospectFilter.getState());

            // Finds the stored text in countries_array and selects that index; if no entry
            // matches, the spinner keeps its current selection. The next three blocks do the same
            // for degree, language and status.
            if (prospectFilter.getCountry() != null) {
                String countryArray[];
                countryArray = getResources().getStringArray(R.array.countries_array);
                for (int i = 0; i < countryArray.length; i++) {
                    if (prospectFilter.getCountry().equals(countryArray[i])) {
                        spinner_country.setSelection(i);
                        break;
                    }
                }
            }

            if (prospectFilter.getDegree() != null) {
                String degreeArray[];
                degreeArray = getResources().getStringArray(R.array.degree_prospect);
                for (int i = 0; i < degreeArray.length; i++) {
                    if (prospectFilter.getDegree().equals(degreeArray[i])) {
                        spinner_degree.setSelection(i);
                        break;
                    }
                }
            }

            if (prospectFilter.getLanguage() != null) {
                String languageArray[];
                languageArray = getResources().getStringArray(R.array.language_prospect);
                for (int i = 0; i < languageArray.length; i++) {
                    if (prospectFilter.getLanguage().equals(languageArray[i])) {
                        spinner_language.setSelection(i);
                        break;
                    }
                }
            }

            if (prospectFilter.getStatus() != null) {
                String statusArray[];
                statusArray = getResources().getStringArray(R.array.status_prospect);
                for (int i = 0; i < statusArray.length; i++) {
                    if (prospectFilter.getStatus().equals(statusArray[i])) {
                        spinner_status.setSelection(i);
                        break;
                    }
                }
            }

            // Matched against the stored sort values rather than the display text, and sortValue
            // is set as well, so applying without touching the sort spinner returns the same sort.
            if(prospectFilter.getSortBy()!=null && !prospectFilter.getSortBy().equals("")){
                String sortArray[];
                sortArray = getResources().getStringArray(R.array.sort_array_values);
                for (int i = 0; i < sortArray.length; i++) {
                    if (prospectFilter.getSortBy().equals(sortArray[i])) {
                        spinner_sort.setSelection(i);
                        sortValue = sortArray[i];
                        break;
                    }
                }
            }



        }else if (getIntent().getExtras() != null && getIntent().getStringExtra("prospect_list_code") != null) {
            // Reached only when no filter was passed; the form stays empty and only the list code
            // is carried through.
            listCode = getIntent().getStringExtra("prospect_list_code");
        }
    }
    /**
     * Looks up the views and wires the listeners. The age slider's bounds and labels are set here,
     * so they are ready before onViewReady restores any values.
     */
    public void init(){
        back_btn.setImageResource(R.drawable.back_blue_btn);
        user_image.setVisibility(View.INVISIBLE);
        titleToolBar.setVisibility(View.INVISIBLE);
        back_btn.setOnClickListener(this);
        first_name_et = (EditText) findViewById(R.id.first_name_et);
        last_name_et = (EditText) findViewById(R.id.last_name_et);
        email_et = (EditText) findViewById(R.id.email_et);
        user_id_et = (EditText) findViewById(R.id.user_id_et);
        major_et = (EditText) findViewById(R.id.major_et);
        city_et = (EditText) findViewById(R.id.city_et);
        from_date_et = (TextView) findViewById(R.id.from_date_et);
        to_date_et = (TextView) findViewById(R.id.to_date_et);
        phone_et = (EditText) findViewById(R.id.phone_et);
        state_et = (EditText) findViewById(R.id.state_et);
        spinner_country = (Spinner) findViewById(R.id.spinner_country);
        spinner_degree = (Spinner) findViewById(R.id.spinner_degree);
        spinner_language = (Spinner) findViewById(R.id.spinner_language);
        spinner_status = (Spinner) findViewById(R.id.spinner_status);
        spinner_sort = (Spinner) findViewById(R.id.spinner_sort);
        apply_btn = (Button) findViewById(R.id.apply_btn);
        clear_btn = (Button) findViewById(R.id.clear_btn);
        to_date_ll = (LinearLayout) findViewById(R.id.to_date_ll);
        from_date_ll = (LinearLayout) findViewById(R.id.from_date_ll);

        apply_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        from_date_et.setOnClickListener(this);
        to_date_et.setOnClickListener(this);
        from_date_ll.setOnClickListener(this);
        to_date_ll.setOnClickListener(this);
        // The date fields are not focusable, so a tap goes to onClick and opens the picker instead
        // of the keyboard.
        to_date_et.setFocusable(false);
        to_date_et.setClickable(true);
        from_date_et.setFocusable(false);
        from_date_et.setClickable(true);
        spinner_status.setOnItemSelectedListener(this);
        spinner_degree.setOnItemSelectedListener(this);
        spinner_language.setOnItemSelectedListener(this);
        spinner_country.setOnItemSelectedListener(this);
        spinner_sort.setOnItemSelectedListener(this);
        multiSlider = (MultiSlider) findViewById(R.id.range_slider2);
        maxValue2 = (TextView) findViewById(R.id.maxValue2);
        minValue2 = (TextView) findViewById(R.id.minValue2);
        // Age range is 18 to 100, and the labels are preset to match because checkValues reads the
        // labels, not the slider, even when it was never moved.
        multiSlider.setMin(18);
        multiSlider.setMax(100);
        minValue2.setText("18");
        maxValue2.setText("100");
        multiSlider.setOnThumbValueChangeListener(new MultiSlider.SimpleChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                // Thumb 0 is the minimum and thumb 1 the maximum; each one's value is copied into
                // its label as text.
                if (thumbIndex == 0) {
                    if (value >= minAge)
                        minValue2.setText(String.valueOf(value));
                } else {
                    maxValue2.setText(String.valueOf(value));
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_filter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only the sort spinner needs handling here; the other spinners are read at apply time
        // through getSelectedItem.
        switch (parent.getId()) {
            case R.id.spinner_sort:
                // Position 0 leaves sortValue unchanged; checkValues ignores sortValue whenever
                // the spinner is on position 0.
                if (position != 0)
                    sortValue = sortValueList.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    @Override
    public void onClick(View v) {
        // Both the row layout and its text view open the same picker, so a tap anywhere on the row
        // works.
        switch (v.getId()){
            case R.id.from_date_ll :
                openDatePicker("from");
                break;
            case R.id.from_date_et :
                openDatePicker("from");
                break;
            case R.id.to_date_ll :
                openDatePicker("to");
                break;
            case R.id.to_date_et :
                openDatePicker("to");
                break;
            case R.id.apply_btn:
                checkValues();
                break;
            case R.id.clear_btn:
                clearFields();
                break;
            case R.id.back_btn :
                onBackPressed();
                break;
        }
    }
    /**
     * Opens a picker preset to today and stores "to" or "from" in datePickerTarget for onDateSet;
     * any value other than "to" is filled into the from-date field.
     */
    private void openDatePicker(String WhichOne) {
        Date today = new Date();
        final Calendar c;

            c = Calendar.getInstance();
            c.setTime(today);

        if (WhichOne.equals("to")) {
            datePickerTarget = WhichOne;

        }else {
            datePickerTarget = WhichOne;
        }
        int mYear = 0;
        int mMonth = 0;
        int mDay = 0;

        long date = c.getTime().getTime();

        // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so it is
        // passed through without adjustment.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(
                FilterActivity.this,
                FilterActivity.this,
                mYear, mMonth, mDay);

        if (WhichOne.equals("from")) {

        }

        dialog.show();
    }
    /**
     * Resets the text fields, the four choice spinners and the age range to their defaults; the
     * sort spinner and sortValue are left as they are, and nothing is returned until apply is
     * pressed.
     */
    private void clearFields(){
        first_name_et.setText("");
        last_name_et.setText("");
        email_et.setText("");
        user_id_et.setText("");
        major_et.setText("");
        city_et.setText("");
        from_date_et.setText("");
        to_date_et.setText("");
        phone_et.setText("");
        state_et.setText("");
        spinner_country.setSelection(0);
        spinner_degree.setSelection(0);
        spinner_language.setSelection(0);
        spinner_status.setSelection(0);
        // The bounds are set before the thumbs so that the values 18 and 100 fall inside the
        // range.
        multiSlider.setMin(18);
        multiSlider.setMax(100);
        multiSlider.getThumb(0).setValue(18);
        multiSlider.getThumb(1).setValue(100);
        minValue2.setText("18");
        maxValue2.setText("100");
    }
    /**
     * Builds a new filter on every apply, so any value from the incoming filter that was cleared
     * on the form is dropped from the result.
     */
    private void checkValues(){
        prospectFilter = new ProspectFilter();
        filterCount = 0;
        // An empty field leaves its filter property unset and is not counted; text made only of
        // spaces is not empty and counts.
        if (!first_name_et.getText().toString().equals("")) {
            prospectFilter.setFirstName(first_name_et.getText().toString());
            filterCount++;
        }

        if (!last_name_et.getText().toString().equals("")) {
            prospectFilter.setLastName(last_name_et.getText().toString());
            filterCount++;
        }

        if (!email_et.getText().toString().equals("")) {
            prospectFilter.setEmail(email_et.getText().toString());
            filterCount++;
        }

        if (!user_id_et.getText().toString().equals("")) {
            prospectFilter.setProdID(user_id_et.getText().toString());
            filterCount++;
        }

        if (!major_et.getText().toString().equals("")) {
            prospectFilter.setMajor(major_et.getText().toString());
            filterCount++;
        }

        if (!city_et.getText().toString().equals("")) {
            prospectFilter.setCity(city_et.getText().toString());
            filterCount++;
        }

        if (!from_date_et.getText().toString().equals("")) {
            prospectFilter.setDateFrom(from_date_et.getText().toString());
            filterCount++;
        }
        if (!to_date_et.getText().toString().equals("")) {
            prospectFilter.setDateTo(to_date_et.getText().toString());
            filterCount++;
        }

        if (!phone_et.getText().toString().equals("")) {
            prospectFilter.setPhone(phone_et.getText().toString());
            filterCount++;
        }
        if (!state_et.getText().toString().equals("")) {
            prospectFilter.setState(state_et.getText().toString());
            filterCount++;
        }

        // A spinner showing an empty entry or its own label ("Country", "Degree", "Language",
        // "Status") counts as no choice; any other entry is copied and counted.
        if (!spinner_country.getSelectedItem().toString().equals("") && !spinner_country.getSelectedItem().toString().equals("Country")) {
            prospectFilter.setCountry(spinner_country.getSelectedItem().toString());
            filterCount++;
        }

        if (!spinner_degree.getSelectedItem().toString().equals("") && !spinner_degree.getSelectedItem().toString().equals("Degree")) {
            prospectFilter.setDegree(spinner_degree.getSelectedItem().toString());
            filterCount++;
        }

        if (!spinner_language.getSelectedItem().toString().equals("") && !spinner_language.getSelectedItem().toString().equals("Language")) {
            prospectFilter.setLanguage(spinner_language.getSelectedItem().toString());
            filterCount++;
        }

        if (!spinner_status.getSelectedItem().toString().equals("") && !spinner_status.getSelectedItem().toString().equals("Status")) {
            prospectFilter.setStatus(spinner_status.getSelectedItem().toString());
            filterCount++;
        }

        // Sort sends both the value and the display text but does not add to filterCount.
        if(spinner_sort.getSelectedItemPosition() != 0){
            prospectFilter.setSortBy(sortValue);
            prospectFilter.setSortByText(spinner_sort.getSelectedItem().toString());
        }

        // Age is always sent, taken from the labels; with the slider untouched this gives "18" and
        // "100".
        prospectFilter.setAgeFrom(minValue2.getText().toString());
        prospectFilter.setAgeTo(maxValue2.getText().toString());
        prospectFilter.setFilterCount(filterCount);
        prospectFilter.setListCode(listCode);

        // The result uses the same "prospect_filter" key that onViewReady reads, so the caller can
        // pass it back to reopen the form pre-filled.
        Intent intent = new Intent();
        intent.putExtra("prospect_filter",prospectFilter);
        // The result must be set before onBackPressed finishes the screen, or the caller would not
        // receive it.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
    @Subscribe
    public void response(ProspectListRes response) {
    }
    @Subscribe
    public void error(Throwable error) {
        // hideDialog comes from BaseActivity.
        hideDialog();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the closing animation that matches the one set when the screen opened.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_bottom);

    }
    /**
     * Writes the chosen date as year-month-day, padding month and day to two digits, into the
     * field named by datePickerTarget.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        String month, day;
        if(datePickerTarget.equals("to")){
            // monthOfYear is zero-based, so 8 becomes "09" and 9 becomes "10"; 9 is the first
            // value that needs no padding.
            if (monthOfYear < 9)
                month = "0" + (monthOfYear + 1);
            else
                month = "" + (monthOfYear + 1);

            // Days are one-based, so 7 becomes "07" and 10 stays "10".
            if (dayOfMonth < 10)
                day = "0" + dayOfMonth;
            else
                day = "" + dayOfMonth;


            to_date_et.setText(year + "-" + month + "-" + day);

        }else{

            if (monthOfYear < 9)
                month = "0" + (monthOfYear + 1);
            else
                month = "" + (monthOfYear + 1);

            if (dayOfMonth < 10)
                day = "0" + dayOfMonth;
            else
                day = "" + dayOfMonth;


            from_date_et.setText(year + "-" + month + "-" + day);

        }

    }
}
