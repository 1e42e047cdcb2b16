/*
 * Holds one prospect's record as a flat set of private fields, each exposed through a getter that
 * returns it and a setter that assigns it with no checks. Three fields are int (prospect_ID, AGE,
 * request_ID) and all others are String, including dates, phone numbers and yes/no style flags, so
 * no parsing or format check happens here. No constructor is declared, so a new instance has every
 * string null and every int 0 until a setter runs. No accessor reads or writes more than one
 * field, and no field is kept in step with another.
 */
package com.edu.aiu.pmsaiu.models.propect;

public class ProspectNew {

    /**
     * Defaults to 0, so a record whose id was never set and one whose id is 0 return the same
     * value from getProspect_ID and cannot be told apart here.
     */
    private int prospect_ID;
    /**
     * Unlike prospect_ID this is a String; neither field's setter touches the other.
     */
    private String old_prospect_ID;
    private String last_name;
    private String first_name;
    /**
     * work_phone, Cell_Phone, home_phone and manual_phone are four independent strings; setting
     * one never fills or clears another.
     */
    private String work_phone;
    private String school;
    /**
     * An int kept apart from the String ageGroup; setAGE does not update ageGroup, so the two can
     * disagree unless the caller sets both.
     */
    private int AGE;
    private String GENDER;
    private String email;
    private String Cell_Phone;
    private String home_phone;
    private String manual_phone;
    private String city;
    /**
     * state and state2 are separate strings with separate accessors; nothing here copies one into
     * the other.
     */
    private String state;
    private String state2;
    private String country;
    private String status;
    private String comments;
    /**
     * Independent of assign_time, which is declared further down; each has its own setter and
     * neither is derived from the other.
     */
    private String assign_date;
    private String rep_name;
    private String idInsert;
    private String idUpdate;
    private String is_responded;
    private String path;

    private String reg_date;
    /**
     * major and Major2 are independent values; getMajor2 and setMajor2 reach the capitalized
     * field.
     */
    private String major;
    private String Major2;
    /**
     * Dates in this class, such as this one, are plain strings, so comparing or sorting them
     * depends on whatever text format the caller stored.
     */
    private String contivio_contacted_date;
    private String degree;
    private String ageGroup;
    private String list_code;
    private String enquID;
    private String app_ID;
    private String enquery_form;
    private String trackingUrl;
    /**
     * Flag-like fields such as is_wire_transfer, IsReApply, bounced and Unsubscribe are strings,
     * not booleans, so null, empty and any other text are all possible values.
     */
    private String is_wire_transfer;
    private String IsReApply;
    private String bounced;
    private String prospect_form;
    /**
     * CountryCode and CountryCallingCode are stored as given, with no check against country or
     * against each other.
     */
    private String CountryCode;
    private String CountryCallingCode;
    private String Http_referer;
    private String SecondaryEmail;
    private String Unsubscribe;
    private String prodID;
    private String language;

    /**
     * enrolled and enrolled_date are set separately; setEnrolled does not stamp a date.
     */
    private String enrolled;
    private String enrolled_date;
    /**
     * An int defaulting to 0, like prospect_ID, with the same inability to tell an unset value
     * from 0.
     */
    private int request_ID;
    private String credit_card_no;
    private String name_on_card;
    private String pay_method;

    private String scheduled_enrollment_date;
    private String terminate_reason;
    private  String mtcn_ref_no;

    private String RepAAReassigned;

    private String Subject;
    private String RepAAUnsubscribed;

    private String TimeZoneID;
    private String bestTime_Call;

    private String Reminder;
    private String RepAAUnsubscribedEmail;
    /**
     * RecurrenceRule, RecurrenceParentID and Reminder are held as opaque strings; nothing in this
     * class parses or validates them.
     */
    private String RecurrenceRule;

    private String miniAdminID;

    private String date_contact_form_filled;

    private String  reschedule;

    private String  repaa_auto_email1;

    private String  spoke_rep_yes;

    private String  spoke_rep_no;

    /**
     * setStatus does not update this field; a caller changing status must set it too if it should
     * change.
     */
    private String   ChangeStatusDate;

    private String   allow_contivio_add;

