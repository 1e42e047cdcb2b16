/*
 * Holder for AuthKey, AuthToken and ImageBody strings, each passed in and out unchanged through
 * its accessors.
 */
package com.edu.aiu.pmsaiu.models.user;

public class PhotoUploadReq {

    private String AuthKey;
    private String AuthToken;
    /**
     * Image content is carried as a String, not bytes, so binary image data must be turned into
     * text before setImageBody; no size limit is applied here.
     */
    private String ImageBody;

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

    public String getImageBody() {
        return ImageBody;
    }

    public void setImageBody(String imageBody) {
        ImageBody = imageBody;
    }
    
}
