/*
 * Carries the two auth Strings and a prospect id; all three are Strings, null until set and not
 * checked here.
 */
package com.edu.aiu.pmsaiu.models.form;

public class FormListReq {
    private String AuthKey;
    private String AuthToken;
    private String ProspectID;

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

    public String getProspectID() {
        return ProspectID;
    }

    /**
     * The prospect id stays a String, unlike the int prospect ids in Comment and ApplyForm, so
     * callers convert it as needed.
     */
    public void setProspectID(String prospectID) {
        ProspectID = prospectID;
    }
}
