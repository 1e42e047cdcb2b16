/*
 * Carries the auth key, auth token and ProspectID for a prospect-details request. ProspectID is a
 * String here while Prospect keeps prospect_id as an int, so callers convert between them.
 */
package com.edu.aiu.pmsaiu.models.propect;

public class ProspectDetailsReq {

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

    public void setProspectID(String prospectID) {
        ProspectID = prospectID;
    }
}
