package com.lornevik.youtubeplayer;

import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: toasts on the application context, and the date and time
 * formats that the server uses ("yyyy-MM-dd" and "HH:mm:ss").
 */
public class CommonFunctions {

    public static void showToast(String message) {
        Toast.makeText(CampusTvApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static String getCurrentDateDash() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Milliseconds since midnight of a "HH:mm:ss" time, so times of one day compare on one scale.
     */
    public static long getTimeInMillis(String time) {
        String[] parts = time.split(":");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    /**
     * Midnight of a "yyyy-MM-dd" date in the device's time zone, or null if it does not parse.
     */
    public static Date convertStringToDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
