/*
 * Carries one reservation as Gson reads it from JSON: identifiers, dates, counts and logos all
 * held as Strings, plus three boolean flags. Only getDescription, getOperator_logo and getPax turn
 * null into ""; every other getter returns the raw value, which is null when the JSON omits its
 * key. property_name has two accessor pairs, getName/setName and
 * getProperty_name/setProperty_name, which read and write the same field.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserveDTO {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("property_id")
    private String property_id;
    @Expose
    @SerializedName("channel_id")
    private String channel_id;
    /**
     * pax and actual_pax are both Strings, but only getPax guards against null; getActual_pax
     * returns null when "actual_pax" is absent.
     */
    @Expose
    @SerializedName("pax")
    private String pax;
    @Expose
    @SerializedName("operator_id")
    private String operator_id;
    /**
     * date_start and date_end are kept as the raw strings from the JSON; this class does no date
     * parsing or validation.
     */
    @Expose
    @SerializedName("date_start")
    private String date_start;
    @Expose
    @SerializedName("date_end")
    private String date_end;
    @Expose
    @SerializedName("locator")
    private String locator;
    @Expose
    @SerializedName("room_id")
    private String room_id;
    @Expose
    @SerializedName("actual_pax")
    private String actual_pax;
    @Expose
    @SerializedName("customer_cif")
    private String customer_cif;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("customer_logo")
    private String customer_logo;
    @Expose
    @SerializedName("property_name")
    private String property_name;
    @Expose
    @SerializedName("operator_logo")
    private String operator_logo;
    @Expose
    @SerializedName("room_name")
    private String room_name;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * The three boolean flags are false when their keys are absent, because Gson leaves fields it
     * does not set at their Java defaults.
     */
    @Expose
    @SerializedName("reservePivot")
    private boolean reservePivot;
    @Expose
    @SerializedName("reserveBeforeToday")
    private boolean reserveBeforeToday;
    @Expose
    @SerializedName("viewExpanded")
    private boolean viewExpanded;

    public String getActual_pax() {
        return actual_pax;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCustomer_cif() {
        return customer_cif;
    }

    public String getCustomer_logo() {
        return customer_logo;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getDate_start() {
        return date_start;
    }

    /**
     * Null reads as ""; a stored "" passes through, so callers see "" in both cases.
     */
    public String getDescription() {
        if (description == null) {
            return "";
        } else {
            return description;
        }
    }

    public String getId() {
        return id;
    }

    public String getLocator() {
        return locator;
    }

    /**
     * Reads property_name, the same field as getProperty_name.
     */
    public String getName() {
        return property_name;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getOperator_logo() {
        if (operator_logo == null) {
            return "";
        } else {
            return operator_logo;
        }
    }

    /**
     * A missing "pax" reads as "", so callers that convert it to a number must handle the empty
     * string.
     */
    public String getPax() {
        if (pax == null) {
            return "";
        } else {
            return pax;
        }
    }

    public String getProperty_id() {
        return property_id;
    }

    public String getProperty_name() {
        return property_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public boolean getViewExpanded() {
        return viewExpanded;
    }

    /**
     * Returns the raw position String, which may be null, despite the is prefix.
     */
    public String isPosition() {
        return position;
    }

    public boolean isReserveBeforeToday() {
        return reserveBeforeToday;
    }

    public boolean isReservePivot() {
        return reservePivot;
    }

    public void setActual_pax(String actual_pax) {
        this.actual_pax = actual_pax;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCustomer_cif(String customer_cif) {
        this.customer_cif = customer_cif;
    }

    public void setCustomer_logo(String customer_logo) {
        this.customer_logo = customer_logo;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    /**
     * Writes property_name, so it overwrites whatever setProperty_name stored, and the reverse.
     */
    public void setName(String property_name) {
        this.property_name = property_name;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setOperator_logo(String operator_logo) {
        this.operator_logo = operator_logo;
    }

    public void setPax(String pax) {
        this.pax = pax;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public void setReserveBeforeToday(boolean reserveBeforeToday) {
        this.reserveBeforeToday = reserveBeforeToday;
    }

    public void setReservePivot(boolean reservePivot) {
        this.reservePivot = reservePivot;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setViewExpanded(boolean viewExpanded) {
        this.viewExpanded = viewExpanded;
    }
}
