/*
 * Request body with the AuthKey and AuthToken pair plus a NotificationType, each a String with a
 * plain getter and setter.
 */
package com.edu.aiu.pmsaiu.models.Communication;

/**
 * Declares its own credential fields rather than extending RequestWithAuth.
 */
public class GetChatAlertsReq {

    private String AuthKey;
    private String AuthToken;
    private String NotificationType;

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

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }
}
