/*
 * Holds one check-in activity record read from JSON, with each private field bound to a snake_case
 * key by its @SerializedName annotation. No field has an initial value, so a key missing from the
 * input leaves that field null. Only the police_station_id and test_notify getters substitute
 * defaults. activity_id, created_at and sent_to_police_at have getters but no setters, so after
 * construction only reflective binding changes them.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInActivityDTO {

    @SerializedName("activity_id")
    @Expose
    private String activity_id;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("sent_to_police_at")
    @Expose
    private String sent_to_police_at;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("read_status")
    @Expose
    private String read_status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("police_station_id")
    @Expose
    private String police_station_id;

    /**
     * A missing or null test_notify reads as "0", so callers comparing against a value never
     * receive null. The setter can still store null.
     */
    @SerializedName("test_notify")
    @Expose
    private String test_notify;

    public String getActivity_id() {
        return activity_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSent_to_police_at() {
        return sent_to_police_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPolice_station_id() {
        // Null becomes "", so callers cannot tell a missing station id from an empty one.
        if (police_station_id == null) return "";
        return police_station_id;
    }

    public String getTest_notify() {
        if (test_notify == null) return "0";
        return test_notify;
    }

    public void setTest_notify(String test_notify) {
        this.test_notify = test_notify;
    }
}
