/*
 * Returns an AppResult and a list of Form objects. Form is not imported, so it resolves to a type
 * in this same package.
 */
package com.edu.aiu.pmsaiu.models.form;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class FormListRes {
    private AppResult myAppResult;
    private List<Form> myRequestApplyFormList;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<Form> getMyRequestApplyFormList() {
        return myRequestApplyFormList;
    }

    /**
     * Stores the given list reference directly; the field is null until this runs.
     */
    public void setMyRequestApplyFormList(List<Form> myRequestApplyFormList) {
        this.myRequestApplyFormList = myRequestApplyFormList;
    }
}
