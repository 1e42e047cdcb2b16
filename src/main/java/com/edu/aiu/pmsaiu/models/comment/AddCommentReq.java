/*
 * Carries the four String values of an add-comment request. Each value is null until its setter
 * runs, and nothing here checks or parses it.
 */
package com.edu.aiu.pmsaiu.models.comment;

public class AddCommentReq {
    private String AuthKey;
    private String AuthToken;
    private String ProspectID;
    private String Comments;

    public String getAuthKey() {
        return AuthKey;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field; a parameter named AuthKey would shadow it.
     */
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

    public void setProspectID(String prospectID) {
        ProspectID = prospectID;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
