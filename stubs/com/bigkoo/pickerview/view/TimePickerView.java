// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), written for this
// project from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Lets the user pick a date and time on wheels (NumberPickers) for year, month, day, hours,
 * minutes and seconds; the options' type says which are shown. Hidden fields keep the value of
 * the initial date. Every field stays within the range the options give, and
 * {@link #returnData()} reports the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = (Calendar) options.startDate.clone();
        end = (Calendar) options.endDate.clone();

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar current = readWheels();
                showDate(current);
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(onChange);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            getWheelsContainer().addView(wheel, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheels[i] = wheel;
        }

        Calendar initial = (Calendar) options.date.clone();
        initial.set(Calendar.MILLISECOND, 0);
        showDate(clamp(initial));
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    /** The wheel value for a field: months are shown 1 to 12. */
    private static int toWheel(int field, int value) {
        return field == Calendar.MONTH ? value + 1 : value;
    }

    private static int fromWheel(int field, int value) {
        return field == Calendar.MONTH ? value - 1 : value;
    }

    /** Puts the date on the wheels, each wheel limited to what the range allows there. */
    private void showDate(Calendar date) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : date.getActualMinimum(field);
            int max = atEnd ? end.get(field) : date.getActualMaximum(field);
            if (field == Calendar.DAY_OF_MONTH) {
                max = Math.min(max, date.getActualMaximum(field));
            }
            int value = Math.max(min, Math.min(max, date.get(field)));
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(toWheel(field, min));
            wheel.setMaxValue(toWheel(field, max));
            wheel.setValue(toWheel(field, value));
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }

    /** The date on the wheels, with the day kept within its month and the whole within range. */
    private Calendar readWheels() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, wheels[0].getValue());
        c.set(Calendar.MONTH, fromWheel(Calendar.MONTH, wheels[1].getValue()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        int day = Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        c.set(Calendar.MINUTE, wheels[4].getValue());
        c.set(Calendar.SECOND, wheels[5].getValue());
        return clamp(c);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(readWheels().getTime(), clickView);
        }
    }
}
