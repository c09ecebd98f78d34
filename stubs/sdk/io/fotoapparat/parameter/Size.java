package io.fotoapparat.parameter;

/** Stand-in for Fotoapparat's Size: a photo size in pixels. */
public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
