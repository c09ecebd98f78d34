package io.fotoapparat.photo;

import android.graphics.Bitmap;

/** Stand-in for Fotoapparat's BitmapPhoto: a taken picture and how far it is rotated. */
public class BitmapPhoto {

    public final Bitmap bitmap;
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