    private String   add_to_contivio;
    private String   add_to_contivio_date;

    private String   call_in;
    /**
     * enrollment_fee_paid and enrollment_fee_paid_date are independent, as with enrolled and
     * enrolled_date.
     */
    private String   enrollment_fee_paid;
    private String   enrollment_fee_paid_date;

    private String   dialer_listed;

    private String   expiration_date;

    private   String   nw_emailed;




    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAssign_date() {
        return assign_date;
    }

    public void setAssign_date(String assign_date) {
        this.assign_date = assign_date;
    }




    /**
     * RepAAReassignedDate is declared below this getter; Java resolves fields anywhere in the
     * class body, so the declaration's position does not change behaviour.
     */
    public String getRepAAReassignedDate() {
        return RepAAReassignedDate;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment reaches the
     * field; renaming the parameter to RepAAReassignedDate would make the line assign the
     * parameter to itself and leave the field untouched.
     */
    public void setRepAAReassignedDate(String repaaReassignedDate) {
        RepAAReassignedDate = repaaReassignedDate;
    }

    private String RepAAReassignedDate;

    public String getRecurrenceParentID() {
        return RecurrenceParentID;
    }

    public void setRecurrenceParentID(String recurrenceParentID) {
        RecurrenceParentID = recurrenceParentID;
    }

    private String RecurrenceParentID;


    public String getWork_phone() {
        return work_phone;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public String getEnquery_form() {
        return enquery_form;
    }

    public void setEnquery_form(String enquery_form) {
        this.enquery_form = enquery_form;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public String getNw_emailed() {
        return nw_emailed;
    }

    public void setNw_emailed(String nw_emailed) {
        this.nw_emailed = nw_emailed;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The faafSubmitted field is declared just after its setter; the order has no effect on what
     * the accessors do.
     */
    public String getFaafSubmitted() {
        return faafSubmitted;
    }

    public void setFaafSubmitted(String faafSubmitted) {
        this.faafSubmitted = faafSubmitted;
    }

    private String faafSubmitted;

    /**
     * Its accessors sit near the end of the class, among the payment fields' accessors.
     */
    private String ip_address;

    public String getDate_contact_form_filled() {
        return date_contact_form_filled;
    }

    public void setDate_contact_form_filled(String date_contact_form_filled) {
        this.date_contact_form_filled = date_contact_form_filled;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getIdInsert() {
        return idInsert;
    }

    public void setIdInsert(String idInsert) {
        this.idInsert = idInsert;
    }


    public String getCall_in() {
        return call_in;
    }

    public void setCall_in(String call_in) {
        this.call_in = call_in;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getIs_wire_transfer() {
        return is_wire_transfer;
    }

    public void setIs_wire_transfer(String is_wire_transfer) {
        this.is_wire_transfer = is_wire_transfer;
    }

    public String getContivio_contacted_date() {
        return contivio_contacted_date;
    }

    public void setContivio_contacted_date(String contivio_contacted_date) {
        this.contivio_contacted_date = contivio_contacted_date;
    }

    public String getIs_responded() {
        return is_responded;
    }

    public void setIs_responded(String is_responded) {
        this.is_responded = is_responded;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * assign_time and apply_app are declared after their accessors, further down, and start null
     * like every other string.
     */
    public String getAssign_time() {
        return assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getAdd_to_contivio() {
        return add_to_contivio;
    }

    public void setAdd_to_contivio(String add_to_contivio) {
        this.add_to_contivio = add_to_contivio;
    }

    public String getApply_app() {
        return apply_app;
    }

    public void setApply_app(String apply_app) {
        this.apply_app = apply_app;
    }


    public String getUnsubscribe() {
        return Unsubscribe;
    }

    /**
     * Works without this. only because Java names are case-sensitive and the parameter is
     * lower-case; the same pattern is used by the other setters whose fields start with a capital.
     */
    public void setUnsubscribe(String unsubscribe) {
        Unsubscribe = unsubscribe;
    }
    public String getApp_ID() {
        return app_ID;
    }

    public void setApp_ID(String app_ID) {
        this.app_ID = app_ID;
    }

    public String getHttp_referer() {
        return Http_referer;
    }

    public void setHttp_referer(String http_referer) {
        Http_referer = http_referer;
    }

    private String assign_time;
    private String apply_app;

    public String getEnrolled_date() {
        return enrolled_date;
    }

    public void setEnrolled_date(String enrolled_date) {
        this.enrolled_date = enrolled_date;
    }



      public String getHome_phone() {
        return home_phone;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }
    public String getSpoke_rep_yes() {
        return spoke_rep_yes;
    }

    public void setSpoke_rep_yes(String spoke_rep_yes) {
        this.spoke_rep_yes = spoke_rep_yes;
    }

    public String getRepAAUnsubscribed() {
        return RepAAUnsubscribed;
    }

    public void setRepAAUnsubscribed(String repAAUnsubscribed) {
        RepAAUnsubscribed = repAAUnsubscribed;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getProdID() {
        return prodID;
    }

    public void setProdID(String prodID) {
        this.prodID = prodID;
    }


    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }



    public String getDialer_listed() {
        return dialer_listed;
    }

    public void setDialer_listed(String dialer_listed) {
        this.dialer_listed = dialer_listed;
    }


    public String getCredit_card_no() {
        return credit_card_no;
    }

    public void setCredit_card_no(String credit_card_no) {
        this.credit_card_no = credit_card_no;
    }

    public String getOld_prospect_ID() {
        return old_prospect_ID;
    }

    public void setOld_prospect_ID(String old_prospect_ID) {
        this.old_prospect_ID = old_prospect_ID;
    }


    public String getScheduled_enrollment_date() {
        return scheduled_enrollment_date;
    }

    public void setScheduled_enrollment_date(String scheduled_enrollment_date) {
        this.scheduled_enrollment_date = scheduled_enrollment_date;
    }

    public String getSecondaryEmail() {
        return SecondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        SecondaryEmail = secondaryEmail;
    }
    public String getManual_phone() {
        return manual_phone;
    }

    public void setManual_phone(String manual_phone) {
        this.manual_phone = manual_phone;
    }
    /**
     * Returns null on a fresh object, since no default status is assigned anywhere in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getRep_name() {
        return rep_name;
    }

    public void setRep_name(String rep_name) {
        this.rep_name = rep_name;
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
    public String getAdd_to_contivio_date() {
        return add_to_contivio_date;
    }

    public void setAdd_to_contivio_date(String add_to_contivio_date) {
        this.add_to_contivio_date = add_to_contivio_date;
    }


    public String getEnrollment_fee_paid_date() {
        return enrollment_fee_paid_date;
    }

    public void setEnrollment_fee_paid_date(String enrollment_fee_paid_date) {
        this.enrollment_fee_paid_date = enrollment_fee_paid_date;
    }


    public String getReschedule() {
        return reschedule;
    }

    public void setReschedule(String reschedule) {
        this.reschedule = reschedule;
    }


    public String getMajor2() {
        return Major2;
    }

    /**
     * Uses this. although the parameter name major2 already differs in case from Major2; either
     * form reaches the field.
     */
    public void setMajor2(String major2) {
        this.Major2 = major2;
    }


    public String getEnrollment_fee_paid() {
        return enrollment_fee_paid;
    }

    public void setEnrollment_fee_paid(String enrollment_fee_paid) {
        this.enrollment_fee_paid = enrollment_fee_paid;
    }
    public String getProspect_form() {
        return prospect_form;
    }

    public void setProspect_form(String prospect_form) {
        this.prospect_form = prospect_form;
    }

    public String getSpoke_rep_no() {
        return spoke_rep_no;
    }

    public void setSpoke_rep_no(String spoke_rep_no) {
        this.spoke_rep_no = spoke_rep_no;
    }

    public String getTimeZoneID() {
        return TimeZoneID;
    }

    public void setTimeZoneID(String timeZoneID) {
        TimeZoneID = timeZoneID;
    }

    public String getGENDER() {
        return GENDER;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would change only the parameter.
     */
    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }


    public String getTerminate_reason() {
        return terminate_reason;
    }

    public void setTerminate_reason(String terminate_reason) {
        this.terminate_reason = terminate_reason;
    }


    public String getIsReApply() {
        return IsReApply;
    }

    public void setIsReApply(String isReApply) {
        IsReApply = isReApply;
    }

    public String getCell_Phone() {
        return Cell_Phone;
    }

    public void setCell_Phone(String cell_Phone) {
        Cell_Phone = cell_Phone;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getChangeStatusDate() {
        return ChangeStatusDate;
    }

    public void setChangeStatusDate(String changeStatusDate) {
        ChangeStatusDate = changeStatusDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(String enrolled) {
        this.enrolled = enrolled;
    }

    public String getMiniAdminID() {
        return miniAdminID;
    }

    public void setMiniAdminID(String miniAdminID) {
        this.miniAdminID = miniAdminID;
    }
    /**
     * Returns 0 until setAGE runs, which is indistinguishable from a stored age of 0.
     */
    public int getAGE() {
        return AGE;
    }

    /**
     * The value is stored into AGE unchanged, with no range check.
     */
    public void setAGE(int age) {
        this.AGE = age;
    }

    public String getRecurrenceRule() {
        return RecurrenceRule;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        RecurrenceRule = recurrenceRule;
    }
    public String getBestTime_Call() {
        return bestTime_Call;
    }

    public void setBestTime_Call(String bestTime_Call) {
        this.bestTime_Call = bestTime_Call;
    }
    public String getReminder() {
        return Reminder;
    }

    public void setReminder(String reminder) {
        Reminder = reminder;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Free text stored exactly as given, with no length limit or trimming in this class.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRepAAUnsubscribedEmail() {
        return RepAAUnsubscribedEmail;
    }

    public void setRepAAUnsubscribedEmail(String repAAUnsubscribedEmail) {
        RepAAUnsubscribedEmail = repAAUnsubscribedEmail;
    }
    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCountryCallingCode() {
        return CountryCallingCode;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        CountryCallingCode = countryCallingCode;
    }

     public String getIdUpdate() {
        return idUpdate;
    }

    public void setIdUpdate(String idUpdate) {
        this.idUpdate = idUpdate;
    }
    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getList_code() {
        return list_code;
    }

    public void setList_code(String list_code) {
        this.list_code = list_code;
    }

    public String getBounced() {
        return bounced;
    }

    public void setBounced(String bounced) {
        this.bounced = bounced;
    }

    public String getMtcn_ref_no() {
        return mtcn_ref_no;
    }

    public void setMtcn_ref_no(String mtcn_ref_no) {
        this.mtcn_ref_no = mtcn_ref_no;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getAllow_contivio_add() {
        return allow_contivio_add;
    }

    public void setAllow_contivio_add(String allow_contivio_add) {
        this.allow_contivio_add = allow_contivio_add;
    }
    public String getCalls_scheduled_date() {
        return calls_scheduled_date;
    }

    public void setCalls_scheduled_date(String calls_scheduled_date) {
        this.calls_scheduled_date = calls_scheduled_date;
    }
    public String getEnquID() {
        return enquID;
    }

    public void setEnquID(String enquID) {
        this.enquID = enquID;
    }

    public int getProspect_ID() {
        return prospect_ID;
    }

    public void setProspect_ID(int prospect_ID) {
        this.prospect_ID = prospect_ID;
    }

    public String getRepaa_auto_email1() {
        return repaa_auto_email1;
    }

    public void setRepaa_auto_email1(String repaa_auto_email1) {
        this.repaa_auto_email1 = repaa_auto_email1;
    }
    public int getRequest_ID() {
        return request_ID;
    }

    public void setRequest_ID(int request_ID) {
        this.request_ID = request_ID;
    }

    public String getName_on_card() {
        return name_on_card;
    }

    public void setName_on_card(String name_on_card) {
        this.name_on_card = name_on_card;
    }

    public String getRepAAReassigned() {
        return RepAAReassigned;
    }

    /**
     * Does not touch RepAAReassignedDate; the flag and its date are set by separate calls.
     */
    public void setRepAAReassigned(String repAAReassigned) {
        RepAAReassigned = repAAReassigned;
    }

    /**
     * Declared last, after its own accessors, but fields get their defaults before any method
     * runs, so getCalls_scheduled_date returns null on a new instance regardless of position.
     */
    private String calls_scheduled_date;
}
