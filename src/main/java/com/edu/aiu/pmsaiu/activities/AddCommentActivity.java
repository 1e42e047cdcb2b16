/*
 * Lets the user type a comment on one prospect and submit it with Controller.addComment. The
 * prospect id comes from the launching intent. A progress dialog covers the request, and the
 * EventBus subscribers close it; when the server reports code 0 they hand RESULT_OK back to the
 * caller and leave the screen.
 */
package com.edu.aiu.pmsaiu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.controller.Controller;
import com.edu.aiu.pmsaiu.models.comment.AddCommentRes;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.Subscribe;

public class AddCommentActivity extends BaseActivity implements View.OnClickListener{

    Activity mContext;
    Button add_comment_btn;
    EditText comment_et;
    /**
     * Read from the "prospect_id" extra and sent as text, so 42 goes out as "42"; it stays 0 when
     * the intent has no extras.
     */
    int prospectID;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_comment;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        mContext = this;
        init();
        if(getIntent().getExtras() != null){
            prospectID = getIntent().getIntExtra("prospect_id",0);
        }
    }

    public void init(){
        comment_et = (EditText) findViewById(R.id.comment_et);
        add_comment_btn = (Button) findViewById(R.id.add_comment_btn);

        titleToolBar.setText("Add Comment");
        user_image.setVisibility(View.INVISIBLE);

        back_btn.setOnClickListener(this);
        add_comment_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.add_comment_btn:
                // Only an exactly empty string is rejected; text made only of spaces passes and is
                // sent.
                if(!comment_et.getText().toString().equals("")){
                    showDialog("Adding...");
                    Controller.addComment(String.valueOf(prospectID),comment_et.getText().toString(),mContext);
                }else{
                    Utility.toastLong(mContext,"Comment is box is empty");
                }
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

    // Response
    @Subscribe
    public void response(AddCommentRes res){
        hideDialog();
        // Any other code only hides the dialog and keeps the screen open with the typed text.
        if(res.getMyAppResult().getCode() == 0){
            Intent intent = new Intent();
            // The result is set before leaving so the caller sees RESULT_OK; the intent carries no
            // data.
            setResult(RESULT_OK,intent);
            onBackPressed();
        }
    }

    // Error
    @Subscribe
    public void error(Throwable error){
        // Failures only dismiss the dialog, and no message is shown.
        hideDialog();
    }
}
