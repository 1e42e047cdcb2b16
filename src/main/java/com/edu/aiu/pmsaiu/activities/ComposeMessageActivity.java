/*
 * Sends a message to a fixed receiver id. Tapping the upload area opens a file chooser that may
 * return several files. onActivityResult encodes each file, appends it to base64String and adds a
 * row tagged with that entry's index. Removing a row overwrites its entry with "0" instead of
 * deleting it, so the other rows' tags stay correct. Send validates subject and body, puts up to
 * three remaining files into the request and shows a dialog. A SendMessageRes with code 0 closes
 * the screen.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageReq;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Composes a message with a subject and body. Picked files are Base64-encoded into base64String
 * and listed with remove buttons; the ones still listed are sent with the message.
 */
public class ComposeMessageActivity extends BaseActivity implements View.OnClickListener {
    EditText message_body_et, subject_et;
    Button send_message_btn, save_as_draft_btn;
    Activity mContext;
    LinearLayout addFileLayout, upload_ll;
    ScrollView scrollView;

    int fileCount = 0;
    /**
     * Request code that links the chooser launched in onClick to the result handled in
     * onActivityResult.
     */
    private static final int FILE_CODE = 200;

    /**
     * Entries are only ever appended or replaced with "0", never removed, so a row's tag always
     * points at its own file.
     */
    List<String> base64String = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_compose_message;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        init();
    }

    private void init() {

        addFileLayout = findViewById(R.id.addFileLayout);
        upload_ll = findViewById(R.id.upload_ll);
        scrollView = findViewById(R.id.scrollView);
        subject_et = findViewById(R.id.subject_et);
        message_body_et = findViewById(R.id.message_body_et);
        send_message_btn = findViewById(R.id.send_message_btn);
        save_as_draft_btn = findViewById(R.id.save_as_draft_btn);
        back_btn.setOnClickListener(this);
        upload_ll.setOnClickListener(this);
        send_message_btn.setOnClickListener(this);

        titleToolBar.setText("Compose");
        user_image.setVisibility(View.INVISIBLE);
    }

    /**
     * position must be the base64String index of the file the row shows, since the remove button
     * uses it to mark that entry.
     */
    public void addFileView(final int position, String fileName) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View myView = layoutInflater.inflate(R.layout.add_file_layout, addFileLayout, false);
        final TextView textView = myView.findViewById(R.id.dynamicText);

        // Set tag for identify the index of view that remove
        Button button = myView.findViewById(R.id.btnId);
        button.setTag(position);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.toastShort(mContext, textView.getText().toString() + " removed");
                // The tag is read back from the clicked button, so each row marks only its own
                // entry.
                int index = (int) v.getTag();// Identify the index of view that remove
                base64String.set(index, "0");
                //Remove the dynamic view
                addFileLayout.removeView((View) v.getParent());
            }
        });
        textView.setText(fileName);
        //Add our inflated view
        addFileLayout.addView(myView);
        // Scrolls so the newly added row is in view.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_ll:
                // Any MIME type is accepted; EXTRA_ALLOW_MULTIPLE lets the chooser return several
                // files as ClipData.
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(Intent.createChooser(intent, "Select File"), FILE_CODE);
                break;
            case R.id.send_message_btn:
                if (isValidateFields()) {
                    SendMessageReq req = new SendMessageReq();
                    req.setBody(message_body_et.getText().toString());
                    req.setSubject(subject_et.getText().toString());
                    req.setRecieverAiuUserID("88888");
                    // The files still listed, in the request's three slots.
                    List<String> files = new ArrayList<>();
                    for (String file : base64String) {
                        // The first three entries not marked "0" are taken in the order they were
                        // added. For example, two picks of two files give A, B, C, D; removing B
                        // leaves A, "0", C, D, so A, C and D are sent, and without the removal D
                        // would be left out.
                        if (!file.equals("0") && files.size() < 3) {
                            files.add(file);
                        }
                    }
                    // The flag is true when at least one file is attached; unused slots are sent
                    // as null.
                    req.setAttachment(!files.isEmpty());
                    req.setMessageAttachment1(files.size() > 0 ? files.get(0) : null);
                    req.setMessageAttachment2(files.size() > 1 ? files.get(1) : null);
                    req.setMessageAttachment3(files.size() > 2 ? files.get(2) : null);
                    showDialog("Sending...");
                    Controller.sendMessage(req, mContext);
                }
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

    @Subscribe
    public void response(SendMessageRes res) {
        hideDialog();
        // Any other code leaves the screen open with its text and files.
        if (res.getMyAppResult().getCode() == 0) {
            onBackPressed();
        }
    }

    @Subscribe
    public void error(Throwable error) {
        hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILE_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    // A multiple pick arrives as ClipData; a single pick comes through getData.
                    ClipData clip = data.getClipData();
                    String[] FileName = new String[]{"", "", ""};

                    if (clip != null) {
                        // More than three files in one pick adds none of them; the break leaves
                        // the switch.
                        if (clip.getItemCount() > 3) {
                            Utility.toastLong(mContext, "Sorry! Maximum 3 files you can attach!");
                            break;
                        }
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri uri = clip.getItemAt(i).getUri();
                            // Takes the last path segment of the part before the first "//", as a
                            // single pick does.
                            String[] segments = uri.getPath().split("//")[0].split("/");
                            // For example, "/document/primary:Docs/report.pdf" splits on "/" into
                            // "", "document", "primary:Docs" and "report.pdf", so the name shown
                            // is "report.pdf".
                            FileName[i] = segments[segments.length - 1];
                            try {
                                // If encoding throws, nothing is added for that file and only a
                                // toast reports it; the other picked files go on.
                                base64String.add(Utility.encodeFileToBase64Binary(mContext, uri));

                                // A row is only added for a non-null result, but the entry still
                                // takes up its index, so later rows keep matching tags.
                                if (base64String.get(base64String.size() - 1) != null) {
                                    addFileView(base64String.size() - 1, FileName[i]);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                Utility.toastShort(mContext, FileName[i] + " could not be attached");
                            }
                        }

                    }
                    else if (data.getData() != null) {
                        try {
                            String[] segments = data.getData().getPath().split("//")[0].split("/");
                            FileName[0] = segments[segments.length - 1];

                            // The row is added without a null check, unlike the multiple-pick
                            // branch.
                            base64String.add(Utility.encodeFileToBase64Binary(mContext, data.getData()));
                            // The row is tagged with the index of the entry just added.
                            addFileView(base64String.size() - 1, FileName[0]);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Utility.toastShort(mContext, FileName[0] + " could not be attached");
                        }
                    }
                }
                break;
            }

        }

    }

    /**
     * Returns true when subject and body both hold something other than whitespace; otherwise
     * shows an alert listing what is missing and returns false.
     */
    private boolean isValidateFields() {
        AlertDialog.Builder alertDialog;
        alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create();
        // The single space marks "nothing missing"; each blank field adds a bullet line. For
        // example, a subject of only spaces with a body of "hi" adds one bullet for the subject.
        String missingFields = " ";

        if (subject_et.getText().toString().trim().equals("")) {
            missingFields += "\n \u2022 " + mContext.getResources().getString(R.string.subject_fields);
        }
        if (message_body_et.getText().toString().trim().equals("")) {
            missingFields += "\n \u2022 " + mContext.getResources().getString(R.string.message_body);
        }
        boolean isValid;
        if (missingFields.equals(" "))
            isValid = true;
        else {
            isValid = false;
            // The alert text is the required-fields heading, a newline, then the bullets.
            alertDialog.setMessage(mContext.getResources().getString(R.string.required_fields) + "\n" + missingFields);
            alertDialog.show();
        }
        return isValid;
    }
}
