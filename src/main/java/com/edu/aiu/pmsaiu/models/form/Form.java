package com.edu.aiu.pmsaiu.models.form;

/**
 * One request (FormCode "R") or apply form of a prospect, as listed; FormDate is date T time.
 */
public class Form {
    private String FormID;
    private String FormCode;
    private String FormDate;

    public String getFormID() {
        return FormID;
    }

    public String getFormCode() {
        return FormCode;
    }

    public String getFormDate() {
        return FormDate;
    }
}
