/*
 * Pairs an AppResult with a list of Comm entries; both are null until their setters run, and the
 * list is stored by reference as given.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class CommunicationListRes {

    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
    public List<Comm> getMyCommuncationList() {
        return myCommuncationList;
    }

    public void setMyCommuncationList(List<Comm> myCommuncationList) {
        this.myCommuncationList = myCommuncationList;
    }

    private List<Comm> myCommuncationList;



}
