/*
 * Copies metadata from an image's EXIF block into a Figure: the original capture date or the GPS
 * position. Each method opens the image through the content resolver and reads EXIF from that
 * stream. It swallows any exception and closes the stream in finally.
 */
package com.landetec.utils;

import android.content.Context;
import android.net.Uri;
import android.support.media.ExifInterface;

import com.landetec.models.Figure;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ExifUtils {

    public static void setDateFromExif(Uri figureImageUri, Figure figure, Context context) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(figureImageUri);
            if (in != null) {
                ExifInterface exif = new ExifInterface(in);
                String dateFromExif = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
                if (dateFromExif != null) {
                    // EXIF stores this time as year:month:day hour:minute:second. Replacing every
                    // colon and keeping the text before the first space leaves year-month-day, and
                    // the time part is dropped.
                    String date = dateFromExif.replace(":", "-");
                    if (date.contains(" ")) {
                        figure.setCaptureDate(date.split(" ")[0]);
                    } else {
                        figure.setCaptureDate(date);
                    }
                }
            }
        } catch (Exception e) {
            // Unreadable EXIF data leaves the figure unchanged
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void setGeotagLatLongFromExif(Uri figureImageUri, Figure figure, Context context) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(figureImageUri);
            if (in != null) {
                ExifInterface exif = new ExifInterface(in);
                double[] latLongExif = exif.getLatLong();
                ArrayList<Double> coordinates = new ArrayList<>();
                if (latLongExif != null) {
                    coordinates.add(LocationUtils.getRoundedValue(latLongExif[0]));
                    coordinates.add(LocationUtils.getRoundedValue(latLongExif[1]));
                }
                // An image without GPS tags still sets an empty list, which replaces any earlier
                // coordinates. Otherwise the list holds latitude then longitude, each rounded up
                // to six decimals.
                figure.setCoordinates(coordinates);
            }
        } catch (Exception e) {
            // Unreadable EXIF data leaves the figure unchanged
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
