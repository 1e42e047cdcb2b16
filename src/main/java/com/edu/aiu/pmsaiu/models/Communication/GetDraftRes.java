/*
 * Pairs an AppResult with a list of EmailDraft items, each null until set.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;
import com.edu.aiu.pmsaiu.models.EmailDraft;

import java.util.List;

public class GetDraftRes {
    /**
     * Has no access modifier, so code in this package can read or replace it without the setter.
     */
    List<EmailDraft> EmailDraftList;
    private AppResult myAppResult;


    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<EmailDraft> getEmailDraftList() {
        return EmailDraftList;
    }

    public void setEmailDraftList(List<EmailDraft> emailDraftList) {
        EmailDraftList = emailDraftList;
    }
}
