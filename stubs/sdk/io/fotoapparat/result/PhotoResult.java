package io.fotoapparat.result;

import io.fotoapparat.photo.BitmapPhoto;

/** Stand-in for Fotoapparat's PhotoResult: a taken picture. */
public class PhotoResult {

    private final BitmapPhoto photo;

    public PhotoResult(BitmapPhoto photo) {
        this.photo = photo;
    }

    public PendingResult<BitmapPhoto> toBitmap() {
        return new PendingResult<>(photo);
    }
}
