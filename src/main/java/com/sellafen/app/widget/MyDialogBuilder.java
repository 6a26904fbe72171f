package com.sellafen.app.widget;

import android.content.Context;

import com.sellafen.app.bean.DictBean;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a MyDialogView: the layout with its listeners, then the channels to offer.
 */
public class MyDialogBuilder {

    /**
     * The fields are package-private: MyDialogView reads them straight from the builder.
     */
    final Context context;
    int layoutRes;
    CustomListener customListener;
    ComListener comListener;
    OnDismissListener onDismissListener;
    List<DictBean.ListBeanX.ListBean> data;

    public MyDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The layout of the dialog, which holds the list of channels. customListener may fill the
     * inflated layout further; comListener hears the chosen channel's code and name;
     * onDismissListener hears the dialog close, with the chosen code.
     */
    public MyDialogBuilder setLayoutRes(int layoutRes, CustomListener customListener, ComListener comListener,
                                        OnDismissListener onDismissListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.comListener = comListener;
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * The channels to offer. The list itself is used, so its select flags show and keep the
     * choice.
     */
    public MyDialogBuilder setData(List<DictBean.ListBeanX.ListBean> data) {
        // A null list becomes empty so the dialog can always iterate it.
        this.data = data == null ? new ArrayList<DictBean.ListBeanX.ListBean>() : data;
        return this;
    }

    /**
     * setLayoutRes must come first. The dialog inflates layoutRes and calls customListener and
     * onDismissListener without null checks.
     */
    public MyDialogView builder() {
        return new MyDialogView(this);
    }
}
