/*
 * Plain holder for an AuthKey and an AuthToken string, each read and written through its own
 * getter and setter pair with no checks.
 */
package com.edu.aiu.pmsaiu.models.user;

public class DashboardReq {
    private String AuthKey;
    private String AuthToken;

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
