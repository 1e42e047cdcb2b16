/*
 * Holder for an AuthKey and an Email string, each set and read through plain accessors with no
 * validation or trimming.
 */
package com.edu.aiu.pmsaiu.models.user;

public class ForgetPassReq {
    private String AuthKey;
    private String Email;

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
