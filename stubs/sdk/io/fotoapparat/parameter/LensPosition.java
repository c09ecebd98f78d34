package io.fotoapparat.parameter;

/** Stand-in for Fotoapparat's LensPosition. */
public enum LensPosition {
    BACK
}
