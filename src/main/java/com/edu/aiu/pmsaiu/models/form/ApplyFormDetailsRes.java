/*
 * Returns an AppResult and a list of ApplyForm objects; both are null until their setters run.
 */
package com.edu.aiu.pmsaiu.models.form;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class ApplyFormDetailsRes {
    private AppResult myAppResult;
    private List<ApplyForm> myFormDetail;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<ApplyForm> getMyFormDetail() {
        return myFormDetail;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getMyFormDetail.
     */
    public void setMyFormDetail(List<ApplyForm> myFormDetail) {
        this.myFormDetail = myFormDetail;
    }
}
