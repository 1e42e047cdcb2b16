/*
 * Returns an AppResult together with a String named SQL. Both are null until their setters run,
 * and nothing here builds or checks the string.
 */
package com.edu.aiu.pmsaiu.models.comment;

import com.edu.aiu.pmsaiu.models.AppResult;

public class SendEmailRes {
    private AppResult myAppResult;
    private String SQL;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public String getSQL() {
        return SQL;
    }

    public void setSQL(String SQL) {
        this.SQL = SQL;
    }
}
