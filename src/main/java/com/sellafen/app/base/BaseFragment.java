/*
 * Base for the app's fragments, built on the Fragmentation library's SupportFragment. It inflates
 * the layout a subclass names, keeps the root view from onViewCreated so child lookups and click
 * wiring work, and runs the subclass init() from onLazyInitView rather than at view creation. Its
 * BaseView methods show toasts, and pass loading and network-error display to the host activity
 * only when that host is a BaseMvpActivity. It also builds a Dagger component per call and reports
 * login from a stored token.
 */
package com.sellafen.app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.sellafen.app.dagger.component.DaggerFragmentComponent;
import com.sellafen.app.dagger.component.FragmentComponent;
import com.sellafen.app.dagger.module.FragmentModule;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.ToastUtils;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment  extends SupportFragment implements BaseView, View.OnClickListener {

    private boolean isFragmentVisible;
    protected boolean isInit;//是否初始化
    public boolean isFirst;//是否第一次加载
    /**
     * Set in onViewCreated and cleared in onDestroy; findViewById and setOnClick(int...) read it,
     * so calling them outside that window hits a null reference.
     */
    private View rootView;//缓存Fragment view

    /**
     * 切换布局
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass returning 0 names no layout, and the superclass view is used instead.
        int layoutRes = layoutRes();
        if (layoutRes != 0) {
            // The view is inflated without attaching it to a parent; the fragment manager attaches
            // the returned view itself.
            return inflater.inflate(layoutRes, null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The flag is set before init() runs, so subclass init code already sees it as true.
        isInit = true;
        init();
    }

    protected abstract int layoutRes();

    protected abstract void init();

    /**
     * 查找View
     *
     * @param id   控件的id
     * @param <VT> View
     */
    protected <VT extends View> VT findViewById(@IdRes int id) {
        // The cast is unchecked: the caller's target type decides VT, and a mismatch throws
        // ClassCastException at the caller's assignment.
        return (VT) rootView.findViewById(id);
    }

    /**
     * 点击事件
     */
    public BaseFragment setOnClick(@IdRes int... ids) {
        for (@IdRes int id : ids) {
            // Every id must exist under the root view; an unknown id returns null here and throws.
            rootView.findViewById(id).setOnClickListener(this);
        }
        // Returns this so calls can be chained.
        return this;
    }

    public BaseFragment setOnClick(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
        return this;
    }
    /**
     * 空实现；
     */
    @Override
    public void onClick(View view) {
    }



    @Override
    public void onDestroy() {
        rootView = null;
        super.onDestroy();
    }

    @Override
    public void showTipMsg(String message) {
        Log.d("TAG", "showTipMsg: "+message);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showTipMsg(int resId) {
        // Resource messages go through ToastUtils, while string messages use Toast with this
        // fragment's context.
        ToastUtils.showTipMsg(resId);
    }

    @Override
    public void showLoading() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Hosts that are not BaseMvpActivity get no call, so the request is silently ignored; the
        // same rule holds for the other loading methods below.
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.showLoading();
        }
    }
    @Override
    public void showWxLoading() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.showWxLoading();
        }
    }

    @Override
    public void showNet() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.showNet();
        }
    }

    @Override
    public void hideLoading() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.hideLoading();
        }
    }

    @Override
    public void invalidToken() {
        boolean isMvpActivity = (BaseActivity) getActivity() instanceof BaseMvpActivity;
    }

    @Override
    public void myFinish() {
        // Closing is done as a back press through Fragmentation, which pops this fragment.
        onBackPressedSupport();
    }

    @Override
    public void goLogin(Context context) {
    }

    /**
     * 构建Fragment的依赖注入组件
     */
    public FragmentComponent getFragmentComponent() {
        // Each call builds a new component, wired to the application-wide component and a fresh
        // FragmentModule.
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule())
                .build();
    }

    //判断是否登陆
    public boolean isLogin() {
        // Reads the "token" entry from shared preferences, defaulting to ""; for example a missing
        // entry gives "" and so false, and any non-empty token gives true.
        String token = (String) SPUtils.get(MyApplication.mContext,"token", "");
        if (!"".equals(token)){
            return true;
        }else {
            return false;
        }
    }




    @Override
    public void showTestMsg() {
        Toast.makeText(getActivity(),"点击",Toast.LENGTH_SHORT).show();

    }
}
