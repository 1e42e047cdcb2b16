/*
 * Request carrying one chat message entirely as strings: the AuthKey/AuthToken pair, sender and
 * receiver types, the text, a unique id and the receiver id, each null until set.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class SaveChatReq {
    private String AuthKey;
    private String AuthToken;
    private String SenderType;
    private String ReceiverType;
    /**
     * Where a name could mean either a variable or a type, Java resolves Message inside this class
     * to this String field rather than to the sibling Message class.
     */
    private String Message;
    private String UniqueId;
    private String ReceiverID;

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

    public String getSenderType() {
        return SenderType;
    }

    public void setSenderType(String senderType) {
        SenderType = senderType;
    }

    public String getReceiverType() {
        return ReceiverType;
    }

    public void setReceiverType(String receiverType) {
        ReceiverType = receiverType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public String getReceiverID() {
        return ReceiverID;
    }

    public void setReceiverID(String receiverID) {
        ReceiverID = receiverID;
    }
}
