/*
 * Response that carries only an AppResult, which is null until setMyAppResult assigns it.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;

public class UpdateChatIdsRes {
    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
