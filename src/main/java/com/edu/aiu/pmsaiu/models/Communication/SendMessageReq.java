/*
 * Request for sending a message, carrying the AuthKey/AuthToken pair, the user ids, subject, body,
 * date, a parent id and up to three attachment values. Like Message, it is a plain bean with no
 * checks. Strings default to null, ints to 0 and booleans to false until set.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class SendMessageReq {
    private String AuthKey;
    private String AuthToken;
    private int MessageID;
    /**
     * AiuUserID, SenderAiuUserID and RecieverAiuUserID are three separate fields; setting one
     * never fills in another.
     */
    private String AiuUserID;
    private String SenderAiuUserID;
    private String RecieverAiuUserID;
    private String Subject;
    /**
     * The text goes in Body here, whereas Message stores it under MessageDetails, so moving data
     * between the two classes means mapping these names by hand.
     */
    private String Body;
    /**
     * Text, as in Message; no format is enforced here.
     */
    private String SentDate;
    private boolean Status;
    private String DisplayName;
    /**
     * Reads 0 unless set; nothing here checks that it refers to an existing message.
     */
    private int ParentMessageID;
    /**
     * Exposed as the bean property attachment through isAttachment/setAttachment. It is not tied
     * to whether any attachment slot is filled.
     */
    private boolean IsAttachment ;
    /**
     * This class has three slots, against five in Message, and spells them Attachment rather than
     * Attachement, so name-based copying between the two classes will not match these fields.
     */
    private String MessageAttachment1;
    private String MessageAttachment2;
    private String MessageAttachment3;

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

    public String getAiuUserID() {
        return AiuUserID;
    }

    public void setAiuUserID(String aiuUserID) {
        AiuUserID = aiuUserID;
    }

    public String getSenderAiuUserID() {
        return SenderAiuUserID;
    }

    public void setSenderAiuUserID(String senderAiuUserID) {
        SenderAiuUserID = senderAiuUserID;
    }

    public String getRecieverAiuUserID() {
        return RecieverAiuUserID;
    }

    public void setRecieverAiuUserID(String recieverAiuUserID) {
        RecieverAiuUserID = recieverAiuUserID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getSentDate() {
        return SentDate;
    }

    public void setSentDate(String sentDate) {
        SentDate = sentDate;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public int getParentMessageID() {
        return ParentMessageID;
    }

    public void setParentMessageID(int parentMessageID) {
        ParentMessageID = parentMessageID;
    }

    public boolean isAttachment() {
        return IsAttachment;
    }

    public void setAttachment(boolean attachment) {
        IsAttachment = attachment;
    }

    public String getMessageAttachment1() {
        return MessageAttachment1;
    }

    public void setMessageAttachment1(String messageAttachment1) {
        MessageAttachment1 = messageAttachment1;
    }

    public String getMessageAttachment2() {
        return MessageAttachment2;
    }

    public void setMessageAttachment2(String messageAttachment2) {
        MessageAttachment2 = messageAttachment2;
    }

    public String getMessageAttachment3() {
        return MessageAttachment3;
    }

    public void setMessageAttachment3(String messageAttachment3) {
        MessageAttachment3 = messageAttachment3;
    }
}
