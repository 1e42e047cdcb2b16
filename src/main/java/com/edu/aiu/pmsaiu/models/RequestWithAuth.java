/*
 * Carries only an AuthKey and AuthToken string pair, each with a plain getter and setter and null
 * until set.
 */
package com.edu.aiu.pmsaiu.models;

public class RequestWithAuth {
    private String AuthKey;
    private String AuthToken;

    public String getAuthKey()
    {
        return AuthKey;
    }

    public void setAuthKey(String AuthKey)
    {
        this.AuthKey = AuthKey;
    }

    public String getAuthToken()
    {
        return AuthToken;
    }

    public void setAuthToken(String AuthToken)
    {
        this.AuthToken = AuthToken;
    }

}
