package io.fotoapparat.parameter;

/** Stand-in for Fotoapparat's preview ScaleType. */
public enum ScaleType {
    CENTER_CROP
}
