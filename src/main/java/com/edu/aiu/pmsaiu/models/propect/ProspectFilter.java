/*
 * Carries a set of prospect search criteria between Android components by implementing Parcelable.
 * All nineteen criteria are nullable strings, including ages and dates, so no parsing or range
 * check happens here; filterCount is the only int. writeToParcel writes the strings and then
 * filterCount, and the Parcel constructor reads them back in that same order, with CREATOR calling
 * that constructor when the system rebuilds an instance. Parcel entries carry no names, so both
 * sequences must change together.
 */
package com.edu.aiu.pmsaiu.models.propect;

import android.os.Parcel;
import android.os.Parcelable;

public class ProspectFilter implements Parcelable {
    /**
     * Unset criteria stay null; Parcel.writeString accepts null and readString returns null for
     * it, so a partly filled filter survives a round trip unchanged.
     */
    private String Email,FirstName, LastName, ProdID, Major, Country, City, Degree, DateFrom, AgeFrom, AgeTo, DateTo, Phone, State, Language, Status, ListCode, SortBy,SortByText;

    /**
     * SortByText and SortBy are separate fields; setting one leaves the other as it was.
     */
    public String getSortByText() {
        return SortByText;
    }

    public void setSortByText(String sortByText) {
        SortByText = sortByText;
    }

    public String getSortBy() {
        return SortBy;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }

    public String getListCode() {
        return ListCode;
    }

    public void setListCode(String listCode) {
        ListCode = listCode;
    }

    /**
     * Set by callers only; nothing in this class derives it from how many criteria are non-null,
     * and it defaults to 0.
     */
    private int filterCount;

    public int getFilterCount() {
        return filterCount;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    /**
     * Leaves every criterion null and filterCount 0.
     */
    public ProspectFilter() {
    }

    /**
     * Reads by position, not by name: the tenth readString lands in AgeFrom because writeToParcel
     * writes AgeFrom tenth. Swapping two lines here without swapping them there puts each value in
     * the other's field.
     */
    protected ProspectFilter(Parcel in) {
        Email = in.readString();
        FirstName =in.readString();
        LastName =in.readString();
        ProdID =in.readString();
        Major =in.readString();
        Country =in.readString();
        City =in.readString();
        Degree =in.readString();
        DateFrom =in.readString();
        AgeFrom =in.readString();
        AgeTo =in.readString();
        DateTo =in.readString();
        Phone =in.readString();
        State =in.readString();
        Language =in.readString();
        Status =in.readString();
        ListCode =in.readString();
        SortBy =in.readString();
        SortByText=in.readString();
        // Must stay last, matching writeInt at the end of writeToParcel; reading it earlier would
        // consume bytes written for a string.
        filterCount = in.readInt();
    }

    /**
     * Android rebuilds parcelled objects through this public static field named CREATOR, so
     * renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<ProspectFilter> CREATOR = new Parcelable.Creator<ProspectFilter>() {
        @Override
        public ProspectFilter createFromParcel(Parcel in) {
            return new ProspectFilter(in);
        }

        @Override
        public ProspectFilter[] newArray(int size) {
            // Returns an array of the given size with every slot null; the caller fills it.
            return new ProspectFilter[size];
        }
    };

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getProdID() {
        return ProdID;
    }

    public void setProdID(String prodID) {
        ProdID = prodID;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDegree() {
        return Degree;
    }

    public void setDegree(String degree) {
        Degree = degree;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }

    public String getAgeFrom() {
        return AgeFrom;
    }

    public void setAgeFrom(String ageFrom) {
        AgeFrom = ageFrom;
    }

    public String getAgeTo() {
        return AgeTo;
    }

    public void setAgeTo(String ageTo) {
        AgeTo = ageTo;
    }

    public String getDateTo() {
        return DateTo;
    }

    public void setDateTo(String dateTo) {
        DateTo = dateTo;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored; the order below, nineteen strings then filterCount, is
        // the exact layout the Parcel constructor reads back.
        dest.writeString(Email);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(ProdID);
        dest.writeString(Major);
        dest.writeString(Country);
        dest.writeString(City);
        dest.writeString(Degree);
        dest.writeString(DateFrom);
        dest.writeString(AgeFrom);
        dest.writeString(AgeTo);
        dest.writeString(DateTo);
        dest.writeString(Phone);
        dest.writeString(State);
        dest.writeString(Language);
        dest.writeString(Status);
        dest.writeString(ListCode);
        dest.writeString(SortBy);
        dest.writeString(SortByText);
        dest.writeInt(filterCount);

    }

}
