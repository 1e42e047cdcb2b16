/*
 * Returns a prospect-details result as an AppResult plus a list of ProspectNew entries; both
 * references are stored as given and stay null until their setters run.
 */
package com.edu.aiu.pmsaiu.models.propect;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class ProspectDetailsRes {

    private AppResult myAppResult;



    private List<ProspectNew> myProspect;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<ProspectNew> getMyProspect() {
        return myProspect;
    }

    public void setMyProspect(List<ProspectNew> myProspect) {
        this.myProspect = myProspect;
    }
}
