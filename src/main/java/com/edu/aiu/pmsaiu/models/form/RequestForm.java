/*
 * Holds one request-form record as a plain mutable bean. Each private field has a getter that
 * returns the stored value and a setter that overwrites it, with no validation, trimming or
 * copying. Most fields are strings; prospect_ID and req_ID are ints, and SecondaryEmail and
 * old_req_ID are typed Object. No constructor is declared, so every String and Object field starts
 * null and both ints start at 0 until their setters run. The getter and setter names repeat each
 * field's own spelling and underscores, so renaming a field means renaming its accessor pair too.
 */
package com.edu.aiu.pmsaiu.models.form;

public class RequestForm {

    private String Best_Time_To_Call;
    private String Http_referer;
    /**
     * Typed Object rather than String, so it accepts any value and getSecondaryEmail hands back an
     * Object; callers must check its runtime type before casting, because nothing here narrows it.
     */
    private Object SecondaryEmail;
    /**
     * Age is kept as text, so no numeric conversion happens on set or get; a caller that needs a
     * number must parse it and handle non-numeric input itself.
     */
    private String age;
    private String cell_phone;
    private String city;
    private String comments;
    private String country;
    private String degree;
    private String education;
    private String email;
    private String field_of_study;
    private String first_name;
    private String home_phone;
    private String ip_address;
    private String last_name;
    private String miniAdminID;
    /**
     * Also typed Object, so whatever was stored comes back unchanged and callers must test its
     * type; it stays null until setOld_req_ID runs.
     */
    private Object old_req_ID;
    private String path;
    private String postal;
    private String prodID;
    /**
     * Primitive int, so an unset prospect id reads as 0 and cannot be told apart from a stored 0.
     */
    private int prospect_ID;
    private String reffered_by;
    /**
     * Like prospect_ID, a primitive that reads 0 before setReq_ID is called.
     */
    private int req_ID;
    /**
     * Kept as a raw string; no date parsing happens here, so its format is whatever the setter
     * received.
     */
    private String request_date;
    private String states;
    private String street;
    private String track;
    private String trackingUrl;
    private String work_phone;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public String getField_of_study() {
        return field_of_study;
    }

    public void setField_of_study(String field_of_study) {
        this.field_of_study = field_of_study;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public int getReq_ID() {
        return req_ID;
    }

    public void setReq_ID(int req_ID) {
        this.req_ID = req_ID;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public Object getOld_req_ID() {
        return old_req_ID;
    }

    public void setOld_req_ID(Object old_req_ID) {
        this.old_req_ID = old_req_ID;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    /**
     * Returns the capital-H field Http_referer; the accessor pair keeps that field's casing after
     * the get/set prefix.
     */
    public String getHttp_referer() {
        return Http_referer;
    }

    /**
     * The parameter shares the field's name, so this. is needed to write the field instead of
     * reassigning the parameter.
     */
    public void setHttp_referer(String Http_referer) {
        this.Http_referer = Http_referer;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMiniAdminID() {
        return miniAdminID;
    }

    public void setMiniAdminID(String miniAdminID) {
        this.miniAdminID = miniAdminID;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getBest_Time_To_Call() {
        return Best_Time_To_Call;
    }

    public void setBest_Time_To_Call(String Best_Time_To_Call) {
        this.Best_Time_To_Call = Best_Time_To_Call;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getProdID() {
        return prodID;
    }

    public void setProdID(String prodID) {
        this.prodID = prodID;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public Object getSecondaryEmail() {
        return SecondaryEmail;
    }

    public void setSecondaryEmail(Object SecondaryEmail) {
        this.SecondaryEmail = SecondaryEmail;
    }

    public String getPostal() {
        return postal;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public int getProspect_ID() {
        return prospect_ID;
    }

    public void setProspect_ID(int prospect_ID) {
        this.prospect_ID = prospect_ID;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getReffered_by() {
        return reffered_by;
    }

    public void setReffered_by(String reffered_by) {
        this.reffered_by = reffered_by;
    }
}
