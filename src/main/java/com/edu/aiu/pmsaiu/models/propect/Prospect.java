/*
 * Represents one prospect row with text and numeric fields, and is Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so any added,
 * removed or reordered field must change both together. Most accessors store and return values
 * directly. getAssign_date and getCountry, however, rewrite their field when read, so the first
 * read alters what is later returned or parcelled.
 */
package com.edu.aiu.pmsaiu.models.propect;

import android.os.Parcel;
import android.os.Parcelable;

public class Prospect implements Parcelable {


    private String prodID;
    private String full_name;
    private String phones;
    private String assign_date;
    private String calls_scheduled_date;
    private String date_contact_form_filled;
    private int prospect_id;
    private String major;
    private String status;
    private String email;
    private String country;
    private String degree;
    private String state;
    private int age;
    private String scheduled_enrollment_date;
    private String pay_method;
    private String add_to_contivio;
    private String add_to_contivio_date;
    private String allow_contivio_add;
    private String aiStatus;

    private String Cell_Phone;
    private String work_phone;
    private String home_phone;
    private String manual_phone;

    private int set_type;

    public String getManual_phone() {
        return manual_phone;
    }

    public void setManual_phone(String manual_phone) {
        this.manual_phone = manual_phone;
    }

    /**
     * Declares NumberFormatException, an unchecked exception, so callers need no try or throws;
     * the body only returns the field and raises nothing itself.
     */
    public String getCell_Phone() throws NumberFormatException {
        return Cell_Phone;
    }

    public void setCell_Phone(String cell_Phone) throws NumberFormatException {
        Cell_Phone = cell_Phone;
    }

    public String getWork_phone() throws NumberFormatException {
        return work_phone;
    }

    public void setWork_phone(String work_phone) throws NumberFormatException {
        this.work_phone = work_phone;
    }

    public String getHome_phone() throws NumberFormatException {
        return home_phone;
    }

    public void setHome_phone(String home_phone) throws NumberFormatException {
        this.home_phone = home_phone;
    }

    /**
     * The no-argument constructor leaves every String null and every int at 0; callers fill fields
     * through setters.
     */
    public Prospect() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, using readString for strings and
     * readInt for prospect_id, age and set_type. A mismatch in order or type would shift every
     * later field into the wrong member.
     */
    protected Prospect(Parcel in) {
        prodID = in.readString();
        full_name = in.readString();
        phones = in.readString();
        assign_date = in.readString();
        calls_scheduled_date = in.readString();
        date_contact_form_filled = in.readString();
        prospect_id = in.readInt();
        major = in.readString();
        status = in.readString();
        email = in.readString();
        country = in.readString();
        degree = in.readString();
        state = in.readString();
        age = in.readInt();
        scheduled_enrollment_date = in.readString();
        pay_method = in.readString();
        add_to_contivio = in.readString();
        add_to_contivio_date = in.readString();
        allow_contivio_add = in.readString();
        aiStatus = in.readString();

        Cell_Phone = in.readString();
        work_phone = in.readString();
        home_phone = in.readString();
        manual_phone = in.readString();

        set_type = in.readInt();
    }

    /**
     * Android uses this factory to rebuild Prospect objects from a Parcel and to allocate arrays
     * when unparcelling lists or arrays.
     */
    public static final Creator<Prospect> CREATOR = new Creator<Prospect>() {
        @Override
        public Prospect createFromParcel(Parcel in) {
            return new Prospect(in);
        }

        @Override
        public Prospect[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Prospect[size];
        }
    };

    public String getProdID() {
        return prodID;
    }

