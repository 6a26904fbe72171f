/*
 * Shows the affiliated and direct agent figures and the recommender's name and phone, all fetched
 * through the injected ThreePresenter, and opens detail screens when a row is tapped. init binds
 * the views, registers with EventBus and asks for data. The presenter answers through setIns,
 * which fills the TextViews, or through setShareImgs, which opens the share screen. Data is
 * requested again each time the page becomes visible (resume, unhide or a pager visibility change)
 * and on a "login" EventBus message, so the figures refresh whenever the user returns.
 */
package com.sellafen.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.sellafen.app.R;
import com.sellafen.app.activity.DirProfitActivity;
import com.sellafen.app.activity.MyShareActivity;
import com.sellafen.app.activity.TerminalSubActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.InsBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.dagger.contact.ThreeContact;
import com.sellafen.app.dagger.presenter.ThreePresenter;
import com.sellafen.app.utils.AppUtils;
import com.sellafen.app.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeFragment extends BaseMvpFragment<ThreePresenter> implements ThreeContact.IView {
    @Override
    protected int layoutRes() {
        return R.layout.fragment_three;
    }
    private static final String TAG = "threeFragment";
    private CommonPopupWindow mCommonPopupWindow;
    private View mMore;
    /**
     * Rebuilt on every tap of the call icon rather than reused.
     */
    private AlertDialog.Builder mBuilder;
    @Override
    protected void initInject() {
        // Hands the fragment to the Dagger component, which sets basePresenter through
        // ThreeFragment_MembersInjector; loadData and onVisible both depend on that field.
        getFragmentComponent().inject(this);
    }

    private TextView mTv_total;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv_name;
    private TextView mTv_phone;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;

    @Override
    protected void init() {
        super.init();
        Log.d(TAG, "init: ");
        // init can run again from onVisible, and EventBus throws if the same subscriber registers
        // twice, so the guard keeps a rerun from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTv_total = (TextView) findViewById(R.id.tv_total);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_phone = (TextView) findViewById(R.id.tv_phone);

        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv4 = (TextView) findViewById(R.id.tv4);
        mTv5 = (TextView) findViewById(R.id.tv5);


        // Runs after all TextViews are bound, because setIns writes into them when the presenter
        // replies.
        loadData();
        // Routes taps on these ids to onClick below.
        setOnClick(new int[]{R.id.ll, R.id.ll1, R.id.ll2, R.id.iv_call,R.id.ll3});

    }


    private void loadData() {
        // The reply arrives in setIns.
        basePresenter.ins();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // ll and ll2 both open DirProfitActivity and differ only in the "type" extra, "aff" or
            // "direct"; ll1 and ll3 do the same for TerminalSubActivity.
            case R.id.ll:
                Intent intent = new Intent(getContext(), DirProfitActivity.class);
                intent.putExtra("type","aff");
                startActivity(intent);
                break;
            case R.id.ll2:
                Intent intent1 = new Intent(getContext(), DirProfitActivity.class);
                intent1.putExtra("type","direct");
                startActivity(intent1);
                break;
            case R.id.ll1:
                startActivity(new Intent(getActivity(), TerminalSubActivity.class).putExtra("type","aff"));
                break;
            case R.id.ll3:
                startActivity(new Intent(getActivity(), TerminalSubActivity.class).putExtra("type","direct"));
                break;
            case R.id.iv_call:
                // The dialog text and the number dialled through AppUtils.call are
                // mRecommendMobile, whatever setIns last stored.
                mBuilder = new AlertDialog.Builder(getActivity());

                mBuilder.setMessage(mRecommendMobile).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.call(mRecommendMobile, getContext());
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                mBuilder.show();
                break;
        }
    }

    /**
     * Written only by setIns and read by the call dialog, so the dialog uses the number from the
     * latest summary.
     */
    private String mRecommendMobile;

    @Override
    public void setIns(InsBean bean) {
        mTv_total.setText(bean.getAffAgentNum());
        mTv.setText(bean.getDirectAgentNum());
        mTv1.setText(bean.getDirectMerNum());
        mTv_name.setText(bean.getRecommendName());
        mRecommendMobile = bean.getRecommendMobile();
        mTv_phone.setText(mRecommendMobile);

        mTv2.setText(bean.getAffTransAmount());
        mTv3.setText(bean.getAffActiveNum());

        mTv4.setText(bean.getDirectTransAmount());
        mTv5.setText(bean.getDirectActiveNum());

    }

    @Override
    public void setShareImgs(StrListBean bean) {
        List<String> list = bean.getList();
        // putStringArrayListExtra takes an ArrayList, so the list is cast before being put under
        // the "imgs" extra.
        ArrayList<String> images = (ArrayList<String>) list;
        Intent intent = new Intent(getContext(), MyShareActivity.class);
        intent.putStringArrayListExtra("imgs", images);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("login".equals(message.getMessage())) {
            loadData();
        } else if ("logout".equals(message.getMessage())) {

        }

    }

    /**
     * Set to true by onVisible and otherwise only logged; nothing here resets it.
     */
    private boolean isUserVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The old hint is read before super replaces it, so onVisible or onInvisible runs only on
        // a real change while resumed. Changes made before resume are covered by onResume.
        boolean isVisibleChange = (isVisibleToUser != getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleChange) {
            boolean isVisible = getUserVisibleHint();
            if (isVisible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    private void onVisible() {

        Log.d(TAG, "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        // A null presenter means injection has not yet happened, so init is run first to avoid
        // loadData dereferencing null.
        if (basePresenter == null) {
            Log.d(TAG, "onVisible: init()");
            init();
        }
        loadData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        // Loads only when this is the visible page and not hidden, so off-screen pages do not
        // fetch on resume.
        if (getUserVisibleHint()) {
            if (!isHidden()) {
                onVisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (!isHidden()) {
                onInvisible();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in init so no further events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onInvisible() {
    }
}
