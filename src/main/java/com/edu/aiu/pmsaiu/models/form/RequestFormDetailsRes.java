/*
 * Pairs an AppResult with a list of RequestForm records. The setter stores the given list
 * reference itself, so changes made through getMyFormDetail affect this object's list; both fields
 * start null.
 */
package com.edu.aiu.pmsaiu.models.form;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class RequestFormDetailsRes {

    private AppResult myAppResult;
    private List<RequestForm> myFormDetail;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<RequestForm> getMyFormDetail() {
        return myFormDetail;
    }

    public void setMyFormDetail(List<RequestForm> myFormDetail) {
        this.myFormDetail = myFormDetail;
    }
}
