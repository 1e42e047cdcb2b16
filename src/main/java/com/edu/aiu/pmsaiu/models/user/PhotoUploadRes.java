/*
 * Holds only an AppResult, set and read through one accessor pair; it stays null until
 * setMyAppResult runs.
 */
package com.edu.aiu.pmsaiu.models.user;

import com.edu.aiu.pmsaiu.models.AppResult;

public class PhotoUploadRes {

    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

}
