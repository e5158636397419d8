/*
 * Maps one country entry from the JSON keys name, dial_code and code onto fields, with the Java
 * field country_name bound to the key "name". dial_code has a getter but no setter, so only
 * reflective binding fills it.
 */
package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryCodeModel {

    public CountryCodeModel() {
    }

    @SerializedName("name")
    @Expose
    private String country_name;

    @SerializedName("dial_code")
    @Expose
    private String dial_code;

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getDial_code() {
        return dial_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
