/*
 * Holds one guest's document and contact data as strings that can travel both as JSON and through
 * Java serialization. Annotated fields bind to JSON keys that often differ from their Java names,
 * such as first_name to name, document_id to doc_number, dob to date_of_birth and sex to gender.
 * The unannotated fields cover check-digit values, app timing values and local bookkeeping such as
 * file_name. Most fields start as "", so a new guest returns empty strings, and a few getters also
 * turn null into "". getLegal_text_id goes the other way and turns "" into null.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding or removing fields changes that value, and streams written before the change
 * will not read back.
 */
public class GuestDTO implements Serializable {

    /**
     * Field initializers supply the defaults. An object built here reads "" from most getters,
     * "no" from getDefault_guest and null from getLegal_text_id.
     */
    public GuestDTO() {
    }

    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("guest_id")
    @Expose
    private String guest_id = "";

    /**
     * The Java name and the JSON key differ: the field is name but the key is first_name. getName
     * and setName handle the first name only, and the last names live in last_name and
     * last_name_2.
     */
    @SerializedName("first_name")
    @Expose
    private String name = "";

    @SerializedName("last_name")
    @Expose
    private String last_name = "";

    @SerializedName("last_name_2")
    @Expose
    private String last_name_2 = "";

    /**
     * This field is bound to document_id, not to the Java name doc_number. The document type
     * likewise uses the key type_of_document.
     */
    @SerializedName("document_id")
    @Expose
    private String doc_number = "";

    @SerializedName("type_of_document")
    @Expose
    private String doc_type = "";

    /**
     * The key is dob. Dates here are plain strings, and this class enforces no format.
     */
    @SerializedName("dob")
    @Expose
    private String date_of_birth = "";

    @SerializedName("document_issue_date")
    @Expose
    private String issue_date = "";

    /**
     * This is a second issue-date field with its own key. The two fields are independent, and
     * neither setter updates the other.
     */
    @SerializedName("document_issue_date_generated")
    @Expose
    private String issue_date_generated = "";

    @SerializedName("document_exp_date")
    @Expose
    private String expiry_date = "";

    @SerializedName("sex")
    @Expose
    private String gender = "";

    @SerializedName("nationality")
    @Expose
    private String nationality = "";

    @SerializedName("province_of_residence")
    @Expose
    private String province_of_residence = "";

    /**
     * This field is bound to the key signature and read through a getter that turns null into "".
     * The stored string passes through untouched.
     */
    @SerializedName("signature")
    @Expose
    private String signature_base_64 = "";

    /**
     * The initial value is a capitalized "No". JSON input or the setter may store any case, and
     * the key is is_default_guest.
     */
    @SerializedName("is_default_guest")
    @Expose
    private String default_guest = "No";

    private String dummy_guest = "0";

    /**
     * The field starts as lowercase "no", unlike default_guest's "No". It has no lowercasing
     * getter, so comparisons must match the case as stored.
     */
    private String isManualEntry = "no";

    private String personal_number = "";
    private String check_digit_number = "";
    private String check_digit_expiration_date = "";
    private String check_digit_date_of_birth = "";
    private String check_digit_final = "";
    private String check_digit_personal_number = "";

    private String guest_app_date_insert_start = "";
    private String guest_app_create_type = "";
    private String guest_app_edited_oncreate = "";
    private String guest_app_date_insert_end = "";

    /**
     * checkin_number is kept without a key annotation and is separate from checkin_id, which is
     * bound to JSON below. Setting one does not touch the other.
     */
    private String checkin_number = "";
    private String file_name = "";
    private String completedData = "";

    @SerializedName("issuing_country")
    @Expose
    private String issuing_country = "";

    @SerializedName("residence_country")
    @Expose
    private String residence_country = "";


    /**
     * The value is stored as a string flag, starts as "", and this class checks it against no
     * fixed set of values.
     */
    @SerializedName("is_submitted_to_police")
    @Expose
    private String is_submitted_to_police = "";

    @SerializedName("checkin_id")
    @Expose
    private String checkin_id = "";

    @SerializedName("legal_text_id")
    @Expose
    private String legal_text_id = "";

    @SerializedName("telephone")
    @Expose
    private String telephone = "";

    @SerializedName("address")
    @Expose
    private String address = "";

    @SerializedName("email")
    @Expose
    private String email = "";

    public String getAddress() {
        return address;
    }

    public String getCheck_digit_date_of_birth() {
        return check_digit_date_of_birth;
    }

    public String getCheck_digit_expiration_date() {
        return check_digit_expiration_date;
    }

    public String getCheck_digit_final() {
        return check_digit_final;
    }

    public String getCheck_digit_number() {
        return check_digit_number;
    }

    public String getCheck_digit_personal_number() {
        return check_digit_personal_number;
    }

    public String getCheckin_id() {
        return checkin_id;
    }

    public String getCheckin_number() {
        return checkin_number;
    }

