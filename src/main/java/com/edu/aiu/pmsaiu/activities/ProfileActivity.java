/*
 * Shows the signed-in user's name, email, id and photo, read from SharedPreferenceManager, and
 * lets the user replace or remove the photo. Replacing checks read-storage permission, asking for
 * it if needed, then opens the attachment screen. An image that comes back under
 * PICK_IMAGE_REQUEST is shown at once, compressed to JPEG, Base64-encoded and sent through
 * Controller.userPhotoUpload with an "Uploading..." dialog. The dialog is closed by
 * response(PhotoUploadRes) or error(). Removing the photo only clears the stored URL and shows the
 * placeholder image.
 */
package com.edu.aiu.pmsaiu.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.user.PhotoUploadRes;
import com.edu.aiu.pmsaiu.utilities.Constants;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {


    Activity mContext;

    TextView remove_photo_tv;
    ImageView user_photo_iv;
    LinearLayout change_password_ll;
    EditText user_name_et, user_email, user_id;

    RelativeLayout user_upload_rl;
    SharedPreferenceManager app_user_sp;

    @Override
    protected int getContentView() {
        return R.layout.profile_layout;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        this.mContext = this;
        app_user_sp = new SharedPreferenceManager(this);
        init();

    }

    public void init() {

        // The toolbar gets a custom centred title view; the later setDisplayHomeAsUpEnabled(true)
        // overrides the earlier false, so the up arrow shows.
        @SuppressLint("InflateParams") View viewActionBar = getLayoutInflater().inflate(R.layout.toolbar_title, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleToolBar = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
        ab.setCustomView(viewActionBar, params);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
        user_image.setVisibility(View.INVISIBLE);
        titleToolBar.setText("Profile");

        user_upload_rl = (RelativeLayout) findViewById(R.id.user_upload_rl);
        remove_photo_tv = (TextView) findViewById(R.id.remove_photo_tv);
        change_password_ll = (LinearLayout) findViewById(R.id.change_password_ll);
        user_id = (EditText) findViewById(R.id.user_id);
        user_name_et = (EditText) findViewById(R.id.user_name_et);
        user_email = (EditText) findViewById(R.id.user_email_et);
        user_photo_iv = (ImageView) findViewById(R.id.user_photo_iv);

        // Picasso loads the stored photo URL only when one is saved; otherwise the layout's own
        // image stays in the view.
        if (!app_user_sp.getString("user_photo_url").equals("")) {
            Picasso.with(mContext)
                    .load(app_user_sp.getString("user_photo_url"))
                    .placeholder(R.drawable.dummy_user)
                    .into(user_photo_iv);
        }
        // The name field joins the stored first and last names with one space.
        user_name_et.setText(app_user_sp.getString("user_fname") + " " + app_user_sp.getString("user_lname"));
        user_email.setText(app_user_sp.getString("user_email"));
        user_id.setText(app_user_sp.getString("user_id"));

        user_upload_rl.setOnClickListener(this);
        change_password_ll.setOnClickListener(this);
        remove_photo_tv.setOnClickListener(this);

    }

    @Subscribe
    public void response(PhotoUploadRes res) {
        // Ends the "Uploading..." dialog opened in onActivityResult.
        hideDialog();
        if (res.getMyAppResult().getCode() == 0) {
        }
    }


    @Override
    public void onClick(View v) {
        // Upload and remove are the cases handled here; removing asks for confirmation first.
        switch (v.getId()) {
            case R.id.user_upload_rl:
                uploadUserPhoto();
                break;
            case R.id.remove_photo_tv:
                showConfirmDialog(mContext,"Are you sure you want to remove your Photo");
                break;
        }
    }

    private void uploadUserPhoto() {
        // Without read-storage permission only the request is made; the attachment screen then
        // opens from onRequestPermissionsResult when the request code is READ_STORAGE.
        if (!Utility.checkReadStoragePermission(mContext)) {
            Utility.requestReadStoragePermission(mContext);
        } else {
            Navigate.goToAttachmentActivity(mContext);
        }
    }

    @Subscribe
    public void error(Throwable error) {
        // Ends the upload dialog after a failed request.
        hideDialog();
    }

    private void upload() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.READ_STORAGE: {
                // An empty result array, as when the prompt is cancelled, does nothing; only the
                // first result is checked. A grant opens the attachment screen and a denial opens
                // the permission screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Navigate.goToAttachmentActivity(mContext);
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Navigate.goToPermissionActivity(mContext);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.PICK_IMAGE_REQUEST:
                // Only an OK result that carries image data is used; any other result leaves the
                // current photo as it is.
                if (resultCode == RESULT_OK && data.getData() != null) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // getBitmap failing leaves bitmap null, and the break skips the upload.
                    if (bitmap == null) {
                        break;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The JPEG uses quality 50 to keep the upload small, while the view shows the
                    // uncompressed bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                    user_photo_iv.setImageBitmap(bitmap);

                    byte[] byteArrayImage = baos.toByteArray();

                    // Base64.DEFAULT adds line breaks; trim removes only the leading and trailing
                    // whitespace, such as the final newline.
                    String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                    String base64string = encodedImage.toString().trim();

                    // The upload dialog is shown just before the request, so each upload opens
                    // exactly one dialog.
                    if (base64string != null && !base64string.equals("")) {
                        showDialog("Uploading...");
                        Controller.userPhotoUpload(base64string,mContext);
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * The dialog cannot be cancelled by tapping outside or pressing Back, so it closes only
     * through its two buttons.
     */
    private void showConfirmDialog(Activity mContext, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferenceManager app_user_sp = new SharedPreferenceManager(mContext);
                // Only the locally stored URL is cleared; this handler sends no request to the
                // server. With an empty URL, init skips the Picasso load next time.
                app_user_sp.putString("user_photo_url","");
                user_photo_iv.setImageResource(R.drawable.dummy_user);
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
