// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener),
// written for this project from its callers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date shown by a TimePickerView each time the user turns one of its wheels. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
