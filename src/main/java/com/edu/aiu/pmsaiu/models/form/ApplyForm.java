/*
 * Holds every value of one application form as a flat bean. Four fields are ints (miniAdminID,
 * age, prospect_ID and app_ID) and the rest are Strings. Each field has a getter and setter pair
 * that only reads or writes that one field. Nothing validates, trims, parses or links values, so
 * fields with similar names are stored independently. Unset Strings read null and unset ints read
 * 0, and the order of accessors in the class has no effect on behaviour.
 */
package com.edu.aiu.pmsaiu.models.form;

public class ApplyForm {
    /**
     * The field name starts with an uppercase letter while its accessors are getFormType and
     * setFormType, so under JavaBeans naming the property is formType.
     */
    private String FormType;
    private String prodID;
    /**
     * Stored as given, with no digit or length check. Under JavaBeans naming the property stays
     * CC_Number because its first two letters are uppercase.
     */
    private String CC_Number;
    /**
     * A String, so leading zeros or letters are kept exactly as set.
     */
    private String zipcode;
    private String site_name;
    private String firstName;
    private String Radio_station;
    /**
     * Kept as a String with no date parsing, so dob and date_of_apply carry whatever format the
     * caller supplies.
     */
    private String dob;
    private String degree_level_sought;
    private String studentName;
    /**
     * Free text with no check against any fixed set of values; nothing in this class ties it to
     * the CC_ fields or to other_cc.
     */
    private String PayMethod;
    private String number_credit;
    /**
     * SecondaryEmail and SecondEmail are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String SecondaryEmail;
    private String businessPhone;
    private String lastName;
    /**
     * num_years_employed and years_employed are both Strings stored apart; neither is derived from
     * the other or parsed as a number.
     */
    private String num_years_employed;
    private String gender;
    private String city;
    private String years_employed;
    private String title;
    private String career_adv;
    private String keywards;
    /**
     * field_interest and field_interest2 are separate values; setting one does not touch the
     * other.
     */
    private String field_interest2;
    private String which_publication;
    /**
     * Spoke_rep_No and Spoke_rep_Yes are independent Strings, so both can hold values at once;
     * nothing here keeps them exclusive.
     */
    private String Spoke_rep_No;
    private String Cell_Phone;
    private String email;
    private String degree_level;
    /**
     * Other and others are different fields. Under JavaBeans naming their properties are other and
     * others, which differ by one letter.
     */
    private String Other;
    private String other_cc;
    /**
     * An int, so it reads 0 until setMiniAdminID runs; a value set to 0 cannot be told apart from
     * one never set.
     */
    private int miniAdminID;
    private String CC_Name;
    private String resume;
    private String AIU_student;
    private String bestTime_Call;
    private String comments;
    /**
     * address1 and address2 are kept separately and never joined here.
     */
    private String address2;
    private String TV_station;
    private String address1;
    private String repName;
    /**
     * Radio and Radio_station are stored apart; under JavaBeans naming, Radio maps to the property
     * radio.
     */
    private String Radio;
    /**
     * Held as a String while prospect_ID and app_ID are ints; no conversion happens between them.
     */
    private String idUpdate;
    private String independent_study;
    private String employer_address;
    private String date_of_apply;
    /**
     * Referral and Referral_name are stored independently; under JavaBeans naming they map to
     * referral and referral_name.
     */
    private String Referral;
    private String social_security_no;
    private String middleName;
    /**
     * An int here, while CallInFormReq keeps Age as a String, so moving a value between the two
     * needs an explicit conversion.
     */
    private int age;
    /**
     * Kept as text, with no date parsing or expiry check.
     */
    private String CC_ExpireDate;
    /**
     * Defaults to 0 when never set, like the other int fields.
     */
    private int prospect_ID;
    private String web_site;
    private String SecondEmail;
    private String fax;
    /**
     * Reads 0 when never set; nothing here enforces any link between prospect_ID and app_ID.
     */
    private int app_ID;
    private String job_title;
    private String others;
    private String cvv_number;
    private String homePhone;
    private String state;
    /**
     * state and state2 are independent; neither setter copies into the other.
     */
    private String state2;
    private String employer;
    /**
     * LocationSelection and PlanSelection are free Strings with no list of allowed values here.
     */
    private String LocationSelection;
    private String school;
    /**
     * A plain String; this class does no path resolution or checking on it.
     */
    private String path;
    private String Referral_name;
    private String professional_recog;
    private String print_ad;
    private String field_interest;
    private String year_completed;
    /**
     * engine_name and site_name are separate Strings with no shared logic.
     */
    private String engine_name;
    /**
     * Kept as text, with no check against any list of codes.
     */
    private String language;
    private String higher_income;
    private String PlanSelection;
    private String Spoke_rep_Yes;
    /**
     * TV and TV_station are separate fields; setTV writes only TV.
     */
    private String TV;
    /**
     * Like every String field here, null until setCountry runs.
     */
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Because the first two letters of TV are uppercase, JavaBeans naming keeps the property as TV
     * rather than lowering it to tV.
     */
    public String getTV() {
        return TV;
    }

