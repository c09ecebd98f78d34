package io.fotoapparat.parameter;

/** Stand-in for Fotoapparat's Flash modes. */
public enum Flash {
    OFF, ON
}
