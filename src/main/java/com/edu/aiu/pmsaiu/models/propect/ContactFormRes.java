/*
 * Wraps only the AppResult returned for a contact-form request; it is null until setMyAppResult
 * stores it.
 */
package com.edu.aiu.pmsaiu.models.propect;

import com.edu.aiu.pmsaiu.models.AppResult;

public class ContactFormRes {


    private AppResult myAppResult;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }
}
