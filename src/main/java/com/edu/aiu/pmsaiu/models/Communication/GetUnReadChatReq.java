/*
 * Request with AuthKey, AuthToken, ReceiverId and NotificationType strings, each with a plain
 * getter and setter; its fields match GetChatHistoryReq.
 */
package com.edu.aiu.pmsaiu.models.Communication;

/**
 * Repeats the credential pair instead of extending RequestWithAuth.
 */
public class GetUnReadChatReq {

    private String AuthKey;
    private String AuthToken;
    private String ReceiverId;
    /**
     * Free text; this class checks no allowed values.
     */
    private String NotificationType;

    public String getAuthKey ()
    {
        return AuthKey;
    }

    public void setAuthKey (String AuthKey)
    {
        this.AuthKey = AuthKey;
    }

    public String getAuthToken ()
    {
        return AuthToken;
    }

    public void setAuthToken (String AuthToken)
    {
        this.AuthToken = AuthToken;
    }

    public String getNotificationType ()
    {
        return NotificationType;
    }

    public void setNotificationType (String NotificationType)
    {
        this.NotificationType = NotificationType;
    }


    public String getReceiverId(){
        return ReceiverId;
    }

    /**
     * Stores the id as given, null included.
     */
    public void setReceiverId(String receiverId){
        ReceiverId = receiverId;
    }
}
