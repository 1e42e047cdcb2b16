package com.edu.aiu.pmsaiu.models;

/**
 * An email draft: its id, subject and HTML body.
 */
public class EmailDraft {
    private int UserEmailerDraftID;
    private String Subject;
    private String Body;

    public int getUserEmailerDraftID() {
        return UserEmailerDraftID;
    }

    public String getSubject() {
        return Subject;
    }

    public String getBody() {
        return Body;
    }
}
