/*
 * Carries an integer Code, a String Message and an integer Rflag, each read and written directly
 * through its own accessor pair; ProspectListRes holds one of these beside its data.
 */
package com.edu.aiu.pmsaiu.models;

public class AppResult {
    private int Code;
    private String Message;
    private int Rflag;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getRflag() {
        return Rflag;
    }

    public void setRflag(int rflag) {
        Rflag = rflag;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        this.Code = code;
    }
}
