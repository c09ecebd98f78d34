package io.fotoapparat.parameter;

/** Stand-in for Fotoapparat's FocusMode. */
public enum FocusMode {
    CONTINUOUS_FOCUS, AUTO, FIXED
}
