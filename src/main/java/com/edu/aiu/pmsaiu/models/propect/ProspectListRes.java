/*
 * Groups one prospect-list response: the SQL text, an AppResult carrying code and message, and a
 * list of Prospect entries. Setters store the given references and getters return them as they
 * are, so no list is copied.
 */
package com.edu.aiu.pmsaiu.models.propect;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class ProspectListRes {

    private String SQL;
    private AppResult myAppResult;
    private List<Prospect> myProspectsList;

    public String getSQL() {
        return SQL;
    }

    public void setSQL(String SQL) {
        this.SQL = SQL;
    }

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<Prospect> getMyProspectsList() {
        return myProspectsList;
    }

    public void setMyProspectsList(List<Prospect> myProspectsList) {
        this.myProspectsList = myProspectsList;
    }
}
