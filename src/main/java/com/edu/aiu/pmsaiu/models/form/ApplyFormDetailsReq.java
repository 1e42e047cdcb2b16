/*
 * Carries the two auth Strings plus a form id and a form type. All four are Strings that are null
 * until set and are not parsed here.
 */
package com.edu.aiu.pmsaiu.models.form;

public class ApplyFormDetailsReq {
    private String AuthKey;
    private String AuthToken;
    private String FormID;
    private String FormType;

    public String getFormID() {
        return FormID;
    }

    /**
     * FormID is a String, so any numeric id must be converted by whoever uses it.
     */
    public void setFormID(String formID) {
        FormID = formID;
    }

    public String getFormType() {
        return FormType;
    }

    public void setFormType(String formType) {
        FormType = formType;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }
}
