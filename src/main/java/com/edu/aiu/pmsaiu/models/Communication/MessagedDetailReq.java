/*
 * Request holding the AuthKey/AuthToken pair and the MessageID of one message; all three are set
 * after construction, and an unset MessageID reads as 0.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class MessagedDetailReq {
    private String AuthKey;
    private String AuthToken;
    private int MessageID;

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

    public int getMessageID() {
        return MessageID;
    }

    public void setMessageID(int messageID) {
        MessageID = messageID;
    }
}
