// Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions), written for
// this project: the settings the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings shared by the picker builders and views. */
public class PickerOptions {

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    /** A layout of the project's own, handed to customListener after inflation; 0 for none. */
    public int layoutRes;
    public CustomListener customListener;

    /** Whether a touch outside the picker dismisses it. */
    public boolean cancelable = true;

    /** Which of year, month, day, hours, minutes, seconds the time picker shows. */
    public boolean[] type;
    /** The time picker's first date and its range; the app always sets all three. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
