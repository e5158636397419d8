/*
 * Holds one property's settings and room list as Gson reads them from JSON, with every scalar
 * field kept as a String. Getters for the flag-like fields substitute a default when the stored
 * value is missing, so callers get a usable value while the raw field keeps whatever the JSON or a
 * setter put there. Two defaulting styles coexist: some getters treat both null and "" as missing,
 * others treat only null as missing. The room map and the selected room name and ID carry no
 * @Expose, so when Gson is configured to require @Expose they are skipped by it and are filled
 * only through their setters.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Serializable so the whole object can go through Java serialization, including
 * roomList and roomMap; anything stored in them must be serializable too, which Room, String and
 * Integer[] are.
 */
public class PropertyDTO implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("property_user_id")
    private String property_user_id;
    @Expose
    @SerializedName("customer_cif")
    private String customer_cif;
    @Expose
    @SerializedName("city_name")
    private String city_name;
    @Expose
    @SerializedName("state_name")
    private String state_name;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("do_not_collect_province")
    private String do_not_collect_province;
    @Expose
    @SerializedName("do_not_collect_issue_date")
    private String do_not_collect_issue_date;
    @Expose
    @SerializedName("do_not_collect_country_residence")
    private String do_not_collect_country_residence;
    @Expose
    @SerializedName("do_not_collect_checkin_date_end")
    private String do_not_collect_checkin_date_end;
    @Expose
    @SerializedName("allow_sign_mossos")
    private String allow_sign_mossos;
    @Expose
    @SerializedName("customer_logo")
    private String customer_logo;
    @Expose
    @SerializedName("show_extra_fields")
    private String show_extra_fields;
    @Expose
    @SerializedName("data_collection_guest_age")
    private String data_collection_guest_age;
    @Expose
    @SerializedName("reference")
    private String reference;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("room_id")
    private String room_id;
    @Expose
    @SerializedName("room_number")
    private String room_number;
    @Expose
    @SerializedName("parte_lang")
    private String parte_lang;
    @Expose
    @SerializedName("is_only_collect_first_signature")
    private String is_only_collect_first_signature;
    @Expose
    @SerializedName("place")
    private String place;
    @Expose
    @SerializedName("legal_text_id")
    private String legal_text_id;
    @Expose
    @SerializedName("mandatory_extra_fields")
    private String mandatory_extra_fields;
    /**
     * The JSON key is "police_station_id" but the field and its accessors are named
     * police_station, so renaming the field does not change the key and changing the annotation
     * does not change the accessors.
     */
    @Expose
    @SerializedName("police_station_id")
    private String police_station;

    /**
     * Only deserialization of "rooms" fills this list, since there is no setter. It stays null
     * when the key is absent, so getRoomList callers must handle null.
     */
    @Expose
    @SerializedName("rooms")
    private List<Room> roomList = null;

    /**
     * Package-private and null until setRoomMap is called; nothing in this class fills it or reads
     * its Integer[] values.
     */
    HashMap<String, Integer[]> roomMap;
    /**
     * selectedRoom and selectedRoomID start as "" so their getters return "" rather than null
     * before any setter runs.
     */
    private String selectedRoom = "";
    private String selectedRoomID = "";

    /**
     * Treats both null and "" as unset and returns "1" for them. Example: a stored "" reads as
     * "1", while a stored "0" reads as "0".
     */
    public String getAllow_sign_mossos() {
        if (allow_sign_mossos != null && !allow_sign_mossos.equals("")) {
            return allow_sign_mossos;
        } else {
            return "1";
        }
    }

    /**
     * Only null is replaced, so a stored "" is returned as "" unchanged.
     */
    public String getCity_name() {
        if (city_name == null) {
            return "";
        } else {
            return city_name;
        }
    }

    public String getCustomer_cif() {
        return customer_cif;
    }

    public String getCustomer_logo() {
        return customer_logo;
    }

    /**
     * Null or "" reads as "0"; any other value, including a non-numeric one, is returned as
     * stored.
     */
    public String getData_collection_guest_age() {
        if (data_collection_guest_age != null && !data_collection_guest_age.equals("")) {
            return data_collection_guest_age;
        } else {
            return "0";
        }
    }

    public String getDo_not_collect_checkin_date_end() {
        if (do_not_collect_checkin_date_end != null && !do_not_collect_checkin_date_end.equals("")) {
            return do_not_collect_checkin_date_end;
        } else {
            return "0";
        }
    }

    public String getDo_not_collect_country_residence() {
        if (do_not_collect_country_residence != null && !do_not_collect_country_residence.equals("")) {
            return do_not_collect_country_residence;
        } else {
            return "0";
        }
    }

    public String getDo_not_collect_issue_date() {
        if (do_not_collect_issue_date != null && !do_not_collect_issue_date.equals("")) {
            return do_not_collect_issue_date;
        } else {
            return "0";
        }
    }

    /**
     * Defaults to "1", unlike getDo_not_collect_issue_date, getDo_not_collect_country_residence
     * and getDo_not_collect_checkin_date_end, which default to "0".
     */
    public String getDo_not_collect_province() {
        if (do_not_collect_province != null && !do_not_collect_province.equals("")) {
            return do_not_collect_province;
        } else {
            return "1";
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Null or "" reads as "0".
     */
    public String getIs_only_collect_first_signature() {
        if (is_only_collect_first_signature != null && !is_only_collect_first_signature.equals("")) {
            return is_only_collect_first_signature;
        } else {
            return "0";
        }
    }

    /**
     * Turns both null and "" into null, so callers only need a null check to detect an absent
     * legal text ID.
     */
    public String getLegal_text_id() {
        if (legal_text_id != null && !legal_text_id.equals("")) {
            return legal_text_id;
        } else {
            return null;
        }
    }

    /**
     * Only null becomes "0"; a stored "" is returned as "", not "0", unlike the getters that also
     * test for empty.
     */
    public String getMandatory_extra_fields() {
        if (mandatory_extra_fields == null) {
            return "0";
        } else {
            return mandatory_extra_fields;
        }
    }

    public String getName() {
        return name;
    }

    public String getParte_lang() {
        if (parte_lang == null) {
            return "";
        } else {
            return parte_lang;
        }
    }

    public String getPlace() {
        if (place == null) {
            return "";
        } else {
            return place;
        }
    }

    /**
     * Null or "" reads as "10". The value itself comes from the "police_station_id" key.
     */
    public String getPolice_station() {
        if (police_station != null && !police_station.equals("")) {
            return police_station;
        } else {
            return "10";
        }
    }

    public String getProperty_user_id() {
        return property_user_id;
    }

    public String getReference() {
        return reference;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public HashMap<String, Integer[]> getRoomMap() {
        return roomMap;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getSelectedRoom() {
        return selectedRoom;
    }

    public String getSelectedRoomID() {
        return selectedRoomID;
    }

    /**
     * Same rule as getMandatory_extra_fields: null reads as "0", but "" is returned unchanged.
     */
    public String getShow_extra_fields() {
        if (show_extra_fields == null) {
            return "0";
        } else {
            return show_extra_fields;
        }
    }

    public String getState_name() {
        if (state_name == null) {
            return "";
        } else {
            return state_name;
        }
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters store their argument as given and apply no defaults; defaults are applied only on
     * read. Example: after setAllow_sign_mossos(""), getAllow_sign_mossos() returns "1".
     */
    public void setAllow_sign_mossos(String allow_sign_mossos) {
        this.allow_sign_mossos = allow_sign_mossos;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCustomer_cif(String customer_cif) {
        this.customer_cif = customer_cif;
    }

    public void setCustomer_logo(String customer_logo) {
        this.customer_logo = customer_logo;
    }

    public void setData_collection_guest_age(String data_collection_guest_age) {
        this.data_collection_guest_age = data_collection_guest_age;
    }

    public void setDo_not_collect_checkin_date_end(String do_not_collect_checkin_date_end) {
        this.do_not_collect_checkin_date_end = do_not_collect_checkin_date_end;
    }

    public void setDo_not_collect_country_residence(String do_not_collect_country_residence) {
        this.do_not_collect_country_residence = do_not_collect_country_residence;
    }

    public void setDo_not_collect_issue_date(String do_not_collect_issue_date) {
        this.do_not_collect_issue_date = do_not_collect_issue_date;
    }

    public void setDo_not_collect_province(String do_not_collect_province) {
        this.do_not_collect_province = do_not_collect_province;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_only_collect_first_signature(String is_only_collect_first_signature) {
        this.is_only_collect_first_signature = is_only_collect_first_signature;
    }

    public void setLegal_text_id(String legal_text_id) {
        this.legal_text_id = legal_text_id;
    }

    public void setMandatory_extra_fields(String mandatory_extra_fields) {
        this.mandatory_extra_fields = mandatory_extra_fields;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParte_lang(String parte_lang) {
        this.parte_lang = parte_lang;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPolice_station(String police_station) {
        this.police_station = police_station;
    }

    public void setProperty_user_id(String property_user_id) {
        this.property_user_id = property_user_id;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Stores the caller's map reference, and getRoomMap returns that same reference, so changes
     * made through either side are shared.
     */
    public void setRoomMap(HashMap<String, Integer[]> roomMap) {
        this.roomMap = roomMap;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setSelectedRoom(String selectedRoom) {
        this.selectedRoom = selectedRoom;
    }

    public void setSelectedRoomID(String selectedRoomID) {
        this.selectedRoomID = selectedRoomID;
    }

    public void setShow_extra_fields(String show_extra_fields) {
        this.show_extra_fields = show_extra_fields;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class used for the elements of roomList; id and number come from the JSON
     * keys "id" and "number", and both getters return null when a key is missing.
     */
    public class Room implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("number")
        private String number;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

    }
}
