/*
 * Lets the user zoom and pan a photo loaded from a Uri, then saves the visible part as a new JPEG
 * and returns its file Uri as the activity result. The done button stays disabled until Glide
 * delivers the bitmap, because cropping reads originalBitmap. getDisplayRect then maps the view's
 * visible area to bitmap pixels.
 */
package com.landetec.ui.photocrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StandaloneCropActivity extends BaseActivity {

  ImageButton doneButton;
  PhotoView toBeCroppedPhotoView;

  private Bitmap originalBitmap;
  private Uri photoUri;

  /**
   * onCreatedAndBound reads the Uri back from the same photo_uri extra.
   */
  public static Intent newIntent(Context context, Uri uri) {
    Intent intent = new Intent(context, StandaloneCropActivity.class);
    intent.putExtra("photo_uri", uri);
    return intent;
  }

  @Override
  protected int getRootLayoutId() {
    return R.layout.activity_standalone_crop;
  }

  @Override
  protected void onCreatedAndBound(Bundle savedInstanceState) {
    photoUri = getIntent().getParcelableExtra("photo_uri");

    doneButton.setEnabled(false);

    Glide.with(this)
            .asBitmap()
            .load(photoUri)
            .into(new ImageViewTarget<Bitmap>(toBeCroppedPhotoView) {
              @Override
              protected void setResource(Bitmap bitmap) {
                doneButton.setEnabled(true);
                originalBitmap = bitmap;
                toBeCroppedPhotoView.setImageBitmap(bitmap);
              }
            });
  }

  void onCloseClick() {
    finish();
  }

  void onDoneClick() {
    RectF rect = getDisplayRect();
    int x = (int)rect.left;
    int y = (int)rect.top;
    int width = (int)(rect.right - rect.left);
    int height = (int)(rect.bottom - rect.top);

    Bitmap cropBitmap = Bitmap.createBitmap(originalBitmap, x, y, width, height, null, false);
    Uri uri = getImageUri(cropBitmap);
    // If saving fails, no result is set, so the caller receives RESULT_CANCELED.
    if(uri != null) {
      Intent intent = new Intent();
      intent.setData(uri);
      setResult(RESULT_OK, intent);
    }

    finish();
  }

  private RectF getDisplayRect() {
    RectF displayRectF = toBeCroppedPhotoView.getAttacher().getDisplayRect();
    float scale = toBeCroppedPhotoView.getAttacher().getScale();

    float targetSide;
    int currentSide;
    float bitmapAspectRatio = (float)originalBitmap.getWidth() / originalBitmap.getHeight();
    float drawRectAspectRatio = (float)toBeCroppedPhotoView.getWidth() / toBeCroppedPhotoView.getHeight();
    // Picks the side that relates bitmap to view: width when the bitmap's aspect ratio is no wider
    // than the view's, height otherwise. For example, a 2000x1000 bitmap in a 500x500 view
    // compares heights, 1000 against 500.
    if(bitmapAspectRatio <= drawRectAspectRatio) {
      targetSide = (float)originalBitmap.getWidth();
      currentSide = toBeCroppedPhotoView.getWidth();
    }
    else {
      targetSide = (float)originalBitmap.getHeight();
      currentSide = toBeCroppedPhotoView.getHeight();
    }

    // fillScale is bitmap pixels per view pixel at zoom 1, and currentScale is view pixels per
    // bitmap pixel at the current zoom. With fillScale 2 and zoom 1, currentScale is 0.5.
    float fillScale = targetSide / currentSide;
    float currentScale = 1f / (fillScale / scale);
    // Negating the image's offset in view pixels and dividing gives the bitmap pixel where the
    // visible area starts; a left of -300 at currentScale 0.5 becomes 600. Right and bottom then
    // add the view's size in bitmap pixels.
    displayRectF.left = - displayRectF.left / currentScale;
    displayRectF.top = - displayRectF.top / currentScale;
    displayRectF.right = displayRectF.left + toBeCroppedPhotoView.getWidth() / currentScale;
    displayRectF.bottom = displayRectF.top + toBeCroppedPhotoView.getHeight() / currentScale;

    // A negative start means the image does not reach the view's edge. The start moves to 0 and
    // the end drops by the same amount, so top -100 and bottom 400 become 0 and 300.
    if( displayRectF.top < 0) {
      displayRectF.bottom -= Math.abs(displayRectF.top);
      displayRectF.top = 0;
    }
    if( displayRectF.left < 0) {
      displayRectF.right -= Math.abs(displayRectF.left);
      displayRectF.left = 0;
    }

    return displayRectF;
  }

  /**
   * Writes the bitmap as an 80-quality JPEG to a new temp file in the cache directory, named from
   * the current time. It returns the file's Uri, or null after an IOException.
   */
  public Uri getImageUri(Bitmap inImage) {
    try {
      File outDir = getCacheDir();
      File outFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), null, outDir);
      FileOutputStream fos = new FileOutputStream(outFile);
      inImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
      fos.close();
      return Uri.fromFile(outFile);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

}
