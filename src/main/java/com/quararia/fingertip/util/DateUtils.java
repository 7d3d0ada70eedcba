package com.quararia.fingertip.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Server date-time forms, most specific first. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Reformats a server date-time; text in none of the known forms comes back unchanged. */
    public static String dateFormat(String dateTime, String pattern) {
        if (dateTime == null) return null;
        for (String from : PATTERNS) {
            Date date = dateParse(dateTime, from);
            if (date != null) return dateFormat(date, pattern);
        }
        return dateTime;
    }

    /** The date, or null when the text does not match the pattern. */
    public static Date dateParse(String dateTime, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }
}
