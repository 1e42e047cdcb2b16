/*
 * Response holder that pairs a list of Message records with an AppResult; both stay null until
 * their setters run, and the setter stores the list reference as passed.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class MessageDetailRes {
    private List<Message> myCommuncationList;
    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<Message> getMyCommuncationList() {
        return myCommuncationList;
    }

    public void setMyCommuncationList(List<Message> myCommuncationList) {
        this.myCommuncationList = myCommuncationList;
    }
}
