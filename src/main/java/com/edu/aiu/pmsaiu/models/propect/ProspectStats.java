package com.edu.aiu.pmsaiu.models.propect;

/**
 * One calendar event of a month: the day of month (0 for none), the prospect's id, its start date
 * as date T time and its subject.
 */
public class ProspectStats {
    private int Monthday;
    private int UserCalenderID;
    private String StartDate;
    private String Subject;

    public int getMonthday() {
        return Monthday;
    }

    public int getUserCalenderID() {
        return UserCalenderID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getSubject() {
        return Subject;
    }
}
