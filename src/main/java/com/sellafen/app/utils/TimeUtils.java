package com.sellafen.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date strings for the query screens ("yyyy-MM-dd" unless a pattern is given) and the day index
 * that the charts use as their x value.
 */
public class TimeUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The first day of the current month, e.g. "2019-03-01"; the default start of a query range.
     */
    public static String getStartTime() {
        // Keeps the current time of day and default time zone; only the date part is formatted.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getStringFromTime(calendar.getTime(), DAY_PATTERN);
    }

    /**
     * Today, e.g. "2019-03-18"; the default end of a query range.
     */
    public static String getEndTime() {
        return getStringFromTime(new Date(), DAY_PATTERN);
    }

    /**
     * The current month, e.g. "2019-03".
     */
    public static String getCurrentMonth() {
        return getStringFromTime(new Date(), "yyyy-MM");
    }

    /**
     * Formats a date with the given pattern; a null date gives "".
     */
    public static String getStringFromTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat per call, because one instance cannot be shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a date with the given pattern; a null or unparsable text gives null.
     */
    public static Date getTimeFromString(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // Lenient: "2019-02-30" rolls over to 2019-03-02, and trailing text after the date is
            // ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The day index of a "yyyy-MM-dd" date: whole days since 1970-01-01. The charts put a line's
     * first point at this x, and DayAxisValueFormatter turns x back into the date.
     */
    public static int ge(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("null date", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.CHINA);
        // UTC with no offset makes every date a whole multiple of DAY_MILLIS, so the division is
        // exact; e.g. "2019-03-01" gives 17956.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Strict, so "2019-02-30" throws ParseException instead of rolling over.
        format.setLenient(false);
        Date parsed = format.parse(date.trim());
        return (int) (parsed.getTime() / DAY_MILLIS);
    }

    /**
     * The date of a day index made by ge, in the given pattern.
     */
    public static String dayToString(long day, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Must stay UTC to match ge, or the date shifts back a day in zones west of UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(day * DAY_MILLIS));
    }
}
