/*
 * Carries one chat alert as plain fields: read flag, message body and date, sender id and an int
 * ProspectRepID, each with a getter and setter.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class ChatAlert {

    /**
     * False on a new object until setIsRead is called.
     */
    private boolean IsRead;
    private String MessegeBody;

    /**
     * Date is kept as text with no parsing.
     */
    private String MessegeDate;

    /**
     * A new object holds 0 here until set.
     */
    private int ProspectRepID;

    private String SenderID;


    public String getMessegeBody ()
    {
        return MessegeBody;
    }

    public void setMessegeBody (String MessegeBody)
    {
        this.MessegeBody = MessegeBody;
    }

    public int getProspectRepID ()
    {
        return ProspectRepID;
    }

    public void setProspectRepID (int ProspectRepID)
    {
        this.ProspectRepID = ProspectRepID;
    }


    public String getMessegeDate ()
    {
        return MessegeDate;
    }

    public void setMessegeDate (String MessegeDate)
    {
        this.MessegeDate = MessegeDate;
    }

    public String getSenderID ()
    {
        return SenderID;
    }

    public void setSenderID (String SenderID)
    {
        this.SenderID = SenderID;
    }

    public boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

}
