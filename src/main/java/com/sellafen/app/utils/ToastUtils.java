package com.sellafen.app.utils;

import android.widget.Toast;

import com.sellafen.app.base.MyApplication;

/**
 * Short toasts from the application context.
 */
public class ToastUtils {

    public static void showTipMsg(int resId) {
        // Application context, so any caller can toast without an activity.
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }
}
