/*
 * Carries one call-in record: auth Strings plus contact, location and education details, every one
 * of them a String. Setters store values unchanged, so no field is trimmed, parsed or checked, and
 * any field left unset reads null.
 */
package com.edu.aiu.pmsaiu.models.form;

public class CallInFormReq {
    private String AuthKey;
    private String AuthToken;
    private String FirstName;
    private String LastName;
    private String RepName;
    private String HomePhone;
    private String Address;
    /**
     * Age is a String here, unlike the int age in ApplyForm, so numeric use needs explicit
     * parsing, which throws on non-digit text.
     */
    private String Age;
    /**
     * DesiredField and Program are separate values; nothing here checks one against the other.
     */
    private String DesiredField;
    private String Program;
    private String City;
    private String State;
    /**
     * Kept as a String, so leading zeros and letters in postal codes survive.
     */
    private String PostalCode;
    private String Email;
    private String EducationLevel;
    /**
     * The accessors getRefferedBy and setRefferedBy give the JavaBeans property refferedBy, and
     * callers must use that exact spelling.
     */
    private String RefferedBy;
    /**
     * WorkPhone and HomePhone are separate Strings; neither falls back to the other.
     */
    private String WorkPhone;
    private String Comments;
    /**
     * Country, State and City are independent Strings, and no lookup ties them together.
     */
    private String Country;

    public String getProgram() {
        return Program;
    }

    /**
     * Parameter and field share the same name, so the this qualifier is required; without it the
     * parameter would be assigned to itself and the field would stay null. Every setter in this
     * class follows this pattern.
     */
    public void setProgram(String Program) {
        this.Program = Program;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public void setWorkPhone(String WorkPhone) {
        this.WorkPhone = WorkPhone;
    }

    public String getDesiredField() {
        return DesiredField;
    }

    public void setDesiredField(String DesiredField) {
        this.DesiredField = DesiredField;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String PostalCode) {
        this.PostalCode = PostalCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getEducationLevel() {
        return EducationLevel;
    }

    public void setEducationLevel(String EducationLevel) {
        this.EducationLevel = EducationLevel;
    }

    public String getRepName() {
        return RepName;
    }

    public void setRepName(String RepName) {
        this.RepName = RepName;
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public void setHomePhone(String HomePhone) {
        this.HomePhone = HomePhone;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String AuthKey) {
        this.AuthKey = AuthKey;
    }

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String AuthToken) {
        this.AuthToken = AuthToken;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getRefferedBy() {
        return RefferedBy;
    }

    public void setRefferedBy(String RefferedBy) {
        this.RefferedBy = RefferedBy;
    }
}
