/*
 * Wraps a single AppResult. The field has no access modifier, so code in this package can read or
 * write it directly without going through the accessors.
 */
package com.edu.aiu.pmsaiu.models.comment;

import com.edu.aiu.pmsaiu.models.AppResult;

public class AddCommentRes {
    AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
