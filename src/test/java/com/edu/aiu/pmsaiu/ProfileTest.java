/*
 * Checks the signed-in user's profile screen: shown fields, a storage-permission-gated photo
 * picker, upload, removal after a confirm dialog, and that an upload with no network closes its
 * dialog. pickPhoto plays the system picker: it reads the chooser intent the screen started,
 * writes a small PNG into the per-test temporary folder and returns that file's URI as an OK
 * result. The first test grants storage only after the screen asks and then delivers the
 * permission result itself; the second grants before the screen opens, so the first click is
 * expected to lead straight to the picker.
 */
package com.edu.aiu.pmsaiu;

import static com.edu.aiu.pmsaiu.ScreenSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.edu.aiu.pmsaiu.activities.ProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Profile: shown fields, photo upload, photo removal, and a failed upload. */
public class ProfileTest extends AppTestBase {

    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the picked photo
     * file never outlives its test.
     */
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    @Test
    public void profileShowsTheUserUploadsAndRemovesThePhoto() throws Exception {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View screen = profile.findViewById(android.R.id.content);
        assertEquals("Dana Reyes", text(screen, R.id.user_name_et));
        assertEquals("dana.reyes@aiu.example", text(screen, R.id.user_email_et));
        assertEquals("10021", text(screen, R.id.user_id));

        profile.findViewById(R.id.user_upload_rl).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, asked.requestedPermissions);
        // The grant is recorded in the shadow application before the result is delivered, so a
        // permission check made while handling the result sees it granted; Robolectric does not
        // call onRequestPermissionsResult itself, hence the explicit call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        pickPhoto(profile);
        // The upload dialog must be up before the pending work runs, and closed once settle has
        // let it finish.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // "Uploading..."
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Any image other than the placeholder shows the uploaded photo reached the view.
        assertNotEquals(R.drawable.dummy_user, image(screen, R.id.user_photo_iv));

        profile.findViewById(R.id.remove_photo_tv).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper before the view and the
        // stored URL are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.dummy_user, image(screen, R.id.user_photo_iv));
        // Removal stores an empty string, not a missing key, under the photo URL preference.
        assertEquals("", prefs().getString("user_photo_url"));

        // The check relies on a fresh sign-in writing user_photo_url again from the server; the
        // path is keyed by the same user id the screen showed.
        signIn();   // the server kept the uploaded photo
        settle();
        assertTrue(prefs().getString("user_photo_url").contains("/photos/10021.jpg"));
    }

    @Test
    public void failedUploadClosesTheUploadingDialog() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.user_upload_rl).performClick();
        ConnectivityManager network = (ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cut after the upload area was clicked, so the picker is already open and only the upload
        // that follows the pick meets the offline guard.
        shadowOf(network).setActiveNetworkInfo(null);
        pickPhoto(profile);
        settle();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The picker the screen opened hands back a small image file. */
    private void pickPhoto(Activity profile) throws Exception {
        // This takes the oldest started-for-result entry from the queue; the started intent is a
        // chooser whose wrapped GET_CONTENT intent sits in EXTRA_INTENT.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        Intent getContent = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());
        File photo = files.newFile("me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 16 by 16 ARGB bitmap encoded as PNG gives a file that decodes as an image;
            // PNG is lossless and ignores the quality value of 100.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric matches the result to the started intent, so it reaches the screen's
        // onActivityResult under the request code it used.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
