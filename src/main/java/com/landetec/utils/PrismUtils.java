/*
 * Builds image request URLs for a resizing service by appending width, height and crop parameters
 * to URLs that contain the tryprism marker string from resources, and decides whether a stored
 * crop really trims a figure. Each builder converts the requested size to pixels with
 * getActualWidthSize, derives a height from an aspect ratio and caps that height at the width.
 * Crop parameters in the figure/category overload and the cropped branch of getHeightForWidth both
 * depend on isCropped.
 */
package com.landetec.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.PhotoSetImage;

public class PrismUtils {

  public static String TRYPRISM = "tryprism";

  /**
   * Multiplies by the density bucket: 4 at xxxhdpi and above, 3 at xxhdpi, 2 at xhdpi, and 1.5 at
   * hdpi truncated to a whole number (25 gives 37). Lower densities, or a failure reading the
   * display metrics, leave size unchanged.
   */
  public static float getActualWidthSize(Context context, float size) {
    try {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);

      int density = displayMetrics.densityDpi;
      if (density >= DisplayMetrics.DENSITY_XXXHIGH) {
        return size * 4;
      } else if (density >= DisplayMetrics.DENSITY_XXHIGH) {
        return size * 3;
      } else if (density >= DisplayMetrics.DENSITY_XHIGH) {
        return size * 2;
      } else if (density >= DisplayMetrics.DENSITY_HIGH) {
        return (int) (size * 1.5);
      }
    } catch (Exception e) {
      return size;
    }

