package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.parameter.update.UpdateRequest;
import io.fotoapparat.photo.BitmapPhoto;
import io.fotoapparat.result.PhotoResult;

import java.util.Arrays;

/**
 * Stand-in for Fotoapparat's camera. The stand-in camera has no lens: a picture is a plain
 * solid-colour bitmap of the selected photo size, delivered with rotation 0.
 */
public class Fotoapparat {

    private final Size photoSize;
    private Flash flash = Flash.OFF;

    Fotoapparat(Size photoSize) {
        this.photoSize = photoSize;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder();
    }

    public void start() {
    }

    public void stop() {
    }

    public void updateParameters(UpdateRequest request) {
        flash = request.flash.select(Arrays.asList(Flash.values()));
    }

    public PhotoResult takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(photoSize.width, photoSize.height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(96, 128, 96));
        return new PhotoResult(new BitmapPhoto(bitmap, 0));
    }
}
