// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener),
// written for this project from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen option indexes when an OptionsPickerView returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
