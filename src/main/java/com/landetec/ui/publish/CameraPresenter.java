/*
 * Drives a Fotoapparat camera for the publish flow. initCamera builds the instance on a given
 * preview, and startCamera, stopCamera, the flash toggles and takePicture all act on it, so
 * initCamera must be called first. A capture is delivered as a bitmap to takePictureCallback. The
 * callback crops it to a centred square, writes it as a JPEG in the app cache directory and stamps
 * EXIF orientation and capture time. Only after the EXIF save succeeds does it pass the file's Uri
 * to the view's photoSelected.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.landetec.core.BasePresenter;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.selector.FlashSelectors;
import io.fotoapparat.parameter.selector.FocusModeSelectors;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.Selectors;
import io.fotoapparat.parameter.selector.SizeSelectors;
import io.fotoapparat.parameter.update.UpdateRequest;
import io.fotoapparat.photo.BitmapPhoto;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.transformer.SaveToFileTransformer;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CameraPresenter extends BasePresenter {

    private CameraContract.View view;
    private Fotoapparat         fotoapparat;
    private Context             context;

    CameraPresenter(CameraContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Uses the back lens, the largest photo size and a centre-cropped preview. Focus is the first
     * mode the device supports, tried in the order continuous, auto, then fixed.
     */
    public void initCamera(CameraView cameraView) {
        fotoapparat = Fotoapparat.with(context)
                                 .into(cameraView)
                                 .previewScaleType(ScaleType.CENTER_CROP)
                                 .photoSize(SizeSelectors.biggestSize())
                                 .lensPosition(LensPositionSelectors.back())
                                 .focusMode(Selectors.firstAvailable(FocusModeSelectors.continuousFocus(),
                                                                     FocusModeSelectors.autoFocus(),
                                                                     FocusModeSelectors.fixed()))
                                 .build();
    }

    public void startCamera() {
        fotoapparat.start();
    }

    public void openFlash() {
        fotoapparat.updateParameters(UpdateRequest.builder()
                                                  .flash(FlashSelectors.on())
                                                  .build());
    }

    public void closeFlash() {
        fotoapparat.updateParameters(UpdateRequest.builder()
                                                  .flash(FlashSelectors.off())
                                                  .build());
    }

    public void takePicture() {
        fotoapparat.takePicture()
                   .toBitmap()
                   .whenAvailable(takePictureCallback);
    }

    /**
     * Any exception from stop is caught and ignored, so stopping never passes a failure on to the
     * caller.
     */
    public void stopCamera() {
        try {
            fotoapparat.stop();
        } catch (Exception e) {
        }
    }

    PendingResult.Callback takePictureCallback = new PendingResult.Callback<BitmapPhoto>() {
        @Override public void onResult(BitmapPhoto bitmapPhoto) {
            // Get the square bitmap
            int bitmapWidth = bitmapPhoto.bitmap.getWidth();
            int bitmapHeight = bitmapPhoto.bitmap.getHeight();
            // Half the side difference is the offset that centres the square. For 4000x3000 the
            // difference is 1000, the offset is 500, and the crop is 3000x3000 starting at x=500.
            // An odd difference such as 1001 rounds down to 500.
            int difference = Math.abs(bitmapWidth - bitmapHeight);
            difference = difference / 2;
            Bitmap squareBitmap;
            if (bitmapWidth > bitmapHeight) {
                squareBitmap = Bitmap.createBitmap(bitmapPhoto.bitmap, difference, 0, bitmapHeight, bitmapHeight);
            } else {
                squareBitmap = Bitmap.createBitmap(bitmapPhoto.bitmap, 0, difference, bitmapWidth, bitmapWidth);
            }

            // Save the bitmap as a temporary file
            File photoFile = null;
            // saved becomes true only after the JPEG and its EXIF attributes are written, and the
            // finally block reports the photo only then.
            boolean saved = false;
            FileOutputStream fileOutputStream = null;
            try {
                // Get temp file name and output stream
                File outputDirectory = context.getCacheDir();
                // The millisecond timestamp prefix plus the unique suffix that createTempFile adds
                // keep names distinct within the cache directory.
                photoFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", outputDirectory);
                fileOutputStream = new FileOutputStream(photoFile);
                // Quality 100 is the highest JPEG quality setting.
                squareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                // Write exif data such as the orientation

                try {
                    ExifInterface exif = new ExifInterface(photoFile.getPath());
                    String exifOrientation = toExifOrientation(bitmapPhoto.rotationDegrees);
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, exifOrientation);

                    Date currentDate = Calendar.getInstance().getTime();
                    try {
                        // EXIF stores dates as yyyy:MM:dd HH:mm:ss. Locale.US keeps the digits in
                        // ASCII whatever the device locale is.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
                        String imageStampDate = dateFormat.format(currentDate);
                        if (!TextUtils.isEmpty(imageStampDate)) {
                            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, imageStampDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    exif.saveAttributes();
                    saved = true;

                } catch (IOException e) {
                    // Wrapping the IOException sends it to the outer catch, which only logs it.
                    // saved then stays false and no photo is reported.
                    throw new SaveToFileTransformer.FileSaveException(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not saving failed; a failure to close is only
                // logged.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (saved) {
                    view.photoSelected(Uri.fromFile(photoFile));
                }
            }
        }
    };

    /**
     * Turns the camera's rotation into an EXIF orientation string by subtracting it from 360. For
     * 90, (360-90)%360 = 270 gives ROTATE_270, and 0 gives 0 and NORMAL. Any value that does not
     * land on 0, 90, 180 or 270, such as 45 or 450 (which gives -90), falls back to NORMAL.
     */
    private String toExifOrientation(int rotationDegrees) {
        int i = (360 - rotationDegrees) % 360;
        switch (i) {
            case 0:
                return String.valueOf(ExifInterface.ORIENTATION_NORMAL);
            case 90:
                return String.valueOf(ExifInterface.ORIENTATION_ROTATE_90);
            case 180:
                return String.valueOf(ExifInterface.ORIENTATION_ROTATE_180);
            case 270:
                return String.valueOf(ExifInterface.ORIENTATION_ROTATE_270);
            default:
                return String.valueOf(ExifInterface.ORIENTATION_NORMAL);
        }
    }

}
