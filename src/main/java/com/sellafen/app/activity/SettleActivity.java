/*
 * Shows the activity_settle layout, with all behaviour inherited from BaseActivity.
 */
package com.sellafen.app.activity;

import android.os.Bundle;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;

public class SettleActivity extends BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_settle;
    }
}
