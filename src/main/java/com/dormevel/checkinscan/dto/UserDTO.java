/*
 * Holds one user account record as plain strings that Gson reads from and writes to JSON. Each
 * field's @SerializedName gives its JSON key, and @Expose marks it for a Gson instance built to
 * skip unannotated fields. Most getters replace a missing value with a fixed default, so callers
 * can compare against strings such as "0" or "1" without a null check. A few getters also treat an
 * empty string as missing, and the rest return the raw value. Setters store their argument
 * unchanged and leave all defaulting to the getters.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDTO {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("asociado_id")
    private String asociado_id;
    @Expose
    @SerializedName("client_id")
    private String client_id;
    @Expose
    @SerializedName("client_name")
    private String client_name;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("cif")
    private String cif;
    @Expose
    @SerializedName("unique_code")
    private String unique_code;
    @Expose
    @SerializedName("demo_mode")
    private String demo_mode;
    @Expose
    @SerializedName("demo_mode_balance")
    private String demo_mode_balance;
    @Expose
    @SerializedName("subscription_status")
    private String subscription_status;
    @Expose
    @SerializedName("subscription_date_end")
    private String subscription_date_end;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("signature_mode_portrait")
    private String signature_mode_portrait;
    /**
     * Two getter and setter pairs share this field: getMore_days/setMore_days and
     * getCheckin_more_days/setCheckin_more_days.
     */
    @Expose
    @SerializedName("checkin_more_days")
    private String checkin_more_days;
    @Expose
    @SerializedName("checkin_demo_active")
    private String checkin_demo_active;
    @Expose
    @SerializedName("notification_id")
    private String notification_id;
    @Expose
    @SerializedName("allow_reserves")
    private String allow_reserves;
    @Expose
    @SerializedName("activity_count")
    private String activity_count;
    @Expose
    @SerializedName("front_camera")
    private String front_camera;
    @Expose
    @SerializedName("notify_on_my_checkin")
    private String notify_on_my_checkin;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("user_type")
    private String userType;
    @Expose
    @SerializedName("is_paying_customer")
    private String is_paying_customer;
    @Expose
    @SerializedName("scan_credit")
    private String scanCredit;
    @Expose
    @SerializedName("notify_on_low_balance")
    private String notifyOnLowBalance;
    @Expose
    @SerializedName("notify_on_seftcheckin")
    private String notifyOnSeftcheckin;
    @Expose
    @SerializedName("notify_on_agent_checkin")
    private String notifyOnAgentCheckin;
    @Expose
    @SerializedName("snooz_active")
    private String snooz_active;
    @Expose
    @SerializedName("snooz_start")
    private String snoozStart;
    @Expose
    @SerializedName("snooz_end")
    private String snoozEnd;
    @Expose
    @SerializedName("show_extra_fields")
    private String show_extra_fields;
    @Expose
    @SerializedName("mandatory_extra_fields")
    private String mandatory_extra_fields;
    @Expose
    @SerializedName("free_trial_end")
    private String freeTrialEnd;
    /**
     * This is the only field with an initializer, so a freshly constructed instance returns ""
     * from getInstabug, not null, until it is set.
     */
    @Expose
    @SerializedName("instabug")
    private String instabug="";

    /**
     * Null and "" both become "0", so an empty value reads the same as an absent key; any other
     * text, for example "2", is returned as it is.
     */
    public String getDemo_mode() {
        return (demo_mode == null) ? "0" : demo_mode.equals("") ? "0" : demo_mode;
    }

    /**
     * Reads the same field as getCheckin_more_days but defaults null or "" to "1". The other
     * getter returns the raw value, so the two can disagree: a null field gives "1" here and null
     * there.
     */
    public String getMore_days() {
        return (checkin_more_days == null) ? "1" : checkin_more_days.equals("") ? "1" : checkin_more_days;
    }

    /**
     * Only null is replaced. An empty string is returned as "", unlike in getDemo_mode.
     */
    public String getActivity_count() {
        return (activity_count == null) ? "0" : activity_count;
    }

    public String getAllow_reserves() {
        return (allow_reserves == null) ? "0" : allow_reserves;
    }

    public String getAsociado_id() {
        return asociado_id;
    }

    /**
     * A missing value defaults to "1", where most flag getters here default to "0".
     */
    public String getCheckin_demo_active() {
        return (checkin_demo_active == null) ? "1" : checkin_demo_active;
    }

    public String getCheckin_more_days() {
        return checkin_more_days;
    }

    public String getCif() {
        return cif;
    }

    /**
     * Defaults to "" rather than "0", so a caller can test for emptiness without a null check.
     */
    public String getClient_id() {
        return (client_id == null) ? "" : client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getDemo_mode_balance() {
        return (demo_mode_balance == null) ? "0" : demo_mode_balance;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Defaults to "0" when null; an empty string passes through unchanged.
     */
    public String getFreeTrialEnd() {
        return (freeTrialEnd == null) ? "0" : freeTrialEnd;
    }

    public String getFront_camera() {
        return (front_camera == null) ? "0" : front_camera;
    }

    public String getId() {
        return id;
    }

    public String getInstabug() {
        return instabug;
    }

    public String getIs_paying_customer() {
        return (is_paying_customer == null) ? "" : is_paying_customer;
    }

    public String getLanguage() {
        return (language == null) ? "" : language;
    }

    public String getLogo() {
        return logo;
    }

    public String getMandatory_extra_fields() {
        return (mandatory_extra_fields == null) ? "0" : mandatory_extra_fields;
    }

    public String getName() {
        return name;
    }

    public String getNotification_id() {
        return (notification_id == null) ? "" : notification_id;
    }

    public String getNotifyOnAgentCheckin() {
        return (notifyOnAgentCheckin == null) ? "0" : notifyOnAgentCheckin;
    }

    public String getNotifyOnLowBalance() {
        return (notifyOnLowBalance == null) ? "0" : notifyOnLowBalance;
    }

    public String getNotifyOnSeftcheckin() {
        return (notifyOnSeftcheckin == null) ? "0" : notifyOnSeftcheckin;
    }

    /**
     * Returns the raw field, null included, while the other three notify getters default to "0".
     */
    public String getNotify_on_my_checkin() {
        return notify_on_my_checkin;
    }

    public String getScanCredit() {
        return (scanCredit == null) ? "0" : scanCredit;
    }

    public String getShow_extra_fields() {
        return (show_extra_fields == null) ? "0" : show_extra_fields;
    }

    /**
     * Null or "" becomes "0"; any other text is returned unchanged.
     */
    public String getSignature_mode_portrait() {
        return (signature_mode_portrait == null || signature_mode_portrait.equals("")) ? "0" : signature_mode_portrait;
    }

    /**
     * A null end time becomes the placeholder "_ _:_ _". It is non-empty but has no leading
     * digits, so code that only checks the length and then parses the hour gets a
     * NumberFormatException rather than an empty value.
     */
    public String getSnoozEnd() {
        return (snoozEnd == null) ? "_ _:_ _" : snoozEnd;
    }

    /**
     * Uses the same placeholder as getSnoozEnd, so if both times are missing, the two getters
     * return equal strings.
     */
    public String getSnoozStart() {
        return (snoozStart == null) ? "_ _:_ _" : snoozStart;
    }

    /**
     * Null and "" both map to "0", so only an explicit value from the record can turn this flag
     * on.
     */
    public String getSnooz_active() {
        return (snooz_active == null || snooz_active.equals("")) ? "0" : snooz_active;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscription_date_end() {
        return subscription_date_end;
    }

    /**
     * Null or "" becomes "0", the same rule as getDemo_mode.
     */
    public String getSubscription_status() {
        return (subscription_status == null || subscription_status.equals("")) ? "0" : subscription_status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUnique_code() {
        return unique_code;
    }

    /**
     * Defaults to "", not "0", so this value can be compared as text without a null check.
     */
    public String getUserType() {
        return (userType == null) ? "" : userType;
    }

    /**
     * Setters store the value as given. Passing null makes the matching getter report its default
     * again, and passing "" does so only for the getters that also test for an empty string.
     */
    public void setActivity_count(String activity_count) {
        this.activity_count = activity_count;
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

    /**
     * Writes the same field as setMore_days, so either setter changes what both getMore_days and
     * getCheckin_more_days return.
     */
    public void setCheckin_more_days(String checkin_more_days) {
        this.checkin_more_days = checkin_more_days;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setDemo_mode(String demo_mode) {
        this.demo_mode = demo_mode;
    }

    public void setDemo_mode_balance(String demo_mode_balance) {
        this.demo_mode_balance = demo_mode_balance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFreeTrialEnd(String freeTrialEnd) {
        this.freeTrialEnd = freeTrialEnd;
    }

    public void setFront_camera(String front_camera) {
        this.front_camera = front_camera;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstabug(String instabug) {
        this.instabug = instabug;
    }

    public void setIs_paying_customer(String is_paying_customer) {
        this.is_paying_customer = is_paying_customer;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMandatory_extra_fields(String mandatory_extra_fields) {
        this.mandatory_extra_fields = mandatory_extra_fields;
    }

    public void setMore_days(String checkin_more_days) {
        this.checkin_more_days = checkin_more_days;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setNotifyOnAgentCheckin(String notifyOnAgentCheckin) {
        this.notifyOnAgentCheckin = notifyOnAgentCheckin;
    }

    public void setNotifyOnLowBalance(String notifyOnLowBalance) {
        this.notifyOnLowBalance = notifyOnLowBalance;
    }

    public void setNotifyOnSeftcheckin(String notifyOnSeftcheckin) {
        this.notifyOnSeftcheckin = notifyOnSeftcheckin;
    }

    public void setNotify_on_my_checkin(String notify_on_my_checkin) {
        this.notify_on_my_checkin = notify_on_my_checkin;
    }

    public void setScanCredit(String scanCredit) {
        this.scanCredit = scanCredit;
    }

    public void setShow_extra_fields(String show_extra_fields) {
        this.show_extra_fields = show_extra_fields;
    }

    public void setSignature_mode_portrait(String signature_mode_portrait) {
        this.signature_mode_portrait = signature_mode_portrait;
    }

    public void setSnoozEnd(String snoozEnd) {
        this.snoozEnd = snoozEnd;
    }

    public void setSnoozStart(String snoozStart) {
        this.snoozStart = snoozStart;
    }

    public void setSnooz_active(String snooz_active) {
        this.snooz_active = snooz_active;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscription_date_end(String subscription_date_end) {
        this.subscription_date_end = subscription_date_end;
    }

    public void setSubscription_status(String subscription_status) {
        this.subscription_status = subscription_status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