    public void setProdID(String prodID) {
        this.prodID = prodID;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    /**
     * As with the other phone accessors, this body never throws the declared
     * NumberFormatException.
     */
    public String getPhones() throws NumberFormatException {
        return phones;
    }

    public void setPhones(String phones) throws NumberFormatException {
        this.phones = phones;
    }

    public String getAssign_date() {


        // Only non-null, non-empty values are rewritten; null and "" are returned unchanged. The
        // result is written back into assign_date, so the first call changes both the stored value
        // and what writeToParcel later sends.
        if (assign_date != null && !assign_date.equals("")) {
            if (assign_date.length() > 0) {
                // Keeps the text before the first T, so "aTb" makes the field "a". That remaining
                // part holds no T, so later calls return the same value.
                assign_date=assign_date.split("T")[0];
            }
            else {
                assign_date="N/A";
            }
        }

        return assign_date;
    }

    public void setAssign_date(String assign_date) {
        this.assign_date = assign_date;
    }

    public String getCalls_scheduled_date() {
        return calls_scheduled_date;
    }

    public void setCalls_scheduled_date(String calls_scheduled_date) {
        this.calls_scheduled_date = calls_scheduled_date;
    }

    public String getDate_contact_form_filled() {
        return date_contact_form_filled;
    }

    public void setDate_contact_form_filled(String date_contact_form_filled) {
        this.date_contact_form_filled = date_contact_form_filled;
    }

    public int getProspect_id() {
        return prospect_id;
    }

    public void setProspect_id(int prospect_id) {
        this.prospect_id = prospect_id;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {

        // A non-empty country is cut at the first "<" and trimmed, so " abc <x>" becomes "abc";
        // without a "<" it is only trimmed. The result replaces the stored field.
        if (country!=null && !country.equals("")) {
            if (country.contains("<")) {
                country=country.substring(0,country.indexOf("<")).trim();
            }else
            {
                country=country.trim();
            }


        }else
        {
            // Null or empty input is replaced in the field by the literal "Dummy_flag". After one
            // read, the field holds that literal until set again, and writeToParcel sends it.
            country="Dummy_flag";
        }
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getScheduled_enrollment_date() {
        return scheduled_enrollment_date;
    }

    public void setScheduled_enrollment_date(String scheduled_enrollment_date) {
        this.scheduled_enrollment_date = scheduled_enrollment_date;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getAdd_to_contivio() {
        return add_to_contivio;
    }

    public void setAdd_to_contivio(String add_to_contivio) {
        this.add_to_contivio = add_to_contivio;
    }

    public String getAdd_to_contivio_date() {
        return add_to_contivio_date;
    }

    public void setAdd_to_contivio_date(String add_to_contivio_date) {
        this.add_to_contivio_date = add_to_contivio_date;
    }

    public String getAllow_contivio_add() {
        return allow_contivio_add;
    }

    public void setAllow_contivio_add(String allow_contivio_add) {
        this.allow_contivio_add = allow_contivio_add;
    }

    public String getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(String aiStatus) {
        this.aiStatus = aiStatus;
    }

    public int getSet_type() {
        return set_type;
    }

    public void setSet_type(int set_type) {
        this.set_type = set_type;
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that the parcelled form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prodID);
        dest.writeString(full_name);
        dest.writeString(phones);
        dest.writeString(assign_date);
        dest.writeString(calls_scheduled_date);
        dest.writeString(date_contact_form_filled);
        dest.writeInt(prospect_id);
        dest.writeString(major);
        dest.writeString(status);
        dest.writeString(email);
        dest.writeString(country);
        dest.writeString(degree);
        dest.writeString(state);
        dest.writeInt(age);
        dest.writeString(scheduled_enrollment_date);
        dest.writeString(pay_method);
        dest.writeString(add_to_contivio);
        dest.writeString(add_to_contivio_date);
        dest.writeString(allow_contivio_add);
        dest.writeString(aiStatus);

        // The four phone strings follow aiStatus and set_type comes last, matching the
        // constructor's read order.
        dest.writeString(Cell_Phone);
        dest.writeString(work_phone);
        dest.writeString(home_phone);
        dest.writeString(manual_phone);

        dest.writeInt(set_type);
    }
}
