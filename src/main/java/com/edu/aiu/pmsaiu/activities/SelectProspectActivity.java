/*
 * A full-screen picker that lets the user choose a prospect list and hands the choice back to the
 * screen that opened it, as a result Intent carrying "prospect_list_code" and "prospect_title",
 * then closes itself. On start it reads any current code from the launching Intent and puts a
 * green tick on the matching row. Most rows return their code straight away. The E List and Call
 * Schedule rows instead open a dialog built by ListPopupBox. That dialog shows present, future and
 * expired counts read from SharedPreferenceManager, and each of its rows returns its own code.
 * Every way out goes through onBackPressed, so entry and exit use paired slide animations.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;

/**
 * The activity is its own click listener, so one onClick dispatches, by view id, every row and the
 * cross icon registered in init.
 */
public class SelectProspectActivity extends AppCompatActivity implements View.OnClickListener {
    Activity mContext;
    /**
     * Row containers; each one is bound by id in init and clicking it selects a list.
     */
    LinearLayout prospects_ll, el_prospects_ll, cs_prospects_ll, responded_prospects_ll, tl_prospects_ll, natc_prospects_ll;
    LinearLayout ele_prospects_ll, elf_prospects_ll, csx_prospects_ll, csf_prospects_ll, enrolling_day_prospects_ll,enrolled_prospects_ll;
    /**
     * Tick icons beside the rows. When a list code is passed in, exactly one of them ends up with
     * tick_green and every other one is cleared.
     */
    ImageView cross_iv, p_tick_iv, cs_tick_iv, el_tick_iv, tl_tick_iv, res_tick_iv, enrolling_days_tick_iv,enrolled_tick_iv;
    ImageView ncl_tick_iv, elf_tick_iv, ele_tick_iv, csx_tick_iv, csf_tick_iv;

