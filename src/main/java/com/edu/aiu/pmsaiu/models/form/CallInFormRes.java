/*
 * Wraps one AppResult in a private field that is null until setMyAppResult is called.
 */
package com.edu.aiu.pmsaiu.models.form;

import com.edu.aiu.pmsaiu.models.AppResult;

public class CallInFormRes {
    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
