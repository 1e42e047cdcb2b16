/*
 * Holds one chat message as plain fields, each declared next to its getter and setter: sender and
 * receiver ids and types, body, date, a since value, a boolean status and an int ProspectRepID. No
 * method does more than read or write its field.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class ChatMessage {
    /**
     * False on a new object; read through getStatus rather than an is-style getter.
     */
    private boolean Status;

    public boolean getStatus () {
        return Status;
    }
    public void setStatus (boolean Status) {
        this.Status = Status;
    }
    private String ReceiverID;

    public String getReceiverID () {
        return ReceiverID;
    }
    public void setReceiverID (String ReceiverID) {
        this.ReceiverID = ReceiverID;
    }

    /**
     * Sender and receiver types are free text; no allowed values are checked.
     */
    private String ReceiverType;

    public String getReceiverType ()
    {
        return ReceiverType;
    }

    public void setReceiverType (String ReceiverType)
    {
        this.ReceiverType = ReceiverType;
    }

    /**
     * The only int field; it holds 0 until set.
     */
    private int ProspectRepID;

    public int getProspectRepID ()
    {
        return ProspectRepID;
    }

    public void setProspectRepID (int ProspectRepID)
    {
        this.ProspectRepID = ProspectRepID;
    }

    /**
     * Kept as a String like MessegeDate; nothing here parses or compares them.
     */
    private String MessageSince;

    public String getMessageSince ()
    {
        return MessageSince;
    }

    public void setMessageSince (String MessageSince)
    {
        this.MessageSince = MessageSince;
    }

    private String SenderType;

    public String getSenderType ()
    {
        return SenderType;
    }

    public void setSenderType (String SenderType)
    {
        this.SenderType = SenderType;
    }

    private String MessegeDate;

    public String getMessegeDate ()
    {
        return MessegeDate;
    }

    public void setMessegeDate (String MessegeDate)
    {
        this.MessegeDate = MessegeDate;
    }

    private String SenderID;

    public String getSenderID ()
    {
        return SenderID;
    }

    public void setSenderID (String SenderID)
    {
        this.SenderID = SenderID;
    }

    private String MessageBody;

    public String getMessageBody ()
    {
        return MessageBody;
    }

    public void setMessageBody (String MessageBody)
    {
        this.MessageBody = MessageBody;
    }
}
