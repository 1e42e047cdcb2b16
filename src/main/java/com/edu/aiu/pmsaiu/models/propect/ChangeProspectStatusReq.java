/*
 * Groups the strings sent to change a prospect's status: the AuthKey and AuthToken pair, the
 * target ProdID and ListCode, the new Status, call scheduling and comments. Every field is a
 * String with a plain getter and setter, null until set, with no validation or cross-field checks.
 */
package com.edu.aiu.pmsaiu.models.propect;

public class ChangeProspectStatusReq {


    private String AuthKey;
    private String AuthToken;
    private String Comments;
    private String DateToCall;
    private String ListCode;
    private String ProdID;
    /**
     * ScheduleCall, DateToCall and TimeToCall are independent strings; nothing here requires the
     * date and time to be set when ScheduleCall is, so callers must keep them consistent.
     */
    private String ScheduleCall;
    private String Status;
    private String TimeToCall;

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

    public String getProdID() {
        return ProdID;
    }

    public void setProdID(String prodID) {
        ProdID = prodID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getListCode() {
        return ListCode;
    }

    public void setListCode(String listCode) {
        ListCode = listCode;
    }

    public String getScheduleCall() {
        return ScheduleCall;
    }

    public void setScheduleCall(String scheduleCall) {
        ScheduleCall = scheduleCall;
    }

    public String getDateToCall() {
        return DateToCall;
    }

    public void setDateToCall(String dateToCall) {
        DateToCall = dateToCall;
    }

    public String getTimeToCall() {
        return TimeToCall;
    }

    public void setTimeToCall(String timeToCall) {
        TimeToCall = timeToCall;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
