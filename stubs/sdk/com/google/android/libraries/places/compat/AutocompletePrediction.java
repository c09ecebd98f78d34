package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

/**
 * Stand-in for Places compat's AutocompletePrediction: one prediction of the Places web API's
 * place/autocomplete reply. The texts come back plain: the match highlight style is ignored. It
 * holds no buffer, so freeze returns it as it is.
 */
public class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return primaryText;
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return secondaryText;
    }

    public AutocompletePrediction freeze() {
        return this;
    }
}
