package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.Flash;

import java.util.Collection;

/** Stand-in for Fotoapparat's FlashSelectors: each picks its Flash if the camera offers it. */
public class FlashSelectors {

    public static SelectorFunction<Collection<Flash>, Flash> on() {
        return available -> available.contains(Flash.ON) ? Flash.ON : null;
    }

    public static SelectorFunction<Collection<Flash>, Flash> off() {
        return available -> available.contains(Flash.OFF) ? Flash.OFF : null;
    }
}
