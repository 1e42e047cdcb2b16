/*
 * Static helpers that each open one screen or outside action from a calling Activity. Each builds
 * an Intent, attaches any ids or keys under names from Constants, then starts it either plainly or
 * with a Constants request code, so the caller's result handler receives the outcome. Methods that
 * start for a result need a caller that handles onActivityResult for the matching code. The
 * receiving screen must read each extra under the same key and type it was written with. Some
 * methods also finish the caller, which takes it off the back stack; no state is kept between
 * calls.
 */
package com.edu.aiu.pmsaiu.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.activities.AddCommentActivity;
import com.edu.aiu.pmsaiu.activities.ApplyFormDetailsActivity;
import com.edu.aiu.pmsaiu.activities.BrowserActivity;
import com.edu.aiu.pmsaiu.activities.CalenderActivity;
import com.edu.aiu.pmsaiu.activities.CallInFormActivity;
import com.edu.aiu.pmsaiu.activities.ChangeStatusActivity;
import com.edu.aiu.pmsaiu.activities.ChatActivity;
import com.edu.aiu.pmsaiu.activities.ComposeMessageActivity;
import com.edu.aiu.pmsaiu.activities.ContactFormActivity;
import com.edu.aiu.pmsaiu.activities.DetailActivity;
import com.edu.aiu.pmsaiu.activities.FilterActivity;
import com.edu.aiu.pmsaiu.activities.ForgetPasswordActivity;
import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.activities.MainActivity;
import com.edu.aiu.pmsaiu.activities.MessageDetailsActivity;
import com.edu.aiu.pmsaiu.activities.MessagesActivity;
import com.edu.aiu.pmsaiu.activities.NotificationActivity;
import com.edu.aiu.pmsaiu.activities.ProfileActivity;
import com.edu.aiu.pmsaiu.activities.ProspectListActivity;
import com.edu.aiu.pmsaiu.activities.ReportActivity;
import com.edu.aiu.pmsaiu.activities.RequestFormDetailsActivity;
import com.edu.aiu.pmsaiu.activities.SelectProspectActivity;
import com.edu.aiu.pmsaiu.activities.SendEmailActivity;
import com.edu.aiu.pmsaiu.models.propect.Prospect;
import com.edu.aiu.pmsaiu.models.propect.ProspectFilter;

public class Navigate {
    public static void goToReportActivity(Activity mContext){
        Intent i = new Intent(mContext, ReportActivity.class);
        mContext.startActivity(i);
    }

    /**
     * Opens MainActivity and finishes the caller, so Back from the main screen does not return to
     * it.
     */
    public static void goToDashboard(Activity mContext){
        Intent i = new Intent(mContext, MainActivity.class);
        mContext.startActivity(i);
        mContext.finish();
    }

