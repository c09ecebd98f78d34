package com.landetec.network.googleplaces;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePlace {

    /**
     * The name matches the JSON key. The list stays null when the key is absent.
     */
    @SerializedName("address_components")
    List<AddressComponent> adressComponentList;

    public List<AddressComponent> getAdressComponentList() {
        return adressComponentList;
    }
}
