/*
 * Request holding the AuthKey/AuthToken pair and ChatIds as one string; this class neither splits
 * nor checks that string, so its format is left to the code that produces it.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class UpdateChatIdsReq {
    private String AuthKey;
    private String AuthToken;
    private String ChatIds;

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

    public String getChatIds() {
        return ChatIds;
    }

    public void setChatIds(String chatIds) {
        ChatIds = chatIds;
    }
}
