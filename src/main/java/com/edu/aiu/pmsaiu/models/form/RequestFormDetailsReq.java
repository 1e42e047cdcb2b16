/*
 * Carries the AuthKey, AuthToken and FormID strings for a form-details request, each read and
 * written through a plain getter and setter; all start null and none is checked.
 */
package com.edu.aiu.pmsaiu.models.form;

public class RequestFormDetailsReq {

    private String AuthKey;
    private String AuthToken;
    private String FormID;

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

    public String getFormID() {
        return FormID;
    }

    public void setFormID(String formID) {
        FormID = formID;
    }
}
