/*
 * Holds one communication entry: ids, subject, details, sender name, advisor, sent date, a
 * Responded string and three boolean flags. Fields are declared after their accessors, and every
 * method only reads or writes one field.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class Comm {

    private String advisor;

    public int getMessageID() {
        return MessageID;
    }

    public void setMessageID(int messageID) {
        MessageID = messageID;
    }

    /**
     * Holds 0 on a new object until setMessageID runs.
     */
    private int MessageID;

    private String Subject;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getMessageDetails() {
        return MessageDetails;
    }

    public void setMessageDetails(String messageDetails) {
        MessageDetails = messageDetails;
    }

    private String MessageDetails;

    /**
     * Boolean getters use the is prefix, as do isTagged and isAttachment.
     */
    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    private boolean Status;

    public boolean isTagged() {
        return IsTagged;
    }

    /**
     * Writes IsTagged; the setter name drops the Is of the field name.
     */
    public void setTagged(boolean tagged) {
        IsTagged = tagged;
    }

    private boolean IsTagged;

    public String getResponded() {
        return Responded;
    }

    public void setResponded(String responded) {
        Responded = responded;
    }

    /**
     * A String, not a boolean like the flags above, so its values are whatever text is set.
     */
    private String Responded;

    public String getSentDate() {
        return SentDate;
    }

    public void setSentDate(String sentDate) {
        SentDate = sentDate;
    }

    /**
     * Date kept as text; nothing here parses it.
     */
    private String SentDate;

    public boolean isAttachment() {
        return IsAttachment;
    }

    /**
     * Writes IsAttachment, again without the Is prefix in the method name.
     */
    public void setAttachment(boolean attachment) {
        IsAttachment = attachment;
    }

    private boolean IsAttachment;

    public String getAdvisor() {
        return advisor;
    }

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    private String SenderAiuUserID;

    public String getSenderAiuUserID() {
        return SenderAiuUserID;
    }

    public void setSenderAiuUserID(String senderAiuUserID) {
        SenderAiuUserID = senderAiuUserID;
    }

    public String getReceiverAiuUserID() {
        return ReceiverAiuUserID;
    }

    public void setReceiverAiuUserID(String receiverAiuUserID) {
        ReceiverAiuUserID = receiverAiuUserID;
    }

    private String ReceiverAiuUserID;
    private String SenderName;

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }


}
