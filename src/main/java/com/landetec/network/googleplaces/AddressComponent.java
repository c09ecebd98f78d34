/*
 * Gson model for one address component. Only long_name and the types list are mapped, and other
 * JSON keys are ignored.
 */
package com.landetec.network.googleplaces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a Google place's "address_components".
 */
public class AddressComponent {

    @SerializedName("long_name")
    private String longName;

    @SerializedName("types")
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public List<String> getTypes() {
        return types;
    }
}
