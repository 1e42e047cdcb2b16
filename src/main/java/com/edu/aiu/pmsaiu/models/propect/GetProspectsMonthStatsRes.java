/*
 * Returns the outcome of a monthly statistics call as an AppResult, a list of ProspectStats rows
 * and an SQL string. Each is stored and returned by reference and stays null until its setter
 * runs.
 */
package com.edu.aiu.pmsaiu.models.propect;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class GetProspectsMonthStatsRes {

    private AppResult myAppResult;
    private List<ProspectStats> myProspectsList;
    private String SQL;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<ProspectStats> getMyProspectsList() {
        return myProspectsList;
    }

    public void setMyProspectsList(List<ProspectStats> myProspectsList) {
        this.myProspectsList = myProspectsList;
    }

    public String getSQL() {
        return SQL;
    }

    public void setSQL(String SQL) {
        this.SQL = SQL;
    }
}
