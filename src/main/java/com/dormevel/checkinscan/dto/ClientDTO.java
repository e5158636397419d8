/*
 * Holds one client record (identifiers, subscription and credit values, feature flags) as
 * JSON-bound strings, each private field tied to a key by @SerializedName. The only constructor
 * sets id, name, profilePicture, scan_credit and demo_mode_balance. Every other field stays null
 * until a setter or reflective binding fills it. Five getters turn null into a default, and the
 * defaults differ by field: checkin_demo_active reads "1", freeTrialEnd and both extra-fields
 * flags read "0", and profilePicture reads "". The others return null as is.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientDTO {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The Java name differs from the JSON key profile_picture. Renaming the field leaves the JSON
     * key unchanged, because the annotation fixes it.
     */
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    @SerializedName("subscription_status")
    @Expose
    private String subscription_status;

    /**
     * scan_credit and profilePicture have no setters, so apart from reflective binding they are
     * fixed by the constructor.
     */
    @SerializedName("scan_credit")
    @Expose
    private String scan_credit;

    @SerializedName("demo_mode_balance")
    @Expose
    private String demo_mode_balance;

    @SerializedName("subscription_date_end")
    @Expose
    private String subscription_date_end;

    /**
     * This field is bound to free_trial_end. The getter reads null as "0", so a stored "0" cannot
     * be told apart from a missing value.
     */
    @SerializedName("free_trial_end")
    @Expose
    private String freeTrialEnd;

    @SerializedName("is_paying_customer")
    @Expose
    private String is_paying_customer;

    @SerializedName("checkin_more_days")
    @Expose
    private String checkin_more_days;

    @SerializedName("asociado_id")
    @Expose
    private String asociado_id;

    @SerializedName("allow_reserves")
    @Expose
    private String allow_reserves;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("cif")
    @Expose
    private String cif;

    @SerializedName("checkin_demo_active")
    @Expose
    private String checkin_demo_active;

    @SerializedName("show_extra_fields")
    @Expose
    private String show_extra_fields;

    @SerializedName("mandatory_extra_fields")
    @Expose
    private String mandatory_extra_fields;

    /**
     * There is no no-argument constructor. The five arguments are stored as given, without null
     * checks, so a null profilePicture still reads back as "" through its getter.
     */
    public ClientDTO(String id, String name, String profilePicture, String scan_credit, String demo_mode_balance) {
        this.id = id;
        this.name = name;
        this.profilePicture = profilePicture;
        this.scan_credit = scan_credit;
        this.demo_mode_balance = demo_mode_balance;
    }

    public String getAllow_reserves() {
        return allow_reserves;
    }

    public String getAsociado_id() {
        return asociado_id;
    }

    public String getCheckin_demo_active() {
        // Unlike the other defaulting getters in this class, null becomes "1" rather than "0". A
        // record without this key therefore reports "1".
        if (checkin_demo_active==null) return "1";
        return checkin_demo_active;
    }

    public String getCheckin_more_days() {
        return checkin_more_days;
    }

    public String getCif() {
        return cif;
    }

    public String getDemo_mode_balance() {
        return demo_mode_balance;
    }

    public String getFreeTrialEnd() {
        if (freeTrialEnd == null) return "0";
        return freeTrialEnd;
    }

    public String getId() {
        return id;
    }

    /**
     * The value is returned unguarded: it is null when the key was absent and no setter was
     * called.
     */
    public String getIs_paying_customer() {
        return is_paying_customer;
    }

    public String getLogo() {
        return logo;
    }

    public String getMandatory_extra_fields() {
        if (mandatory_extra_fields == null) return "0";
        return mandatory_extra_fields;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        if (profilePicture == null) return "";
        return profilePicture;
    }

    /**
     * There is no guard, so callers parsing this as a number must handle null.
     */
    public String getScan_credit() {
        return scan_credit;
    }

    public String getShow_extra_fields() {
        if (show_extra_fields == null) return "0";
        return show_extra_fields;
    }

    public String getSubscription_date_end() {
        return subscription_date_end;
    }

    public String getSubscription_status() {
        return subscription_status;
    }

    public void setAllow_reserves(String allow_reserves) {
        this.allow_reserves = allow_reserves;
    }

    public void setAsociado_id(String asociado_id) {
        this.asociado_id = asociado_id;
    }

    public void setCheckin_demo_active(String checkin_demo_active) {
        this.checkin_demo_active = checkin_demo_active;
    }

    public void setCheckin_more_days(String checkin_more_days) {
        this.checkin_more_days = checkin_more_days;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setDemo_mode_balance(String demo_mode_balance) {
        this.demo_mode_balance = demo_mode_balance;
    }

    public void setFreeTrialEnd(String freeTrialEnd) {
        this.freeTrialEnd = freeTrialEnd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_paying_customer(String is_paying_customer) {
        this.is_paying_customer = is_paying_customer;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMandatory_extra_fields(String mandatory_extra_fields) {
        this.mandatory_extra_fields = mandatory_extra_fields;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow_extra_fields(String show_extra_fields) {
        this.show_extra_fields = show_extra_fields;
    }

    public void setSubscription_date_end(String subscription_date_end) {
        this.subscription_date_end = subscription_date_end;
    }

    public void setSubscription_status(String subscription_status) {
        this.subscription_status = subscription_status;
    }
}