    public void setTV(String TV) {
        this.TV = TV;
    }

    public String getYear_completed() {
        return year_completed;
    }

    public void setYear_completed(String year_completed) {
        this.year_completed = year_completed;
    }

    public String getSpoke_rep_Yes() {
        return Spoke_rep_Yes;
    }

    /**
     * The parameter differs from the field only by the case of its first letter, so the
     * unqualified assignment reaches the field. Renaming the parameter to Spoke_rep_Yes would make
     * the statement assign the parameter to itself.
     */
    public void setSpoke_rep_Yes(String spoke_rep_Yes) {
        Spoke_rep_Yes = spoke_rep_Yes;
    }

    public String getPlanSelection() {
        return PlanSelection;
    }

    public void setPlanSelection(String planSelection) {
        PlanSelection = planSelection;
    }

    public String getHigher_income() {
        return higher_income;
    }

    public void setHigher_income(String higher_income) {
        this.higher_income = higher_income;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getEngine_name() {
        return engine_name;
    }

    public void setEngine_name(String engine_name) {
        this.engine_name = engine_name;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getField_interest() {
        return field_interest;
    }

    public void setField_interest(String field_interest) {
        this.field_interest = field_interest;
    }

    public String getPrint_ad() {
        return print_ad;
    }

    public void setPrint_ad(String print_ad) {
        this.print_ad = print_ad;
    }

    public String getProfessional_recog() {
        return professional_recog;
    }

    public void setProfessional_recog(String professional_recog) {
        this.professional_recog = professional_recog;
    }

    public String getReferral_name() {
        return Referral_name;
    }

    public void setReferral_name(String referral_name) {
        Referral_name = referral_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getLocationSelection() {
        return LocationSelection;
    }

    public void setLocationSelection(String locationSelection) {
        LocationSelection = locationSelection;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public int getApp_ID() {
        return app_ID;
    }

    /**
     * Stores the value with no range check, so negative ids are kept as given.
     */
    public void setApp_ID(int app_ID) {
        this.app_ID = app_ID;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getCvv_number() {
        return cvv_number;
    }

    public void setCvv_number(String cvv_number) {
        this.cvv_number = cvv_number;
    }

    public String getSecondEmail() {
        return SecondEmail;
    }

    public void setSecondEmail(String secondEmail) {
        SecondEmail = secondEmail;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getFormType() {
        return FormType;
    }

    public void setFormType(String formType) {
        FormType = formType;
    }

    public String getProdID() {
        return prodID;
    }

    public void setProdID(String prodID) {
        this.prodID = prodID;
    }

    public String getCC_Number() {
        return CC_Number;
    }

    /**
     * Parameter and field share the name CC_Number, so the this qualifier is needed; without it
     * the field would stay unchanged.
     */
    public void setCC_Number(String CC_Number) {
        this.CC_Number = CC_Number;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getRadio_station() {
        return Radio_station;
    }

    public void setRadio_station(String radio_station) {
        Radio_station = radio_station;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDegree_level_sought() {
        return degree_level_sought;
    }

    public void setDegree_level_sought(String degree_level_sought) {
        this.degree_level_sought = degree_level_sought;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPayMethod() {
        return PayMethod;
    }

    /**
     * Stores the parameter unchanged; case and whitespace are not normalised.
     */
    public void setPayMethod(String payMethod) {
        PayMethod = payMethod;
    }

    public String getNumber_credit() {
        return number_credit;
    }

    public void setNumber_credit(String number_credit) {
        this.number_credit = number_credit;
    }

    public String getSecondaryEmail() {
        return SecondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        SecondaryEmail = secondaryEmail;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNum_years_employed() {
        return num_years_employed;
    }

    public void setNum_years_employed(String num_years_employed) {
        this.num_years_employed = num_years_employed;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getYears_employed() {
        return years_employed;
    }

    public void setYears_employed(String years_employed) {
        this.years_employed = years_employed;
    }

    /**
     * title and job_title are distinct fields.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCareer_adv() {
        return career_adv;
    }

    public void setCareer_adv(String career_adv) {
        this.career_adv = career_adv;
    }

    public String getKeywards() {
        return keywards;
    }

    public void setKeywards(String keywards) {
        this.keywards = keywards;
    }

    public String getField_interest2() {
        return field_interest2;
    }

    public void setField_interest2(String field_interest2) {
        this.field_interest2 = field_interest2;
    }

    public String getWhich_publication() {
        return which_publication;
    }

    public void setWhich_publication(String which_publication) {
        this.which_publication = which_publication;
    }

    public String getSpoke_rep_No() {
        return Spoke_rep_No;
    }

    public void setSpoke_rep_No(String spoke_rep_No) {
        Spoke_rep_No = spoke_rep_No;
    }

    public String getCell_Phone() {
        return Cell_Phone;
    }

    public void setCell_Phone(String cell_Phone) {
        Cell_Phone = cell_Phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDegree_level() {
        return degree_level;
    }

    public void setDegree_level(String degree_level) {
        this.degree_level = degree_level;
    }

    public String getOther_cc() {
        return other_cc;
    }

    public void setOther_cc(String other_cc) {
        this.other_cc = other_cc;
    }

    public int getMiniAdminID() {
        return miniAdminID;
    }

    public void setMiniAdminID(int miniAdminID) {
        this.miniAdminID = miniAdminID;
    }

    /**
     * CC_Name keeps its case as a bean property for the same reason as CC_Number: its first two
     * letters are uppercase.
     */
    public String getCC_Name() {
        return CC_Name;
    }

    public void setCC_Name(String CC_Name) {
        this.CC_Name = CC_Name;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    /**
     * The getter name starts with two uppercase letters, so under JavaBeans naming the property
     * stays AIU_student.
     */
    public String getAIU_student() {
        return AIU_student;
    }

    public void setAIU_student(String AIU_student) {
        this.AIU_student = AIU_student;
    }

    public String getBestTime_Call() {
        return bestTime_Call;
    }

    public void setBestTime_Call(String bestTime_Call) {
        this.bestTime_Call = bestTime_Call;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getTV_station() {
        return TV_station;
    }

    public void setTV_station(String TV_station) {
        this.TV_station = TV_station;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getRepName() {
        return repName;
    }

    public void setRepName(String repName) {
        this.repName = repName;
    }

    public String getRadio() {
        return Radio;
    }

    public void setRadio(String radio) {
        Radio = radio;
    }

    /**
     * Returned as stored, with no numeric parsing, so callers that need a number must convert it
     * themselves.
     */
    public String getIdUpdate() {
        return idUpdate;
    }

    public void setIdUpdate(String idUpdate) {
        this.idUpdate = idUpdate;
    }

    public String getIndependent_study() {
        return independent_study;
    }

    public void setIndependent_study(String independent_study) {
        this.independent_study = independent_study;
    }

    public String getEmployer_address() {
        return employer_address;
    }

    public void setEmployer_address(String employer_address) {
        this.employer_address = employer_address;
    }

    public String getDate_of_apply() {
        return date_of_apply;
    }

    public void setDate_of_apply(String date_of_apply) {
        this.date_of_apply = date_of_apply;
    }

    public String getReferral() {
        return Referral;
    }

    public void setReferral(String referral) {
        Referral = referral;
    }

    public String getSocial_security_no() {
        return social_security_no;
    }

    /**
     * Stored as plain text with no format check.
     */
    public void setSocial_security_no(String social_security_no) {
        this.social_security_no = social_security_no;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getCC_ExpireDate() {
        return CC_ExpireDate;
    }

    public void setCC_ExpireDate(String CC_ExpireDate) {
        this.CC_ExpireDate = CC_ExpireDate;
    }

    public int getProspect_ID() {
        return prospect_ID;
    }

    /**
     * No check that the id refers to an existing record; any int is accepted.
     */
    public void setProspect_ID(int prospect_ID) {
        this.prospect_ID = prospect_ID;
    }

    public String getWeb_site() {
        return web_site;
    }

    public void setWeb_site(String web_site) {
        this.web_site = web_site;
    }

    /**
     * Returns 0 when setAge was never called.
     */
    public int getAge() {
        return age;
    }

    /**
     * No range check: any int, including negative values, is stored.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }
}