    return size;
  }

  public static String getPrismUrl(String url, Context context, PhotoSetImage photoSetImage,
      int size) {
    // The marker is checked on the image's base URL, but the parameters are appended to the url
    // argument. Without crop info the url is returned as is.
    if (photoSetImage.getBaseImageUrl() == null || !photoSetImage.getBaseImageUrl().contains(context.getResources().getString(R.string.tryprism)) || photoSetImage.getCropInfo() == null) {
      return url;
    }

    double width = getActualWidthSize(context, size);
    // On an xhdpi screen, size 100 gives width 200, and an 800x600 image then gives height 150.
    double height =
        (double) photoSetImage.getHeight() * width / photoSetImage.getWidth();

    // Height falls back to the width when it is zero or larger than the width, so the requested
    // box is never taller than it is wide. Because the query begins with "?&", url must not
    // already carry a query.
    url = url + "?&width=" + (int) (width) + "&height=" + (int) ((height == 0 || height > width)
        ? width : height);

    double preX = photoSetImage.getCropInfo().getX();

    // A crop that runs past the right edge is shifted left by the overflow: image width 800 with
    // crop x 300 and width 600 gives crop_x 200, written as 200.0 because preX is a double.
    if (photoSetImage.getCropInfo().getWidth() + photoSetImage.getCropInfo().getX()
        > photoSetImage.getWidth()) {
      preX = photoSetImage.getCropInfo().getX()
          - (photoSetImage.getCropInfo().getWidth() + photoSetImage.getCropInfo().getX()
          - photoSetImage.getWidth());
    }
    url += "&crop_width="
        + photoSetImage.getCropInfo().getWidth()
        + "&crop_height="
        + photoSetImage.getCropInfo().getHeight()
        + "&crop_x="
        + preX
        + "&crop_y="
        + photoSetImage.getCropInfo().getY();

    return url;
  }

  public static String getPrismUrl(Context context, @Nullable Figure figure,
      @Nullable Category category, String url, ImageCropInfo imageCropInfo, int size) {

    if (url == null || !url.contains(context.getResources().getString(R.string.tryprism))
        || imageCropInfo == null) {
      return url;
    }

    double width = getActualWidthSize(context, size);
    double height = (imageCropInfo.getHeight() * width / imageCropInfo.getWidth());

    url = url + "?&width=" + (int) (width) + "&height=" + (int) ((height == 0 || height > width)
        ? width : height);

    // The figure and category checks are independent, so each one that passes appends its own set
    // of crop parameters, always taken from imageCropInfo.
    if (figure != null && isCropped(figure, imageCropInfo)) {
      double preX = imageCropInfo.getX();
      if (imageCropInfo.getX() + imageCropInfo.getWidth() > figure.getWidth()) {
        preX =
            imageCropInfo.getX()
                - (imageCropInfo.getX() + imageCropInfo.getWidth() - figure.getWidth());
      }

      url += "&crop_width=" + imageCropInfo.getWidth() + "&crop_height=" + imageCropInfo.getHeight()
          + "&crop_x=" + preX + "&crop_y=" + imageCropInfo.getY();
    }

    if (category != null && isCropped(category)) {
      double preX = imageCropInfo.getX();
      if (imageCropInfo.getX() + imageCropInfo.getWidth() > category.getWidth()) {
        preX =
            imageCropInfo.getX()
                - (imageCropInfo.getX() + imageCropInfo.getWidth() - category.getWidth());
      }

      url +=
          "&crop_width="
              + imageCropInfo.getWidth()
              + "&crop_height="
              + imageCropInfo.getHeight()
              + "&crop_x="
              + preX
              + "&crop_y="
              + imageCropInfo.getY();
    }

    return url;
  }

  public static String getNonCroppedPrismUrl(Context context, String url, int size) {
    if (url == null || !url.contains(context.getResources().getString(R.string.tryprism))) {
      return url;
    }

    int width = (int) getActualWidthSize(context, size);
    int height = width;

    url = url
        + "?&width="
        + width
        + "&height="
        + height
        + "&cmd=resize_then_fit&quality=95";

    return url;
  }

  /**
   * There is no marker check or density scaling here; the figure's stored pixel size is requested
   * as PNG.
   */
  public static String getActualImageUrl(@NonNull Figure figure) {
    return figure.getBaseImageUrl()
        + "?out=png&width="
        + figure.getWidth()
        + "&height="
        + figure.getHeight()
        + "&cmd=resize_then_fit&quality=95&premultiplied=1&no_redirect=1";
  }

  /**
   * The ratio is the long side over the short side. A crop spanning the full long side is not a
   * trim; otherwise the crop trims when its width divided by the ratio fits the short side. For a
   * 1200x800 figure (ratio 1.5), width 1200 gives false, 900 gives 600 <= 800 and so true, and
   * 1500 gives 1000 > 800 and so false.
   */
  public static boolean isCropped(@NonNull Figure figure, ImageCropInfo imageCropInfo) {
    if (imageCropInfo == null) {
      return false;
    }

    float ratio;
    float shortSide;
    float longSide;

    if (figure.getWidth() > figure.getHeight()) {
      shortSide = figure.getHeight();
      longSide = figure.getWidth();
      ratio = ((float) figure.getWidth()) / shortSide;
    } else {
      shortSide = figure.getWidth();
      longSide = figure.getHeight();
      ratio = ((float) figure.getHeight()) / shortSide;
    }

    if ((int) imageCropInfo.getWidth() == (int) longSide) {
      return false;
    }

    if ((float) imageCropInfo.getWidth() / ratio <= shortSide) {
      return true;
    }

    return false;
  }

  /**
   * Same test as above, using the category's own size and crop info.
   */
  public static boolean isCropped(@NonNull Category category) {
    if (category.getImageCropInfo() == null) {
      return false;
    }

    float ratio;
    float shortSide;
    float longSide;

    if (category.getWidth() > category.getHeight()) {
      shortSide = category.getHeight();
      longSide = category.getWidth();
      ratio = ((float) category.getWidth()) / shortSide;
    } else {
      shortSide = category.getWidth();
      longSide = category.getHeight();
      ratio = ((float) category.getHeight()) / shortSide;
    }

    if ((int) category.getImageCropInfo().getWidth() == (int) longSide) {
      return false;
    }

    if ((float) category.getImageCropInfo().getWidth() / ratio <= shortSide) {
      return true;
    }

    return false;
  }

  /**
   * Chromatype figures are square. Uncropped figures or zero-size crops keep the figure's aspect
   * ratio, so a 1200x800 figure at width 300 gives 200. Crop info is read before any null check,
   * so every other figure needs it.
   */
  public static float getHeightForWidth(@NonNull Figure figure, float width) {
    if (figure.isChromatype()) {
      return width;
    }

    float cropWidth = (float) figure.getImageCropInfo().getWidth();
    float cropHeight = (float) figure.getImageCropInfo().getHeight();
    float height = (float) figure.getHeight();
    float width2 = (float) figure.getWidth();

    float a;
    float b;

    // a is the short side of the figure, b the long side
    if (width2 > height) {
      a = height;
      b = width2;
    } else {
      a = width2;
      b = height;
    }

    if (!isCropped(figure, figure.getImageCropInfo())) {
      return (height * width) / width2;
    } else if (cropWidth == 0 || cropHeight == 0) {
      return (height * width) / width2;
    }

    float cropY = (float) figure.getImageCropInfo().getY();
    float cropX = (float) figure.getImageCropInfo().getX();

    // Only the first out-of-bounds edge in this chain is clipped; a crop y of -50 with height 600
    // leaves a height of 550.
    if (cropY < 0) {
      cropHeight = cropHeight + cropY;
    } else if (cropX < 0) {
      cropWidth = cropWidth + cropX;
    } else if (cropY + cropHeight > height) {
      cropHeight = cropHeight - (cropY + cropHeight - height);
    } else if (cropX + cropWidth > width2) {
      cropWidth = cropWidth - (cropX + cropWidth - width2);
    }

    // When the crop width lies strictly between the short and long sides, portrait figures scale
    // the crop height by the figure width and other figures scale the figure height by the crop
    // width; otherwise the crop's own aspect is used. A 1200x800 figure with a 1000x700 crop at
    // width 300 gives 800*300/1000 = 240.
    return cropWidth > a && cropWidth < b ? (width2 < height ? (cropHeight * width) / width2
        : (height * width) / cropWidth) : (width * cropHeight) / cropWidth;
  }

  public static int getLoadedBackgroundColor(Context context, @NonNull Figure figure) {
    if (figure.isChromatype()) {
      return ContextCompat.getColor(context, R.color.chromatype_background);
    } else {
      return Color.WHITE;
    }
  }
}
