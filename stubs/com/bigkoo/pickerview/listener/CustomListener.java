// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.CustomListener), written for
// this project from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the picker's custom layout once it is inflated, to wire up its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
