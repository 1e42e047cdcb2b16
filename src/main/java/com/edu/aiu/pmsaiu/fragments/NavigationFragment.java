/*
 * Builds a navigation panel from fragment_navigation that shows the stored user name and photo and
 * turns taps into screen changes. onCreateView inflates the layout and keeps the host activity and
 * a SharedPreferenceManager, which init then needs. init fills the header and makes this fragment
 * the click listener for each row, so every tap reaches onClick, which calls Navigate and then the
 * host's onBackPressed.
 */
package com.edu.aiu.pmsaiu.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.utilities.CircleTransformation;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.squareup.picasso.Picasso;

public class NavigationFragment extends Fragment implements View.OnClickListener{
    /**
     * init looks up every view through this layout, so it must be set first.
     */
    View rootView;
    /**
     * Host activity, the context handed to Navigate and Picasso.
     */
    Activity mContext;
    SharedPreferenceManager app_user_sp;
    private OnFragmentInteractionListener mListener;
    LinearLayout dashboard_ll;
    LinearLayout prospect_ll;
    LinearLayout user_image_ll;
    LinearLayout  report_ll,call_in_form_ll,logout_ll;
    TextView user_name_tv,view_profile;
    ImageView user_image;
    public NavigationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_navigation, container, false);
        mContext =  getActivity();
        app_user_sp = new SharedPreferenceManager(mContext);
        // Runs last because it reads rootView and app_user_sp, both set just above.
        init();
        return rootView;
    }

    private void init(){
        logout_ll = (LinearLayout)rootView.findViewById(R.id.logout_ll);
        call_in_form_ll = (LinearLayout)rootView.findViewById(R.id.call_in_form_ll);
        report_ll = (LinearLayout)rootView.findViewById(R.id.report_ll);
        prospect_ll = (LinearLayout)rootView.findViewById(R.id.prospect_ll);
        dashboard_ll = (LinearLayout)rootView.findViewById(R.id.dashboard_ll);
        user_image_ll = (LinearLayout)rootView.findViewById(R.id.user_image_ll);
        user_name_tv = (TextView) rootView.findViewById(R.id.user_name_tv);
        view_profile = (TextView) rootView.findViewById(R.id.view_profile);
        user_image = (ImageView) rootView.findViewById(R.id.user_image);

        // Joins first and last name with one space, so stored Ann and Lee show as Ann Lee, and two
        // empty values show a single space.
        user_name_tv.setText(app_user_sp.getString("user_fname") + " " + app_user_sp.getString("user_lname"));
        // Loads the photo only when a URL is stored; Picasso shows dummy_img until it arrives and
        // applies CircleTransformation to the result.
        if (!app_user_sp.getString("user_photo_url").equals("")) {
            Picasso.with(mContext).load(app_user_sp.getString("user_photo_url"))    .transform(new CircleTransformation())
                    .placeholder(R.drawable.dummy_img)
                    .into(user_image);
        }
        // All header parts and menu rows share onClick, which tells them apart by view id.
        user_image_ll.setOnClickListener(this);
        report_ll.setOnClickListener(this);
        logout_ll.setOnClickListener(this);
        prospect_ll.setOnClickListener(this);
        call_in_form_ll.setOnClickListener(this);
        dashboard_ll.setOnClickListener(this);
        user_image_ll.setOnClickListener(this);
        view_profile.setOnClickListener(this);
        user_name_tv.setOnClickListener(this);
    }

    /**
     * With no listener set the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onClick(View view) {
        // Unlisted ids do nothing. Every other case except dashboard starts a screen first, then
        // lets the host's back handling run.
        switch (view.getId()) {
            // Name, photo row and View profile text all lead to the same profile screen.
            case R.id.user_name_tv:
                Navigate.goToProfileActivity(mContext);
                getActivity().onBackPressed();
                break;
            case R.id.user_image_ll:
                Navigate.goToProfileActivity(mContext);
                getActivity().onBackPressed();
                break;
            case R.id.view_profile:
                Navigate.goToProfileActivity(mContext);
                getActivity().onBackPressed();
                break;
            // Dashboard starts no screen; it only triggers the host's back handling.
            case R.id.dashboard_ll:
                getActivity().onBackPressed();
                break;
            case R.id.prospect_ll:
                Navigate.goToProspectListActivity(mContext, "");
                getActivity().onBackPressed();

                break;
            case R.id.report_ll:
                Navigate.goToReportActivity(mContext);
                getActivity().onBackPressed();
                break;
            case R.id.call_in_form_ll:

                Navigate.goToCallInFormActivity(mContext);
                getActivity().onBackPressed();
                break;
            case R.id.logout_ll:
                Navigate.goToLoginActivity(mContext);
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
