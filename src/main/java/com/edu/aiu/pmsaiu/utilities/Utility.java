/*
 * Static helpers the screens and controllers share, none keeping state between calls: each builds
 * its dialog, formatter or permission request afresh from the Activity or Context passed in. The
 * dashboard popup and the call chooser end in Navigate calls, the permission requests answer
 * through the activity's onRequestPermissionsResult under Constants codes, and the date helpers
 * read and write the server's date-T-time format.
 */
package com.edu.aiu.pmsaiu.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.edu.aiu.pmsaiu.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens and controllers: toasts, network and permission checks,
 * dates, files and the list and call dialogs.
 */
public class Utility {
    /**
     * Shared by parsing and by getCurrentTime, so the app writes dates in the same shape it reads.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both read as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The E List (isElist) or Call Schedule popup of the dashboard: its current, future and
     * expired counts, each row opening that list (EL/ELF/ELX or CS/CSF/CSX).
     */
    public static void ListPopupBox(final Activity mContext, int present, int future, int past, boolean isElist) {
        final Dialog alertDialog = new Dialog(mContext);
        alertDialog.setCancelable(true);
        alertDialog.setContentView(R.layout.list_popup_layout);
        String kind = isElist ? "E List" : "Call Schedule";
        final String prefix = isElist ? "EL" : "CS";
        // The arrays run in parallel, index 0 current, 1 future, 2 expired; for a call schedule,
        // row 2 shows past as its count, "Expired Call Schedule" as its label and opens list CSX.
        int[] rows = {R.id.present_ll, R.id.future_ll, R.id.past_ll};
        int[] counts = {R.id.present_tv_count, R.id.future_tv_cout, R.id.past_tv_count};
        int[] labels = {R.id.present_tv, R.id.future_tv, R.id.past_tv};
        int[] icons = {R.id.present_iv, R.id.future_iv, R.id.past_iv};
        int[] values = {present, future, past};
        String[] titles = {kind, "Future " + kind, "Expired " + kind};
        String[] codes = {prefix, prefix + "F", prefix + "X"};
        for (int row = 0; row < rows.length; row++) {
            ((TextView) alertDialog.findViewById(counts[row])).setText(values[row] + "");
            ((TextView) alertDialog.findViewById(labels[row])).setText(titles[row]);
            ((ImageView) alertDialog.findViewById(icons[row])).setImageResource(isElist ? R.drawable.e_list : R.drawable.call);
            // Copied into a final local so the click listener keeps this row's code; the loop
            // counter itself cannot be captured.
            final String listCode = codes[row];
            alertDialog.findViewById(rows[row]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Navigate.goToProspectListActivity(mContext, listCode);
                }
            });
        }
        alertDialog.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // Copying the shown window's attributes and changing only the width makes the dialog span
        // the screen while keeping its other layout values.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * Asks how to call the number: with the phone's dialer or with Skype.
     */
    public static void dialingDialogBox(final Activity mContext, final String phone) {
        new AlertDialog.Builder(mContext)
                .setTitle(phone)
                .setItems(new String[]{"Phone", "Skype"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 is Phone, any other (1) is Skype.
                        if (which == 0) {
                            Navigate.goToCallingActivity(mContext, phone);
                        } else {
                            Navigate.goToCallingFromSkypeActivity(mContext, phone, "com.skype.raider.Main");
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void requestCallPermission(Activity mContext) {
        // The request code Constants.CALL_CODE lets the activity tell this result from the storage
        // one.
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_CODE);
    }

    public static boolean checkReadStoragePermission(Activity mContext) {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadStoragePermission(Activity mContext) {
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.READ_STORAGE);
    }

    /** A picked file, read through the content resolver as pickers hand on content URIs. */
    public static String encodeFileToBase64Binary(Context context, Uri uri) throws IOException {
        // try-with-resources closes the stream even when a read fails; the IOException still
        // reaches the caller.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns -1, so the whole file sits in memory before
            // it is encoded.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // NO_WRAP gives one line without breaks; every 3 bytes become 4 characters, so a 3 MB
            // file yields about 4 MB of text.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        }
    }

    /**
     * A server date such as 2017-03-09T14:05:00 shown as 09 Mar 2017; anything else as it is.
     */
    public static String userDateWithTFormat(String serverDate) {
        if (serverDate == null) {
            return "";
        }
        // Locale.US keeps month names in English on any device; parse stops once the pattern is
        // matched, so text after the seconds is ignored.
        try {
            Date date = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(serverDate);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            // Anything that does not match, such as a date with no T and time, is returned
            // unchanged.
            return serverDate;
        }
    }

    /**
     * Now in the server's date format, date and time split by "T".
     */
    public static String getCurrentTime() {
        // Uses the device's time zone and writes no offset.
        return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).format(new Date());
    }

    public static void hideSoftKeyboard(Activity mContext) {
        View focus = mContext.getCurrentFocus();
        // With no focused view there is nothing to hide the keyboard from, so the call does
        // nothing.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
