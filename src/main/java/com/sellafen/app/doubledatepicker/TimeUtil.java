package com.sellafen.app.doubledatepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates in the "yyyy-MM-dd" form that DoubleDateSelectDialog takes for its bounds.
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Today, e.g. "2019-03-18".
     */
    public static String getCurData() {
        // Uses the device's default time zone.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * The day before today, e.g. "2019-03-17" on 2019-03-18: the last day with complete data.
     */
    public static String getLastData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls across month and year ends, so 2019-03-01 gives 2019-02-28.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
