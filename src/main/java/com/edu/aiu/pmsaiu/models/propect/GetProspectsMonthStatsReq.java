/*
 * Carries the auth key and token, a ListCode, and a Month and Year for a monthly
 * prospect-statistics request, each through a plain getter and setter.
 */
package com.edu.aiu.pmsaiu.models.propect;

public class GetProspectsMonthStatsReq {

    private String AuthKey;
    private String AuthToken;
    private String ListCode;
    /**
     * Month and Year are ints that default to 0 and take any value unchecked, so a month of 13
     * passes through as-is.
     */
    private int Month;
    private int Year;

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public String getListCode() {
        return ListCode;
    }

    public void setListCode(String listCode) {
        ListCode = listCode;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }
}
