package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.LensPosition;

import java.util.Collection;

/** Stand-in for Fotoapparat's LensPositionSelectors: each picks its LensPosition if the camera offers it. */
public class LensPositionSelectors {

    public static SelectorFunction<Collection<LensPosition>, LensPosition> back() {
        return available -> available.contains(LensPosition.BACK) ? LensPosition.BACK : null;
    }
}
