/*
 * Carries an email request made of two auth Strings, a prospect id String, an int draft id, and
 * subject and body text.
 */
package com.edu.aiu.pmsaiu.models.comment;

public class SendEmailReq {
    private String AuthKey;
    private String AuthToken;
    /**
     * One String holding the prospect id value exactly as given; nothing here splits or checks it.
     */
    private String ProspectIDs;
    /**
     * An int, so it reads 0 when never set.
     */
    private int DraftID;
    private String Subject;
    private String Body;

    public int getDraftID() {
        return DraftID;
    }

    public void setDraftID(int draftID) {
        DraftID = draftID;
    }

    public String getProspectIDs() {
        return ProspectIDs;
    }

    public void setProspectIDs(String prospectIDs) {
        ProspectIDs = prospectIDs;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    /**
     * Parameter and field share the same name, so the this qualifier is what makes the assignment
     * reach the field instead of the parameter.
     */
    public void setAuthKey(String AuthKey) {
        this.AuthKey = AuthKey;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String AuthToken) {
        this.AuthToken = AuthToken;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }
}
