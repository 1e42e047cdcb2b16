/*
 * Holder that returns an AppUser, an AppResult and an AuthToken string together, each with its own
 * getter and setter and each null until set.
 */
package com.edu.aiu.pmsaiu.models.user;

import com.edu.aiu.pmsaiu.models.AppResult;
import com.edu.aiu.pmsaiu.models.AppUser;

public class SignInRes {

    private AppUser myAppUser;

    public AppUser getMyAppUser() {
        return myAppUser;
    }

    public void setMyAppUser(AppUser myAppUser) {
        this.myAppUser = myAppUser;
    }


    private AppResult myAppResult;

    /**
     * The token is kept apart from myAppUser; setting one never changes the other.
     */
    private String AuthToken;


    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public AppResult getMyAppResult() {

        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
