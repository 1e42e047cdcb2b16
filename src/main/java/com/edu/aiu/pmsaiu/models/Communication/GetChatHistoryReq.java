/*
 * Request with AuthKey, AuthToken, NotificationType and ReceiverId strings; same four fields as
 * GetUnReadChatReq, and neither extends RequestWithAuth.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class GetChatHistoryReq {
    private String AuthKey;
    private String AuthToken;
    private String ReceiverId;
    public String getAuthKey () {
        return AuthKey;
    }
    public void setAuthKey (String AuthKey) {
        this.AuthKey = AuthKey;
    }

    public String getAuthToken () {
        return AuthToken;
    }
    public void setAuthToken (String AuthToken) {
        this.AuthToken = AuthToken;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }

    /**
     * Declared after its accessors; field order has no effect on them.
     */
    private String NotificationType;

    /**
     * Returns null until setReceiverId has run; no method sets a default.
     */
    public String getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }
}
