/*
 * Holds the prospect-list query as plain strings: each setter only stores its value, and Gson, the
 * converter ApiClient installs, writes every field under its exact name as the JSON key, so
 * renaming a field changes what the server receives.
 */
package com.edu.aiu.pmsaiu.models.propect;

import com.edu.aiu.pmsaiu.models.RequestWithAuth;

/**
 * Body of Prospect/GetProspects: the list code, the page (Offset, ProspectLimit), the filter
 * criteria and SortBy. Unset fields are not sent.
 */
public class ProspectListReq extends RequestWithAuth {
    private String ListCode;
    /**
     * Paging values are text, so they go out as JSON strings such as "0" and "20"; callers turn
     * numbers into strings before setting them.
     */
    private String Offset;
    private String ProspectLimit;
    private String FirstName;
    private String LastName;
    private String Email;
    private String ProdID;
    private String Major;
    private String Country;
    private String City;
    private String Degree;
    /**
     * Dates and ages are sent exactly as passed: nothing here checks their format or that the From
     * value is below the To value.
     */
    private String DateFrom;
    private String DateTo;
    private String AgeFrom;
    private String AgeTo;
    private String Phone;
    private String State;
    private String Language;
    private String Status;
    private String SortBy;

    /**
     * No setter trims or validates; an empty string is still sent as "", so only null drops a
     * criterion from the body.
     */
    public void setListCode(String listCode) {
        ListCode = listCode;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }

    public void setProspectLimit(String prospectLimit) {
        ProspectLimit = prospectLimit;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setProdID(String prodID) {
        ProdID = prodID;
    }

    public void setMajor(String major) {
        Major = major;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setDegree(String degree) {
        Degree = degree;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        DateTo = dateTo;
    }

    public void setAgeFrom(String ageFrom) {
        AgeFrom = ageFrom;
    }

    public void setAgeTo(String ageTo) {
        AgeTo = ageTo;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setState(String state) {
        State = state;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }
}
