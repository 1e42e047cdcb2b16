/*
 * Holds a Message string and two ints, Rflag and Code, with plain accessors.
 */
package com.edu.aiu.pmsaiu.models.Communication;

public class GetChatHistoryResMyAppResult {

    private String Message;

    /**
     * Both ints start at 0, so an unset value reads the same as a stored 0.
     */
    private int Rflag;

    private int Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getRflag() {
        return Rflag;
    }

    public void setRflag(int Rflag) {
        this.Rflag = Rflag;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
