/*
 * The constructor puts the bounds in order, parses the default date, clamps it into the bounds,
 * and then builds two DateWheels. Each DateWheels holds one {year, month, day} and keeps it inside
 * the shared mMin and mMax. Wheel moves go through onChanged into refresh, which rebuilds the
 * month and day wheels. confirm reads both DateWheels, rejects a start later than the end with a
 * toast, and only then reports the range and dismisses.
 */
package com.sellafen.app.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sellafen.app.R;

import java.util.Locale;

/**
 * Bottom dialog for choosing a date range: a year, month and day wheel for the start date and
 * another three for the end date. Only dates between the smallest and biggest allowed dates can be
 * chosen. Confirming an ordered range hands both dates, as "yyyy-MM-dd", to the
 * OnDateSelectFinished callback and closes the dialog.
 */
public class DoubleDateSelectDialog extends Dialog {

    /**
     * Bounds and the initial date as {year, month, day}, month 1-12.
     */
    private final int[] mMin;
    private final int[] mMax;
    private final int[] mDefault;

    private final DateWheels mStartWheels;
    private final DateWheels mEndWheels;

    /**
     * May stay null; confirm then closes the dialog without reporting anything.
     */
    private OnDateSelectFinished mOnDateSelectFinished;

    /**
     * All three dates are "yyyy-MM-dd"; both wheels start on defaultChooseDate. A bound that does
     * not parse falls back to 2000-01-01 or today.
     */
    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate) {
        super(context);
        // Today is parsed first because it is the fallback for a missing or malformed biggest
        // bound.
        int[] today = parseDate(TimeUtil.getCurData(), new int[]{2000, 1, 1});
        int[] min = parseDate(allowedSmallestTime, new int[]{2000, 1, 1});
        int[] max = parseDate(allowedBiggestTime, today);
        // Reversed bounds are swapped, not rejected: a smallest of 2020-05-01 and a biggest of
        // 2019-01-01 give the range 2019-01-01 to 2020-05-01.
        if (compare(min, max) > 0) {
            int[] swap = min;
            min = max;
            max = swap;
        }
        mMin = min;
        mMax = max;
        // An unparsable default starts the wheels on the upper bound. A parsed one outside the
        // range is clamped, e.g. 2017-06-01 with a minimum of 2018-01-01 becomes 2018-01-01.
        int[] chosen = parseDate(defaultChooseDate, max);
        if (compare(chosen, mMin) < 0) {
            chosen = mMin;
        } else if (compare(chosen, mMax) > 0) {
            chosen = mMax;
        }
        mDefault = chosen;

        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_double_date_select);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Transparent background, bottom gravity and full width make the layout sit as a sheet
        // along the screen's bottom edge.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The DateWheels constructors read mMin, mMax and mDefault, so those fields must be
        // assigned before this point.
        mStartWheels = new DateWheels((WheelView) findViewById(R.id.wv_start_year),
                (WheelView) findViewById(R.id.wv_start_month), (WheelView) findViewById(R.id.wv_start_day));
        mEndWheels = new DateWheels((WheelView) findViewById(R.id.wv_end_year),
                (WheelView) findViewById(R.id.wv_end_month), (WheelView) findViewById(R.id.wv_end_day));

        findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        mOnDateSelectFinished = onDateSelectFinished;
    }

    private void confirm() {
        int[] start = mStartWheels.getDate();
        int[] end = mEndWheels.getDate();
        // Equal dates pass, so a one-day range is allowed; a reversed range keeps the dialog open
        // so the user can adjust it.
        if (compare(start, end) > 0) {
            Toast.makeText(getContext(), "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnDateSelectFinished != null) {
            mOnDateSelectFinished.onSelectFinished(format(start), format(end));
        }
        dismiss();
    }

    /**
     * Receives the chosen range, start first, both as "yyyy-MM-dd".
     */
    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * One date's wheels. The month and day wheels are rebuilt whenever the year or month changes,
     * so they only offer dates inside the bounds.
     */
    private class DateWheels implements OnWheelChangedListener {
        private final WheelView yearView;
        private final WheelView monthView;
        private final WheelView dayView;
        private int year;
        private int month;
        private int day;
        /**
         * Value of the first item on the month and day wheels, so a wheel index maps back as value
         * = first + index.
         */
        private int firstMonth;
        private int firstDay;
        /**
         * True while refresh runs, so the onChanged calls fired by its own setCurrentItem calls
         * don't write back into year, month and day.
         */
        private boolean updating;

        DateWheels(WheelView yearView, WheelView monthView, WheelView dayView) {
            this.yearView = yearView;
            this.monthView = monthView;
            this.dayView = dayView;
            yearView.setLabel("年");
            monthView.setLabel("月");
            dayView.setLabel("日");
            year = mDefault[0];
            month = mDefault[1];
            day = mDefault[2];
            yearView.setAdapter(new NumericWheelAdapter(mMin[0], mMax[0], "%04d"));
            // year comes from mDefault, which the constructor already clamped into the bounds, so
            // this index is always on the wheel.
            yearView.setCurrentItem(year - mMin[0]);
            refresh();
            // Listeners are added only after the first refresh, so the setup calls to
            // setCurrentItem never reach onChanged.
            yearView.addChangingListener(this);
            monthView.addChangingListener(this);
            dayView.addChangingListener(this);
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (updating) {
                return;
            }
            if (wheel == yearView) {
                // Index 3 on a wheel whose minimum year is 2018 gives 2021; changing year can
                // narrow the months and days, hence the refresh.
                year = mMin[0] + newValue;
                refresh();
            } else if (wheel == monthView) {
                month = firstMonth + newValue;
                refresh();
            } else {
                // A day change narrows nothing, so no refresh is needed.
                day = firstDay + newValue;
            }
        }

        /**
         * Rebuilds the month and day wheels for the chosen year and month, moving the chosen month
         * and day inside the bounds if needed.
         */
        private void refresh() {
            updating = true;
            // With bounds 2018-03-15 to 2019-02-10, year 2018 offers months 03 to 12 and year 2019
            // offers 01 to 02; a month of 11 carried into 2019 is clamped to 02.
            firstMonth = year == mMin[0] ? mMin[1] : 1;
            int lastMonth = year == mMax[0] ? mMax[1] : 12;
            month = Math.max(firstMonth, Math.min(lastMonth, month));
            // setAdapter may pull the wheel's index into the new item count, and the following
            // setCurrentItem then moves it to the clamped month.
            monthView.setAdapter(new NumericWheelAdapter(firstMonth, lastMonth, "%02d"));
            monthView.setCurrentItem(month - firstMonth);

            // Only the bound month itself is trimmed: January 31 moved to February 2019 clamps to
            // 28, and inside the minimum month the list starts at the minimum day.
            firstDay = (year == mMin[0] && month == mMin[1]) ? mMin[2] : 1;
            int lastDay = daysInMonth(year, month);
            if (year == mMax[0] && month == mMax[1]) {
                lastDay = Math.min(lastDay, mMax[2]);
            }
            day = Math.max(firstDay, Math.min(lastDay, day));
            dayView.setAdapter(new NumericWheelAdapter(firstDay, lastDay, "%02d"));
            dayView.setCurrentItem(day - firstDay);
            updating = false;
        }

        /**
         * A new array on each call, so callers can't change the wheel state through it.
         */
        int[] getDate() {
            return new int[]{year, month, day};
        }
    }

    /**
     * The whole numbers from min to max, formatted with the given pattern.
     */
    private static class NumericWheelAdapter implements WheelAdapter {
        private final int minValue;
        private final int maxValue;
        private final String format;

        NumericWheelAdapter(int minValue, int maxValue, String format) {
            this.minValue = minValue;
            // A maximum below the minimum collapses the list to the single value min, so the count
            // never drops below 1.
            this.maxValue = Math.max(minValue, maxValue);
            this.format = format;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public String getItem(int index) {
            if (index < 0 || index >= getItemsCount()) {
                // WheelView treats null as "no item here".
                return null;
            }
            return String.format(Locale.CHINA, format, minValue + index);
        }

        @Override
        public int getMaximumLength() {
            // WheelView's onMeasure sizes the width from this length; for "%04d" over years it is
            // 4.
            return Math.max(String.format(Locale.CHINA, format, minValue).length(),
                    String.format(Locale.CHINA, format, maxValue).length());
        }
    }

    private static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Compares year, then month, then day, and returns -1, 0 or 1; 2019-03-01 against 2019-02-28
     * is settled at the month and gives 1.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static String format(int[] date) {
        // {2019, 3, 8} becomes "2019-03-08".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", date[0], date[1], date[2]);
    }

    /**
     * Reads "yyyy-MM-dd" (a "/" separator also works) into {year, month, day}; anything else gives
     * the fallback.
     */
    private static int[] parseDate(String date, int[] fallback) {
        if (date == null) {
            return fallback;
        }
        // "2019/3/8" splits into {"2019", "3", "8"}; single digits and surrounding spaces are
        // accepted.
        String[] parts = date.trim().split("[-/]");
        if (parts.length != 3) {
            return fallback;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            // Impossible dates such as 2019-02-29 fall back; the year itself is not range-checked.
            if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
                return fallback;
            }
            return new int[]{year, month, day};
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
