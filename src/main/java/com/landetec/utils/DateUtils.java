/*
 * Formats dates for the API, converts date strings between patterns, and turns a past moment into
 * a short localized age label: weeks, days, hours, minutes or now. getTimeDifference counts whole
 * seconds since the given time. getTimeDifferenceString then picks the largest unit that value
 * reaches and truncates the count.
 */
package com.landetec.utils;

import android.content.Context;

import com.landetec.lepsnap.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getDateInApiFormat(Date date) {
        // Locale.US keeps digits independent of the device locale. A fresh formatter on each call
        // avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String getFormattedDate(String dateToFormat, String currentFormat, String requiredFormat) {
        // Stays empty when the input does not match currentFormat, so callers get an empty string
        // instead of an exception.
        String formattedDate = "";
        try {
            Date date = new SimpleDateFormat(currentFormat, Locale.ENGLISH).parse(dateToFormat);
            formattedDate = new SimpleDateFormat(requiredFormat, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String getTimeDifference(Date thenTime, Context context) {
        if (thenTime == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        long seconds = (now - thenTime.getTime()) / 1000; // To seconds
        return getTimeDifferenceString(seconds, context);
    }

    private static String getTimeDifferenceString(long seconds, Context context) {
        String timeDifference = "";
        // Units are checked from largest to smallest. For example, 90000 seconds fails the week
        // test (604800), passes the day test (86400) and gives 1 day. Negative values, meaning a
        // future time, match no branch and give an empty string.
        if (seconds >= 7 * 24 * 60 * 60) {
            int weeks = calculateNumber(seconds, 7 * 24 * 60 * 60);
            timeDifference = String.format(context.getString(R.string.number_week), weeks);
        } else if (seconds >= 24 * 60 * 60) {
            int days = calculateNumber(seconds, 24 * 60 * 60);
            timeDifference = String.format(context.getString(R.string.number_day), days);
        } else if (seconds >= 60 * 60) {
            int hours = calculateNumber(seconds, 60 * 60);
            timeDifference = String.format(context.getString(R.string.number_hour), hours);
        } else if (seconds >= 60) {
            int minutes = calculateNumber(seconds, 60);
            timeDifference = String.format(context.getString(R.string.number_minute), minutes);
        } else if (seconds >= 0) {
            timeDifference = context.getString(R.string.now);
        }

        return timeDifference;
    }

    private static int calculateNumber(long seconds, long secondsInPeriod) {
        // Integer division truncates, so 7199 seconds with a 3600-second period counts as 1.
        return (int) (seconds / secondsInPeriod);
    }

}
