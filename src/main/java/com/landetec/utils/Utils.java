package com.landetec.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.landetec.lepsnap.R;

import java.util.Locale;

public class Utils {

    /**
     * The text with every case-insensitive occurrence of query coloured black, for search results.
     * A null text gives "", an empty query the text unchanged.
     */
    public static CharSequence getHighlightedSpan(Context context, String text, String query) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(query)) {
            return spannable;
        }
        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        int color = ContextCompat.getColor(context, R.color.black);
        int start = lowerText.indexOf(lowerQuery);
        while (start >= 0) {
            int end = start + lowerQuery.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerQuery, end);
        }
        return spannable;
    }

    /**
     * Parses a link typed by a user; one without http:// or https:// gets "http://" in front.
     */
    public static Uri getUriFromString(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return Uri.parse(url);
    }

    /**
     * An {r, g, b} array as a colour; transparent when the array is missing or short.
     */
    public static int getDominantColor(int[] rgb) {
        if (rgb == null || rgb.length < 3) {
            return Color.TRANSPARENT;
        }
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }
}
