/*
 * Request naming one message by MessageID, together with the AuthKey/AuthToken pair and a Settings
 * string; an unset MessageID reads as 0.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class UpdateMessageReq {
    private String AuthKey;
    private String AuthToken;
    private int MessageID;
    /**
     * Free-form text; this class gives it no structure and does no parsing.
     */
    private String Settings;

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

    public String getSettings() {
        return Settings;
    }

    public void setSettings(String settings) {
        Settings = settings;
    }
}
