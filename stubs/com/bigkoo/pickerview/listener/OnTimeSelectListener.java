// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener), written
// for this project from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when a TimePickerView returns its data. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
