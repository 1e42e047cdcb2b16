/*
 * Wraps only the AppResult returned for a prospect status change; it is stored and returned by
 * reference and is null until set.
 */
package com.edu.aiu.pmsaiu.models.propect;

import com.edu.aiu.pmsaiu.models.AppResult;

public class ChangeProspectStatusRes {


    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