    /**
     * Read by onClick for the per-list counts shown in the popup, such as "e_list_" and
     * "call_schedule".
     */
    SharedPreferenceManager app_user_sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_prospect);
        // The entry animation pair; onBackPressed applies the matching exit pair.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_right);
        mContext = this;
        // Created before init and before any click can arrive, because onClick reads counts from
        // it.
        app_user_sp = new SharedPreferenceManager(mContext);
        init();
        Controller.dashboardData(mContext);

    }

    private void init() {
        responded_prospects_ll = (LinearLayout) findViewById(R.id.responded_prospects_ll);
        tl_prospects_ll = (LinearLayout) findViewById(R.id.tl_prospects_ll);
        natc_prospects_ll = (LinearLayout) findViewById(R.id.natc_prospects_ll);
        enrolling_day_prospects_ll = (LinearLayout) findViewById(R.id.enrolling_day_prospects_ll);
        cs_prospects_ll = (LinearLayout) findViewById(R.id.cs_prospects_ll);
        el_prospects_ll = (LinearLayout) findViewById(R.id.el_prospects_ll);
        prospects_ll = (LinearLayout) findViewById(R.id.prospects_ll);

        ele_prospects_ll=(LinearLayout) findViewById(R.id.ele_prospects_ll);
        elf_prospects_ll=(LinearLayout) findViewById(R.id.elf_prospects_ll);
        csf_prospects_ll=(LinearLayout) findViewById(R.id.csf_prospects_ll);
        // Bound to the id cse_prospects_ll, which is the id that onClick's CSX case checks.
        csx_prospects_ll=(LinearLayout) findViewById(R.id.cse_prospects_ll);
        enrolled_prospects_ll=(LinearLayout) findViewById(R.id.enrolled_prospects_ll);

        cross_iv = (ImageView) findViewById(R.id.cross_iv);
        p_tick_iv = (ImageView) findViewById(R.id.p_tick_iv);
        cs_tick_iv = (ImageView) findViewById(R.id.cs_tick_iv);
        el_tick_iv = (ImageView) findViewById(R.id.el_tick_iv);
        tl_tick_iv = (ImageView) findViewById(R.id.tl_tick_iv);
        res_tick_iv = (ImageView) findViewById(R.id.res_tick_iv);
        enrolling_days_tick_iv = (ImageView) findViewById(R.id.enrolling_days_tick_iv);
        ncl_tick_iv = (ImageView) findViewById(R.id.ncl_tick_iv);

        elf_tick_iv=(ImageView)findViewById(R.id.elf_tick_iv);
        ele_tick_iv=(ImageView)findViewById(R.id.ele_tick_iv);
        csx_tick_iv=(ImageView)findViewById(R.id.csx_tick_iv);
        csf_tick_iv=(ImageView)findViewById(R.id.csf_tick_iv);
        enrolled_tick_iv=(ImageView)findViewById(R.id.enrolled_tick_iv);

        // Only views registered here reach onClick; any other view in the layout does nothing when
        // tapped.
        cs_prospects_ll.setOnClickListener(this);
        enrolling_day_prospects_ll.setOnClickListener(this);
        natc_prospects_ll.setOnClickListener(this);
        tl_prospects_ll.setOnClickListener(this);
        prospects_ll.setOnClickListener(this);
        el_prospects_ll.setOnClickListener(this);

        enrolled_prospects_ll.setOnClickListener(this);

        ele_prospects_ll.setOnClickListener(this);
        elf_prospects_ll.setOnClickListener(this);
        csx_prospects_ll.setOnClickListener(this);
        csf_prospects_ll.setOnClickListener(this);

        responded_prospects_ll.setOnClickListener(this);
        cross_iv.setOnClickListener(this);

        // Opened without extras, or without a code, the ticks keep whatever images the layout
        // gives them.
        if (getIntent().getExtras() != null) {
            String listCode = getIntent().getStringExtra("prospect_list_code");
            if (listCode != null) {
                // Resource 0 leaves an ImageView empty, so every tick is cleared first and only
                // the row chosen below is marked.
                p_tick_iv.setImageResource(0);
                cs_tick_iv.setImageResource(0);
                el_tick_iv.setImageResource(0);
                tl_tick_iv.setImageResource(0);
                res_tick_iv.setImageResource(0);
                enrolling_days_tick_iv.setImageResource(0);
                ncl_tick_iv.setImageResource(0);
                csx_tick_iv.setImageResource(0);
                csf_tick_iv.setImageResource(0);
                elf_tick_iv.setImageResource(0);
                ele_tick_iv.setImageResource(0);
                enrolled_tick_iv.setImageResource(0);

                // Several codes share one row. EL, SEA, ELX and ELF all tick the E List row. CS,
                // CSX and CSF tick the Call Schedule row. TSL ticks Enrolled. For example, a
                // caller passing "CSF" sees only cs_tick_iv marked. The ele, elf, csx and csf
                // ticks are only ever cleared here.
                switch (listCode) {
                    case "EL":
                        el_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "TL":
                        tl_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "CS":
                        cs_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "NCL":
                        ncl_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "SEA":
                        el_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "RES":
                        res_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "NRL":
                        enrolling_days_tick_iv.setImageResource(R.drawable.tick_green);
                        break;

                    case "ELX":
                        el_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "ELF":
                        el_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "CSX":
                        cs_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "CSF":
                        cs_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    case "TSL":
                        enrolled_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                    default:
                        // Any unmatched code lands here, including the empty string that the
                        // Prospects row returns, so that row gets the tick.
                        p_tick_iv.setImageResource(R.drawable.tick_green);
                        break;
                }

            }
        }


    }

    @Override
    public void onClick(View v) {
        // A fresh Intent for each click; only the branches that finish the activity put extras on
        // it.
        Intent i = new Intent();
        switch (v.getId()) {
            // Closes without calling setResult, so the caller receives RESULT_CANCELED and no list
            // code.
            case R.id.cross_iv:
                onBackPressed();
                break;

            case R.id.prospects_ll:
                // An empty code; if it is passed back in, init's switch maps it to the Prospects
                // tick through its default case.
                i.putExtra("prospect_list_code", "");
                i.putExtra("prospect_title", "Prospects");
                // The result has to be set before onBackPressed finishes the activity, or the
                // caller would not receive it.
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.el_prospects_ll:
                // This row does not finish the activity. It opens the popup with the present,
                // future and expired E List counts, and true selects E List labels, icons and
                // codes.
                ListPopupBox(mContext,app_user_sp.getInt("e_list_"),app_user_sp.getInt("e_list_future"),
                        app_user_sp.getInt("e_list_expired"),true);
                break;

            case R.id.elf_prospects_ll:
                i.putExtra("prospect_list_code", "ELF");
                i.putExtra("prospect_title", "E List Future");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.ele_prospects_ll:
                i.putExtra("prospect_list_code", "ELX");
                i.putExtra("prospect_title", "E List Expired");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.cs_prospects_ll:
                // Same popup for the call schedule counts; false selects the Call Schedule labels
                // and the CS, CSX and CSF codes.
                ListPopupBox(mContext,app_user_sp.getInt("call_schedule"),app_user_sp.getInt("call_future"),
                        app_user_sp.getInt("call_expired"),false);
                break;

            case R.id.csf_prospects_ll:
                i.putExtra("prospect_list_code", "CSF");
                i.putExtra("prospect_title", "Future Call Schedule");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            // Returns the same CSX code as the popup's expired row, but with the title "Expire
            // Call Schedule" instead of "Expired CS".
            case R.id.cse_prospects_ll:
                i.putExtra("prospect_list_code", "CSX");
                i.putExtra("prospect_title", "Expire Call Schedule");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.enrolling_day_prospects_ll:
                i.putExtra("prospect_list_code", "NRL");
                i.putExtra("prospect_title", "Enrolling in 8+ days");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.natc_prospects_ll:
                i.putExtra("prospect_list_code", "NCL");
                i.putExtra("prospect_title", "Not Able To Contact");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.tl_prospects_ll:
                i.putExtra("prospect_list_code", "TL");
                i.putExtra("prospect_title", "Terminated");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.responded_prospects_ll:
                i.putExtra("prospect_list_code", "RES");
                i.putExtra("prospect_title", "Responded");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;
            case R.id.enrolled_prospects_ll:
                i.putExtra("prospect_list_code", "TSL");
                i.putExtra("prospect_title", "Enrolled");
                setResult(RESULT_OK, i);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Every exit path ends here: the cross icon, each row, and the popup rows through
     * mContext.onBackPressed. The exit animation is applied after super has started finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_bottom);
    }

    /**
     * Builds and shows a dialog for one list family. present, future and past are the counts to
     * display. isElist picks the labels, the icons, and the codes the three rows return: EL, ELX
     * and ELF, or CS, CSX and CSF. For example, counts 5, 2 and 1 with isElist true show "5", "2"
     * and "1", and tapping the expired row returns ELX titled "Expired E List". The mContext
     * parameter hides the field of the same name.
     */
    private void ListPopupBox(final Activity mContext, final int present,final int future,final int past, final boolean isElist) {

        final Dialog alertDialog = new Dialog(mContext);

        // The window attributes are copied and then widened to full width with content height.
        // They are applied only after show(), at the end of this method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Back can cancel the dialog without setting a result, the same as the close button.
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.list_popup_layout);

        final Button close_btn = (Button) alertDialog.findViewById(R.id.close_btn);

        final TextView future_tv_cout = (TextView) alertDialog.findViewById(R.id.future_tv_cout);
        final TextView past_tv_count = (TextView) alertDialog.findViewById(R.id.past_tv_count);
        final TextView present_tv_count = (TextView) alertDialog.findViewById(R.id.present_tv_count);

        final TextView future_tv = (TextView) alertDialog.findViewById(R.id.future_tv);
        final TextView present_tv = (TextView) alertDialog.findViewById(R.id.present_tv);
        final TextView past_tv = (TextView) alertDialog.findViewById(R.id.past_tv);

        final ImageView future_iv=(ImageView) alertDialog.findViewById(R.id.future_iv);
        final ImageView past_iv=(ImageView) alertDialog.findViewById(R.id.past_iv);
        final ImageView present_iv=(ImageView) alertDialog.findViewById(R.id.present_iv);

        LinearLayout present_ll = (LinearLayout) alertDialog.findViewById(R.id.present_ll);
        LinearLayout past_ll = (LinearLayout) alertDialog.findViewById(R.id.past_ll);
        LinearLayout future_ll = (LinearLayout) alertDialog.findViewById(R.id.future_ll);

        // Appending "" turns each int into text; an int passed to setText would be read as a
        // string resource id.
        future_tv_cout.setText(future+"");
        past_tv_count.setText(past+"");
        present_tv_count.setText(present+"");

        if(isElist)
        {
            present_tv.setText("E List");
            past_tv.setText("Expired E List");
            future_tv.setText("Future E List");

            past_iv.setImageResource(R.drawable.e_list);
            present_iv.setImageResource(R.drawable.e_list);
            future_iv.setImageResource(R.drawable.e_list);
        }
        else
        {
            present_tv.setText("Call Schedule");
            past_tv.setText("Expired Call Schedule");
            future_tv.setText("Future Call Schedule");

            past_iv.setImageResource(R.drawable.call);
            present_iv.setImageResource(R.drawable.call);
            future_iv.setImageResource(R.drawable.call);
        }

        // One Intent is shared by the three row listeners; the first tap finishes the activity, so
        // only one set of extras is used.
        final Intent i = new Intent();

        // setResult here is the enclosing activity's own method. The mContext passed in from
        // onClick is that same activity, so the result is set on the picker before it closes.
        present_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isElist) {
                    i.putExtra("prospect_list_code", "EL");
                    i.putExtra("prospect_title", "E List");
                    setResult(RESULT_OK, i);
                    mContext.onBackPressed();
                }else{
                    i.putExtra("prospect_list_code", "CS");
                    i.putExtra("prospect_title", "Call Schedule");
                    setResult(RESULT_OK, i);
                    mContext.onBackPressed();
                }

                alertDialog.dismiss();

            }
        });

        past_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isElist) {
                    i.putExtra("prospect_list_code", "ELX");
                    i.putExtra("prospect_title", "Expired E List");
                    setResult(RESULT_OK, i);
                    mContext.onBackPressed();
                }else{
                    i.putExtra("prospect_list_code", "CSX");
                    // This title differs from the "Expire Call Schedule" that the main screen uses
                    // for the same CSX code.
                    i.putExtra("prospect_title", "Expired CS");
                    setResult(RESULT_OK, i);
                    mContext.onBackPressed();
                }

                alertDialog.dismiss();

            }
        });

        future_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isElist) {
                    i.putExtra("prospect_list_code", "ELF");
                    i.putExtra("prospect_title", "Future E List");
                    setResult(RESULT_OK, i);
                    mContext.onBackPressed();

                }else{
                    i.putExtra("prospect_list_code", "CSF");
                    // Likewise, this is "Future CS" here, but "Future Call Schedule" when CSF
                    // comes from the main row.
                    i.putExtra("prospect_title", "Future CS");
                    setResult(RESULT_OK, i);
                    mContext.onBackPressed();
                }
                alertDialog.dismiss();
            }
        });

        // Only dismisses the dialog; no result is set and the picker stays open.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        alertDialog.getWindow().setAttributes(lp);
    }

}
