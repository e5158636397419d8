/*
 * Carries the data of one check-in (dates, room, property, guest and form settings) as plain
 * strings, with a getter and setter per field and no other logic. Every field starts as "", so a
 * new object returns "" from every getter rather than null. Setters store whatever they receive,
 * including null. Only four getters then replace null with a default, and the rest pass null
 * through. The class has no Gson annotations, so a reflective mapper using field names would read
 * and write these exact snake_case names as keys.
 */
package com.dormevel.checkinscan.dto;

public class CheckinNumberDTO {

    /**
     * Fields are package-private, so classes in the same package can assign them directly and
     * bypass the setters and the null-guarding getters.
     */
    String checkin_number = "";
    String user_id = "";
    String checkin_in = "";
    String checkin_out = "";
    String checkin_date_start = "";
    String checkin_date_end = "";
    String checkin_create_mode = "";
    String checkin_update_mode = "";
    String pn_send_copy = "";
    String room_no = "";
    String property_id = "";
    String room_id = "";
    String finalized = "";
    String demo_mode = "";
    String reserva_id = "";
    String actual_pax = "";
    String property_no = "";
    String city_no = "";
    String province_no = "";
    String cif = "";
    String logo = "";
    String name_main_guest = "";
    String doc_main_guest = "";
    String place = "";
    String parte_lang = "";

    /**
     * The two extra-fields flags start as "" but their getters map null to "0", so what a caller
     * sees depends on the path. A new object gives "", while setShow_extra_fields(null) followed
     * by the getter gives "0".
     */
    String show_extra_fields = "";
    String mandatory_extra_fields = "";

    /**
     * The value is returned as a string, so any numeric use needs parsing by the caller. A null
     * stored through setActual_pax comes back as null.
     */
    public String getActual_pax() {
        return actual_pax;
    }

    public String getCheckin_create_mode() {
        return checkin_create_mode;
    }

    public String getCheckin_date_end() {
        return checkin_date_end;
    }

    public String getCheckin_date_start() {
        return checkin_date_start;
    }

    public String getCheckin_in() {
        return checkin_in;
    }

    public String getCheckin_number() {
        return checkin_number;
    }

    public String getCheckin_out() {
        return checkin_out;
    }

    public String getCheckin_update_mode() {
        return checkin_update_mode;
    }

    public String getCif() {
        return cif;
    }

    public String getCity_no() {
        return city_no;
    }

    public String getDemo_mode() {
        return demo_mode;
    }

    public String getDoc_main_guest() {
        return doc_main_guest;
    }

    public String getFinalized() {
        return finalized;
    }

    public String getLogo() {
        return logo;
    }

    public String getMandatory_extra_fields() {
        // Only null is replaced. An empty string, which is the initial value, comes back as "" and
        // not "0".
        if (mandatory_extra_fields == null) return "0";
        return mandatory_extra_fields;
    }

    public String getName_main_guest() {
        return name_main_guest;
    }

    public String getParte_lang() {
        // Null reads as "", the same as the initial value, so callers cannot tell an unset value
        // from one explicitly cleared to null.
        if (parte_lang == null) return "";
        return parte_lang;
    }

    public String getPlace() {
        // This uses the same guard as getParte_lang: null and the initial "" both read as "".
        if (place == null) return "";
        return place;
    }

    public String getPn_send_copy() {
        return pn_send_copy;
    }

    public String getProperty_id() {
        return property_id;
    }

    public String getProperty_no() {
        return property_no;
    }

    public String getProvince_no() {
        return province_no;
    }

    public String getReserva_id() {
        return reserva_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_no() {
        return room_no;
    }

    public String getShow_extra_fields() {
        // As with mandatory_extra_fields, null becomes "0" but "" is returned unchanged.
        if (show_extra_fields == null) return "0";
        return show_extra_fields;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters perform no validation or trimming, and the value is stored exactly as passed.
     */
    public void setActual_pax(String actual_pax) {
        this.actual_pax = actual_pax;
    }

    public void setCheckin_create_mode(String checkin_create_mode) {
        this.checkin_create_mode = checkin_create_mode;
    }

    public void setCheckin_date_end(String checkin_date_end) {
        this.checkin_date_end = checkin_date_end;
    }

    public void setCheckin_date_start(String checkin_date_start) {
        this.checkin_date_start = checkin_date_start;
    }

    public void setCheckin_in(String checkin_in) {
        this.checkin_in = checkin_in;
    }

    public void setCheckin_number(String checkin_number) {
        this.checkin_number = checkin_number;
    }

    public void setCheckin_out(String checkin_out) {
        this.checkin_out = checkin_out;
    }

    public void setCheckin_update_mode(String checkin_update_mode) {
        this.checkin_update_mode = checkin_update_mode;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    public void setDemo_mode(String demo_mode) {
        this.demo_mode = demo_mode;
    }

    public void setDoc_main_guest(String doc_main_guest) {
        this.doc_main_guest = doc_main_guest;
    }

    public void setFinalized(String finalized) {
        this.finalized = finalized;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMandatory_extra_fields(String mandatory_extra_fields) {
        this.mandatory_extra_fields = mandatory_extra_fields;
    }

    public void setName_main_guest(String name_main_guest) {
        this.name_main_guest = name_main_guest;
    }

    public void setParte_lang(String parte_lang) {
        this.parte_lang = parte_lang;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPn_send_copy(String pn_send_copy) {
        this.pn_send_copy = pn_send_copy;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public void setProperty_no(String property_no) {
        this.property_no = property_no;
    }

    public void setProvince_no(String province_no) {
        this.province_no = province_no;
    }

    public void setReserva_id(String reserva_id) {
        this.reserva_id = reserva_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setShow_extra_fields(String show_extra_fields) {
        this.show_extra_fields = show_extra_fields;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