    public String getCompletedData() {
        return completedData;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    /**
     * Lowercases on every read, so "No" and "no" compare equal to callers. A null value reads as
     * "no", matching the initial value.
     */
    public String getDefault_guest() {
        if (default_guest == null) return "no";
        return default_guest.toLowerCase();
    }

    public String getDoc_number() {
        return doc_number;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getGender() {
        return gender;
    }

    public String getGuest_app_create_type() {
        return guest_app_create_type;
    }

    public String getGuest_app_date_insert_end() {
        return guest_app_date_insert_end;
    }

    public String getGuest_app_date_insert_start() {
        return guest_app_date_insert_start;
    }

    public String getGuest_app_edited_oncreate() {
        return guest_app_edited_oncreate;
    }

    public String getGuest_id() {
        return guest_id;
    }

    public String getId() {
        // Only null is replaced, and the initial "" also reads as "". A new guest and one whose id
        // was set to null therefore look the same.
        if (id == null) return "";
        return id;
    }

    public String getIsManualEntry() {
        return isManualEntry;
    }

    public String getIs_submitted_to_police() {
        return is_submitted_to_police;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getIssue_date_generated() {
        return issue_date_generated;
    }

    public String getIssuing_country() {
        return issuing_country;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLast_name_2() {
        // Null reads as "", so callers joining name parts get "" rather than the text "null".
        if (last_name_2 == null) return "";
        return last_name_2;
    }

    public String getLegal_text_id() {
        // This reverses the pattern of the other getters: both null and "" become null. A new
        // guest, whose field starts as "", returns null, and so does one after
        // setLegal_text_id(""), so callers must null-check.
        if(legal_text_id==null || legal_text_id.equals(""))
            return null;
        return legal_text_id;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        // Null becomes "", and other values, including whitespace, pass through unchanged.
        if (nationality == null) return "";
        return nationality;
    }

    public String getPersonal_number() {
        if (personal_number == null) return "";
        return personal_number;
    }

    public String getProvince_of_residence() {
        return province_of_residence;
    }

    public String getResidence_country() {
        return residence_country;
    }

    public String getSignature_base_64() {
        // Null reads as "", so a missing signature and an empty one both return "". The content is
        // never checked or decoded here.
        if (signature_base_64 == null) return "";
        return signature_base_64;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheck_digit_date_of_birth(String check_digit_date_of_birth) {
        this.check_digit_date_of_birth = check_digit_date_of_birth;
    }

    public void setCheck_digit_expiration_date(String check_digit_expiration_date) {
        this.check_digit_expiration_date = check_digit_expiration_date;
    }

    public void setCheck_digit_final(String check_digit_final) {
        this.check_digit_final = check_digit_final;
    }

    public void setCheck_digit_number(String check_digit_number) {
        this.check_digit_number = check_digit_number;
    }

    public void setCheck_digit_personal_number(String check_digit_personal_number) {
        this.check_digit_personal_number = check_digit_personal_number;
    }

    public void setCheckin_id(String checkin_id) {
        this.checkin_id = checkin_id;
    }

    public void setCheckin_number(String checkin_number) {
        this.checkin_number = checkin_number;
    }

    public void setCompletedData(String completedData) {
        this.completedData = completedData;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    /**
     * The value is stored as given, with no case change. Only getDefault_guest lowercases it, and
     * it reads null as "no".
     */
    public void setDefault_guest(String default_guest) {
        this.default_guest = default_guest;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setDummy_guest(String dummy_guest) {
        this.dummy_guest = dummy_guest;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuest_app_create_type(String guest_app_create_type) {
        this.guest_app_create_type = guest_app_create_type;
    }

    public void setGuest_app_date_insert_end(String guest_app_date_insert_end) {
        this.guest_app_date_insert_end = guest_app_date_insert_end;
    }

    public void setGuest_app_date_insert_start(String guest_app_date_insert_start) {
        this.guest_app_date_insert_start = guest_app_date_insert_start;
    }

    public void setGuest_app_edited_oncreate(String guest_app_edited_oncreate) {
        this.guest_app_edited_oncreate = guest_app_edited_oncreate;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsManualEntry(String isManualEntry) {
        this.isManualEntry = isManualEntry;
    }

    public void setIs_submitted_to_police(String is_submitted_to_police) {
        this.is_submitted_to_police = is_submitted_to_police;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setIssue_date_generated(String issue_date_generated) {
        this.issue_date_generated = issue_date_generated;
    }

    public void setIssuing_country(String issuing_country) {
        this.issuing_country = issuing_country;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLast_name_2(String last_name_2) {
        this.last_name_2 = last_name_2;
    }

    /**
     * Storing "" here has the same effect as storing null, because getLegal_text_id returns null
     * for both.
     */
    public void setLegal_text_id(String legal_text_id) {
        this.legal_text_id = legal_text_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPersonal_number(String personal_number) {
        this.personal_number = personal_number;
    }

    public void setProvince_of_residence(String province_of_residence) {
        this.province_of_residence = province_of_residence;
    }

    public void setResidence_country(String residence_country) {
        this.residence_country = residence_country;
    }

    public void setSignature_base_64(String signature_base_64) {
        this.signature_base_64 = signature_base_64;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
