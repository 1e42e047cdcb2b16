/*
 * Holds a user's profile as plain fields with a getter and setter for each, and no other logic.
 * Setters store the given value without checks, and nothing links one field to another, so any
 * consistency between fields is the caller's to keep. All values are String except Language, which
 * is an int.
 */
package com.edu.aiu.pmsaiu.models;

/**
 * Has only the implicit no-argument constructor, so each object starts empty and is filled through
 * setters.
 */
public class AppUser {
    /**
     * Address lines are kept as two separate strings; nothing joins or splits them.
     */
    private String Address1;
    private String Address2;
    private String AiuUserId;
    /**
     * Phone numbers, like all other text fields, are kept exactly as set with no formatting.
     */
    private String CellPhone;
    private String City;
    private String Country;
    private String CurrentPhase;
    /**
     * Stored as text; this class parses no date from it, and the same holds for RegisterDate and
     * PlannedGraduation.
     */
    private String DOB;
    /**
     * Both email fields are plain strings; no address format is checked.
     */
    private String Email;
    private String Fax;
    private String FirstName;
    private String Gender;
    private String HomePhone;
    /**
     * The only non-String field: a new object holds 0 here rather than null, so an unset value
     * cannot be told apart from a stored 0.
     */
    private int Language;
    private String LastName;
    private String Major;
    private String OfficePhone;
    /**
     * Stored as given; the class does not check its form.
     */
    private String Photo;
    private String PlannedGraduation;
    private String RegisterDate;
    private String RepName;
    private String School;
    private String SecondryEmail;
    private String State;
    /**
     * Independent of State; setting one never changes the other.
     */
    private String StateOthers;
    private String UserType;
    private String WebSiteURL;
    /**
     * Kept as a String, so leading zeros and letters in the value survive unchanged.
     */
    private String Zip;

    /**
     * Returns null until setZip has run; the same holds for every String getter here.
     */
    public String getZip ()
    {
        return Zip;
    }

    /**
     * Like every setter here, stores the reference as passed, null included, and returns nothing.
     */
    public void setZip (String Zip)
    {
        this.Zip = Zip;
    }

    public String getOfficePhone()
    {
        return OfficePhone;
    }

    public void setOfficePhone(String OfficePhone)
    {
        this.OfficePhone = OfficePhone;
    }
    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String Email)
    {
        this.Email = Email;
    }
    public String getCellPhone()
    {
        return CellPhone;
    }

    public void setCellPhone(String CellPhone)
    {
        this.CellPhone = CellPhone;
    }
    public String getPhoto()
    {
        return Photo;
    }

    public void setPhoto(String Photo)
    {
        this.Photo = Photo;
    }
    public String getGender()
    {
        return Gender;
    }

    public void setGender(String Gender)
    {
        this.Gender = Gender;
    }
    public String getRepName()
    {
        return RepName;
    }

    public void setRepName(String RepName)
    {
        this.RepName = RepName;
    }
    public String getSchool()
    {
        return School;
    }

    public void setSchool(String School)
    {
        this.School = School;
    }
    /**
     * Returns 0 for a user whose language was never set.
     */
    public int getLanguage()
    {
        return Language;
    }

    /**
     * Takes any int; no range is enforced.
     */
    public void setLanguage(int Language)
    {
        this.Language = Language;
    }
    public String getDOB()
    {
        return DOB;
    }

    public void setDOB(String DOB)
    {
        this.DOB = DOB;
    }
    public String getAiuUserId()
    {
        return AiuUserId;
    }

    public void setAiuUserId(String AiuUserId)
    {
        this.AiuUserId = AiuUserId;
    }
    public String getWebSiteURL()
    {
        return WebSiteURL;
    }

    public void setWebSiteURL(String WebSiteURL)
    {
        this.WebSiteURL = WebSiteURL;
    }
    public String getCurrentPhase()
    {
        return CurrentPhase;
    }

    public void setCurrentPhase(String CurrentPhase)
    {
        this.CurrentPhase = CurrentPhase;
    }
    public String getFirstName()
    {
        return FirstName;
    }

    public void setFirstName(String FirstName)
    {
        this.FirstName = FirstName;
    }
    public String getPlannedGraduation()
    {
        return PlannedGraduation;
    }

    public void setPlannedGraduation(String PlannedGraduation)
    {
        this.PlannedGraduation = PlannedGraduation;
    }
    public String getRegisterDate()
    {
        return RegisterDate;
    }

    public void setRegisterDate(String RegisterDate)
    {
        this.RegisterDate = RegisterDate;
    }

    public String getAddress2 ()
    {
        return Address2;
    }

    public void setAddress2 (String Address2)
    {
        this.Address2 = Address2;
    }

    public String getAddress1 ()
    {
        return Address1;
    }

    public void setAddress1 (String Address1)
    {
        this.Address1 = Address1;
    }

    public String getCity ()
    {
        return City;
    }

    public void setCity (String City)
    {
        this.City = City;
    }

    public String getStateOthers ()
    {
        return StateOthers;
    }

    public void setStateOthers (String StateOthers)
    {
        this.StateOthers = StateOthers;
    }

    public String getMajor ()
    {
        return Major;
    }

    public void setMajor (String Major)
    {
        this.Major = Major;
    }

    public String getHomePhone ()
    {
        return HomePhone;
    }

    public void setHomePhone (String HomePhone)
    {
        this.HomePhone = HomePhone;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getSecondryEmail ()
    {
        return SecondryEmail;
    }

    public void setSecondryEmail (String SecondryEmail)
    {
        this.SecondryEmail = SecondryEmail;
    }

    public String getCountry ()
    {
        return Country;
    }

    public void setCountry (String Country)
    {
        this.Country = Country;
    }

    public String getLastName ()
    {
        return LastName;
    }

    public void setLastName (String LastName)
    {
        this.LastName = LastName;
    }

    public String getFax ()
    {
        return Fax;
    }

    public void setFax (String Fax)
    {
        this.Fax = Fax;
    }

    public String getUserType ()
    {
        return UserType;
    }

    public void setUserType (String UserType)
    {
        this.UserType = UserType;
    }


}
