package com.landetec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.ByteArrayOutputStream;

public class UiUtils {

    /**
     * Draws a vector drawable at its intrinsic size into a bitmap map icon.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        return bitmapDescriptorFromVectorWithScale(context, vectorResId, 1f);
    }

    /**
     * Same, with the intrinsic size multiplied by scale (at least one pixel each way).
     */
    public static BitmapDescriptor bitmapDescriptorFromVectorWithScale(Context context, int vectorResId, float scale) {
        Drawable drawable = ContextCompat.getDrawable(context, vectorResId);
        int width = Math.max(1, (int) (drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, (int) (drawable.getIntrinsicHeight() * scale));
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The bitmap as a JPEG of the given quality, Base64 encoded on one line with no "data:" prefix.
     */
    public static String getBase64Image(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 0 when the platform declares no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
