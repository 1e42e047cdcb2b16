/*
 * Pairs an AppResult with a list of ChatAlert items; both fields stay null until set.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class GetChatAlertRes {
    private List<ChatAlert> myAlertList;
    private AppResult myAppResult;
    public GetChatAlertRes() {

    }

    public List<ChatAlert> getMyAlertList() {
        return myAlertList;
    }

    /**
     * Stores the list reference passed in, so later changes to that list show here.
     */
    public void setMyAlertList(List<ChatAlert> alertList) {
        this.myAlertList = alertList;
    }

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
