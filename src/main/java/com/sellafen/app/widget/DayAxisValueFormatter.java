package com.sellafen.app.widget;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.sellafen.app.utils.TimeUtils;

/**
 * Labels the x axis of the day charts. The screens place a point at x = TimeUtils.ge(date), the
 * date's day index, so the label is that date again, e.g. "03-18".
 */
public class DayAxisValueFormatter extends ValueFormatter {

    /**
     * The chart is not needed: the label depends on the value alone.
     */
    public DayAxisValueFormatter(LineChart chart) {
    }

    @Override
    public String getFormattedValue(float value) {
        // x arrives as a float. Rounding brings e.g. 17.9999 back to day 18, where truncating
        // would give 17.
        return TimeUtils.dayToString(Math.round(value), "MM-dd");
    }
}
