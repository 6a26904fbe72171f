/*
 * Builds one TextView showing a loading message on first request and then reuses it, switching it
 * between VISIBLE and GONE. Calls to show or hide before getView have no effect.
 */
package com.sellafen.app.loadingpage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.base.MyApplication;

/**
 * 描述：简单的加载中 view
 */

public class SimpleNetLoadingView implements INetLoadingView {
    private View mView;


    @Override
    public View getView(Context context) {
        // Created once and cached, so each later call returns the same view whatever context is
        // passed.
        if (mView == null) {
            // The view is built from MyApplication.mContext, not from the context argument.
            TextView textView = new TextView(MyApplication.mContext);
            textView.setText("加载中 。。。。。。。。。。。。。");
            mView = textView;
        }
        return mView;
    }

    @Override
    public void show() {
        // Guard so show and hide do nothing while no view has been built.
        if(mView!=null){
        mView.setVisibility(View.VISIBLE);}
    }

    @Override
    public void hide() {if(mView!=null){
        mView.setVisibility(View.GONE);}

    }
}
