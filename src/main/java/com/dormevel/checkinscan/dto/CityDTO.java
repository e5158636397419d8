package com.dormevel.checkinscan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * One city of the property tree sent in demo_property / spanish_demo_property: its name and its
 * properties, each with its rooms.
 */
public class CityDTO implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Stays null when the city has no properties key.
     */
    @Expose
    @SerializedName("properties")
    private List<PropertyDTO> propertyList = null;

    /**
     * Client-side index, property name to {cityIndex, propertyIndex}. Null until setPropertyMap.
     */
    HashMap<String, Integer[]> propertyMap;

    public String getName() {
        return name;
    }

    public List<PropertyDTO> getPropertyList() {
        return propertyList;
    }

    public HashMap<String, Integer[]> getPropertyMap() {
        return propertyMap;
    }

    public void setPropertyMap(HashMap<String, Integer[]> propertyMap) {
        this.propertyMap = propertyMap;
    }
}