    // here we start calling functionality
    public static void goToCallingActivity(Activity mContext, String phone){
        // ACTION_DIAL only puts the number into the dialer; the user still confirms the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        // The intent starts only when CALL_PHONE is granted; otherwise the method returns without
        // a dial screen or any message.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            mContext.startActivity(callIntent);
        }

    }


    // This is for goto skype calling
    public static void goToCallingFromSkypeActivity(Activity mContext, String phone, String component){

        // Checks installed apps in a fixed order: the ms-sfb handler first, then the second
        // package, else a long toast. On a device with both installed, the first one is always
        // used.
        PackageManager packageManager = mContext.getPackageManager();

        if(Utility.isPackageInstalled("com.microsoft.office.lync15", packageManager)){
            Uri uri = Uri.parse("ms-sfb://call?id=" + phone);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }else if(Utility.isPackageInstalled("com.skype.raider", packageManager)){
            Intent skypeIntent = new Intent(android.content.Intent.ACTION_VIEW);
            skypeIntent.setData(Uri.parse("skype:"+phone));
            // Targets one named activity class inside that package; FLAG_ACTIVITY_NEW_TASK lets it
            // launch as its own task.
            skypeIntent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
            skypeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(skypeIntent);
        }else{
            Utility.toastLong(mContext, "Please install skype first");
        }
    }

    /**
     * Sends the user back to LoginActivity when a session ends. The NEW_TASK | CLEAR_TASK flags
     * clear every activity in the current task, finish() closes the caller, and the session-expire
     * string is then shown as a long toast.
     */
    public static void tokenExpire(Activity mContext){
        Intent i = new Intent(mContext, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(i);
        mContext.finish();
        Utility.toastLong(mContext, mContext.getResources().getString(R.string.session_expire_message));
    }

    public static void goToProfileActivity(Activity mContext){
        Intent i = new Intent(mContext, ProfileActivity.class);
        mContext.startActivity(i);
    }

    /**
     * Opens the system app-details settings page for this package, identified by a package: URI,
     * so the user can grant permissions by hand.
     */
    public static void goToPermissionActivity(Activity mContext){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    public static void goToAttachmentActivity(Activity mContext){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lists apps that can return an image; the pick arrives in onActivityResult
        // with PICK_IMAGE_REQUEST (30).
        mContext.startActivityForResult(Intent.createChooser(intent, "Select Picture"), Constants.PICK_IMAGE_REQUEST);
    }

    public static void goToForgetPasswordActivity(Activity mContext){
        Intent i = new Intent(mContext, ForgetPasswordActivity.class);
        mContext.startActivity(i);
    }

    /**
     * The list code goes under PROSPECT_LIST_CODE for ProspectListActivity to read.
     */
    public static void goToProspectListActivity(Activity mContext, String listCode){
        Intent i = new Intent(mContext, ProspectListActivity.class);
        i.putExtra(Constants.PROSPECT_LIST_CODE, listCode);
        mContext.startActivity(i);
    }

    /**
     * This overload passes a list code and the next one a ProspectFilter. Both use
     * FILTER_ACTIVITY_CODE (101), so the caller's handler sees the same code whichever was used.
     */
    public static void goToFilterActivity(String listCode, Activity mContext){
        Intent i = new Intent(mContext, FilterActivity.class);
        i.putExtra(Constants.PROSPECT_LIST_CODE, listCode);
        mContext.startActivityForResult(i, Constants.FILTER_ACTIVITY_CODE);
    }

    public static void goToFilterActivity(Activity mContext, ProspectFilter filter){
        Intent i = new Intent(mContext, FilterActivity.class);
        // ProspectFilter is put as a single extra, so its type must be one that putExtra accepts,
        // such as Serializable or Parcelable.
        i.putExtra(Constants.PROSPECT_FILTER_KEY, filter);
        mContext.startActivityForResult(i, Constants.FILTER_ACTIVITY_CODE);
    }

    public static void goToDetailActivity(Activity mContext, Prospect prospect){
        Intent i = new Intent(mContext, DetailActivity.class);
        // Only one id is sent: a non-zero prospect id goes under PROSPECT_ID, otherwise the prod
        // id goes under PROD_ID. For example, prospect id 0 sends only PROD_ID, so DetailActivity
        // must check both keys.
        if(prospect.getProspect_id() != 0)
            i.putExtra(Constants.PROSPECT_ID, prospect.getProspect_id());
        else
            i.putExtra(Constants.PROD_ID, prospect.getProdID());
        mContext.startActivity(i);
    }

    public static void goToDetailActivity(Activity mContext, int prospect_id){
        Intent i = new Intent(mContext, DetailActivity.class);
        i.putExtra(Constants.PROSPECT_ID, prospect_id);
        mContext.startActivity(i);
    }


    /**
     * Same clear-task flags and finish() as tokenExpire, but without the toast.
     */
    public static void goToLoginActivity(Activity mContext){
        Intent i = new Intent(mContext, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(i);
        mContext.finish();
    }

    public static void goToMessagesActivity(Activity mContext){
        Intent i = new Intent(mContext, MessagesActivity.class);
        mContext.startActivity(i);
    }

    public static void goToAddCommentActivity(Activity mContext, int prospectID){
        Intent i = new Intent(mContext, AddCommentActivity.class);
        i.putExtra(Constants.PROSPECT_ID, prospectID);
        // Started for a result with ADD_COMMENT_ACTIVITY, a non-final code that is read at call
        // time.
        mContext.startActivityForResult(i, Constants.ADD_COMMENT_ACTIVITY);
    }

    /**
     * The form id travels as a String under FORM_ID; goToApplyFormActivity uses the same key for a
     * different screen.
     */
    public static void goToRequestFormActivity(String formID, Activity mContext){
        Intent i = new Intent(mContext, RequestFormDetailsActivity.class);
        i.putExtra(Constants.FORM_ID, formID);
        mContext.startActivity(i);
    }

    public static void goToApplyFormActivity(String formID, Activity mContext){
        Intent i = new Intent(mContext, ApplyFormDetailsActivity.class);
        i.putExtra(Constants.FORM_ID, formID);
        mContext.startActivity(i);
    }

    public static void goToChangeStatusActivity(Activity mContext, String prodID, String full_name){
        Intent i = new Intent(mContext, ChangeStatusActivity.class);
        i.putExtra(Constants.PROD_ID, prodID);
        i.putExtra(Constants.PROSPECT_NAME_KEY, full_name);
        // The result returns with CHANGE_STATUS_ACTIVITY (205); the prod id and name travel as
        // Strings.
        mContext.startActivityForResult(i, Constants.CHANGE_STATUS_ACTIVITY);
    }

    public static void goToContactFormActivity(Activity mContext, String prodID){
        Intent i = new Intent(mContext, ContactFormActivity.class);
        i.putExtra(Constants.PROD_ID, prodID);
        mContext.startActivity(i);
    }

    public static void goToCallInFormActivity(Activity mContext){
        Intent i = new Intent(mContext, CallInFormActivity.class);
        mContext.startActivity(i);
    }

    public static void goToSelectProspectActivity(String listCode, Activity mContext){
        Intent i = new Intent(mContext, SelectProspectActivity.class);
        i.putExtra(Constants.PROSPECT_LIST_CODE, listCode);
        // The result returns with SELECT_PROSPECT_ACTIVITY_CODE (102), one above the filter code.
        mContext.startActivityForResult(i, Constants.SELECT_PROSPECT_ACTIVITY_CODE);
    }


    public static void goToSendEmailActivity(Activity mContext, String prospectID){
        Intent i = new Intent(mContext, SendEmailActivity.class);
        // The prospect id is put as a String here, while goToDetailActivity and
        // goToAddCommentActivity put an int under the same PROSPECT_ID key. SendEmailActivity must
        // therefore read it with the String getter.
        i.putExtra(Constants.PROSPECT_ID, prospectID);
        mContext.startActivityForResult(i, Constants.SEND_MAIL_ACTIVITY);
    }

    public static void goToMessageComposeActivity(Activity mContext){
        Intent i = new Intent(mContext, ComposeMessageActivity.class);
        mContext.startActivity(i);
    }

    public static void goToMessageDetailsActivity(Activity mContext, int messageId, String receiverAiuUserID, String subject){
        Intent i = new Intent(mContext, MessageDetailsActivity.class);
        // Three extras: the int message id and the String receiver id and subject; the result
        // returns with MESSAGE_DETAILS_ACTIVITY (500).
        i.putExtra(Constants.MESSAGE_ID, messageId);
        i.putExtra(Constants.RECEIVER_MESSAGE_ID, receiverAiuUserID);
        i.putExtra(Constants.MESSAGE_SUBJECT, subject);
        mContext.startActivityForResult(i, Constants.MESSAGE_DETAILS_ACTIVITY);
    }


    public static void goToCalenderActivity(String listCode, Activity mContext){
        Intent i = new Intent(mContext, CalenderActivity.class);
        i.putExtra(Constants.PROSPECT_LIST_CODE, listCode);
        mContext.startActivity(i);
    }

    public static void goToNotificationActivity(Activity mContext){
        Intent i = new Intent(mContext, NotificationActivity.class);
        mContext.startActivity(i);
    }

    public static void goToChatActivity(Activity mContext, String senderID){
        Intent i = new Intent(mContext, ChatActivity.class);
        // The sender id is stored under RECEIVER_MESSAGE_ID, the same key
        // goToMessageDetailsActivity uses for the receiver id.
        i.putExtra(Constants.RECEIVER_MESSAGE_ID, senderID);
        mContext.startActivity(i);
    }

    public static void goToBrowserActivity(Activity mContext, String url, String title){
        Intent i = new Intent(mContext, BrowserActivity.class);
        // The url and title go under REPORT_URL and REPORT_TITLE for BrowserActivity to read.
        i.putExtra(Constants.REPORT_URL, url);
        i.putExtra(Constants.REPORT_TITLE, title);
        mContext.startActivity(i);
    }
}
