/*
 * Holder pairing a text Message with an AppResult; both are object references, so either reads as
 * null until its setter has been called.
 */
package com.edu.aiu.pmsaiu.models.user;

import com.edu.aiu.pmsaiu.models.AppResult;

public class ForgetPassRes {

    private String Message;

    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
