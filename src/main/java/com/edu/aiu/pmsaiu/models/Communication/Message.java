/*
 * Holds one message record as plain mutable state: a no-argument constructor plus a getter and
 * setter for each field, with no validation, copying or derived values. Fields are set one at a
 * time after construction. Any field left unset keeps the Java default: null for strings, 0 for
 * ints and false for booleans. MessageDetailRes carries lists of these objects next to an
 * AppResult.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class Message {
    /**
     * Numeric message key that stays 0 on a freshly built object until setMessageID is called.
     */
    private int MessageID;
    private String AiuUserID;
    private String RecieversName;
    private String SenderName;
    private String Subject;
    private String MessageDetails;
    /**
     * Plain boolean whose meaning is not fixed by this class; it is false unless set.
     */
    private boolean Status;
    /**
     * Under JavaBeans naming, the isTagged/setTagged pair exposes this field as the property
     * tagged, not IsTagged, so bean-based mappers match on that name.
     */
    private boolean IsTagged;
    /**
     * Read through getResponded rather than an is-prefixed getter; JavaBeans accepts both forms
     * for a boolean, so the property name is still responded.
     */
    private boolean Responded;
    /**
     * Kept as text; nothing here parses it or checks its format, so a caller that orders or
     * compares dates must parse them first.
     */
    private String SentDate;
    private boolean IsAttachment;
    private boolean IsTrashed;
    /**
     * Reads 0 until set, like every int field here; the class gives 0 no special meaning of its
     * own.
     */
    private int ParentMessageID;
    private int AttachedAssignmentID;
    private String DisplayName;
    /**
     * Five independent attachment slots, each null until set; IsAttachment is a separate flag, and
     * nothing here keeps it in step with these slots.
     */
    private String MessageAttachement1;
    private String MessageAttachement2;
    private String MessageAttachement3;
    private String MessageAttachement4;
    private String MessageAttachement5;

    public Message() {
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

    public String getRecieversName() {
        return RecieversName;
    }

    public void setRecieversName(String recieversName) {
        RecieversName = recieversName;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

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

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public boolean isTagged() {
        return IsTagged;
    }

    public void setTagged(boolean tagged) {
        IsTagged = tagged;
    }

    public boolean getResponded() {
        return Responded;
    }

    public void setResponded(boolean responded) {
        Responded = responded;
    }

    public java.lang.String getSentDate() {
        return SentDate;
    }

    public void setSentDate(String sentDate) {
        SentDate = sentDate;
    }

    public boolean isAttachment() {
        return IsAttachment;
    }

    public void setAttachment(boolean attachment) {
        IsAttachment = attachment;
    }

    public boolean isTrashed() {
        return IsTrashed;
    }

    public void setTrashed(boolean trashed) {
        IsTrashed = trashed;
    }

    public int getParentMessageID() {
        return ParentMessageID;
    }

    public void setParentMessageID(int parentMessageID) {
        ParentMessageID = parentMessageID;
    }

    public int getAttachedAssignmentID() {
        return AttachedAssignmentID;
    }

    public void setAttachedAssignmentID(int attachedAssignmentID) {
        AttachedAssignmentID = attachedAssignmentID;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getMessageAttachement1() {
        return MessageAttachement1;
    }

    public void setMessageAttachement1(String messageAttachement1) {
        MessageAttachement1 = messageAttachement1;
    }

    public String getMessageAttachement2() {
        return MessageAttachement2;
    }

    public void setMessageAttachement2(String messageAttachement2) {
        MessageAttachement2 = messageAttachement2;
    }

    public String getMessageAttachement3() {
        return MessageAttachement3;
    }

    public void setMessageAttachement3(String messageAttachement3) {
        MessageAttachement3 = messageAttachement3;
    }

    public String getMessageAttachement4() {
        return MessageAttachement4;
    }

    public void setMessageAttachement4(String messageAttachement4) {
        MessageAttachement4 = messageAttachement4;
    }

    public String getMessageAttachement5() {
        return MessageAttachement5;
    }

    public void setMessageAttachement5(String messageAttachement5) {
        MessageAttachement5 = messageAttachement5;
    }
}
