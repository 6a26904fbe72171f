/*
 * Builds the user profile tab, which shows the name, ID code, balance, level icon, avatar and an
 * unread-message marker. Each time the page becomes visible, onVisible asks the presenter for
 * data, and setData fills the views, keeps the fields that later taps read, and writes several
 * values through SPUtils. Real-name verification runs as a chain: an unverified tap on rl4 calls
 * aliToken, setAliToken starts the face check with the returned token, a pass calls aliCode with
 * the ticket id, and setAliCode reloads the profile. setUserVisibleHint, onHiddenChanged, onResume
 * and onPause all lead into onVisible or onInvisible.
 */
package com.sellafen.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.AboutUsActivity;
import com.sellafen.app.activity.MyInfoActivity;
import com.sellafen.app.activity.MyIntegralActivity;
import com.sellafen.app.activity.MyMessageActivity;
import com.sellafen.app.activity.MyOrderActivity;
import com.sellafen.app.activity.MyShareActivity;
import com.sellafen.app.activity.RealAuthActivity;
import com.sellafen.app.activity.SettingActivity;
import com.sellafen.app.activity.TixianActivity;
import com.sellafen.app.activity.TixianRecordActivity;
import com.sellafen.app.activity.WebActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;
import com.sellafen.app.bean.FourBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.FourContact;
import com.sellafen.app.dagger.presenter.FourPresenter;
import com.sellafen.app.utils.AppUtils;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.ScreenUtils;
import com.sellafen.app.widget.CommonPopupWindow;

import java.util.ArrayList;

public class FourFragment extends BaseMvpFragment<FourPresenter> implements FourContact.IView {

    private static final String TAG = "FourFragment";
    private AlertDialog.Builder mBuilder;
    /**
     * False until the first setData; decides whether tv_ll, tv_tixian and rl4 open their screens
     * or ask for verification instead.
     */
    private boolean mRealAuth;
    private ImageView mTv_level;
    private View mRoot;
    private TextView mTv_rl;
    private ImageView mIv_head;
    private View mView_red;
    private TextView mRl1;
    private String mUserName;
    private String mIdCard;
    /**
     * False until setData, so a withdrawal tap before any data arrives always gets the
     * set-password prompt.
     */
    private boolean mHavePwd;
    /**
     * These two balance strings are read only by the popup built in showMyDialog.
     */
    private String mAuditBalance;
    private String mCanWithdrawBalance;
    private String mStrCopyRight;
    private String mSettleAccount;
    private MainActivity mActivity;
    private String mParentMobile;
    /**
     * Customer-service text, shown as the rl dialog message and stored under "service", which the
     * dial button reads back.
     */
    private String mMyCs;
    private AlertDialog mAlertDialog;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    private TextView mTv_name, mTv_id_code, mTv_balance;

    @Override
    protected void init() {
        super.init();
        // The cast ties this fragment to MainActivity, and another host throws ClassCastException
        // here; tv_ll needs this reference for showDialog.
        mActivity = (MainActivity) getActivity();
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_id_code = (TextView) findViewById(R.id.tv_id_code);
        mTv_balance = (TextView) findViewById(R.id.tv_balance);
        mIv_head = (ImageView) findViewById(R.id.iv_head);
        mTv_rl = (TextView) findViewById(R.id.tv_rl);
        mRoot = findViewById(R.id.tv_show_dialog);
        View scroll = findViewById(R.id.scroll);
        mTv_level = (ImageView) findViewById(R.id.iv_level);
        mRl1 = (TextView) findViewById(R.id.rl1);
        // The corners string resource is parsed as a dp float, converted to pixels and used to
        // round the scroll view's corners; a non-numeric value throws NumberFormatException.
        ScreenUtils.setClipViewCornerRadius(scroll, ScreenUtils.dip2px(getContext(), Float.parseFloat(getContext().getResources().getString(R.string.corners))));
        // Every id listed here has a matching case in onClick.
        setOnClick(R.id.tv_ll, R.id.tv_ll2, R.id.tv_ll3, R.id.tv_ll4, R.id.tv_tixian, R.id.rl, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.tv_show_dialog, R.id.iv, R.id.iv_level);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_four;
    }

    @Override
    public void setData(FourBean bean) {
        SPUtils.put(getContext(), "phone", bean.getMobile());
        mRealAuth = bean.isRealAuth();
        SPUtils.put(getContext(), "isReal", mRealAuth);
        if (mRealAuth) {
            // The real-name prompt stays visible only while the user is unverified.
            mTv_rl.setVisibility(View.GONE);
        } else {
            mTv_rl.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadImgFitCenter(getContext(), mTv_level, bean.getLevelIcon());
        mMyCs = bean.getMyCs();
        mParentMobile = bean.getParentMobile();
        if (!mParentMobile.equals("")) {

        }
        SPUtils.put(getContext(), "service", mMyCs);
        mUserName = bean.getUserName();
        String organName = bean.getOrganName();
        mTv_name.setText(mUserName);
        mTv_id_code.setText("ID:" + bean.getIdCode());
        mTv_balance.setText("￥" + bean.getBalance());
        // Puts the "new" message drawable above the message entry while unread messages exist;
        // both branches keep the same 4-pixel padding.
        if (bean.isHasNewMessage()) {
            mRl1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_me_message_new), null, null);//画在上边
            mRl1.setCompoundDrawablePadding(4);
        } else {
            mRl1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_me_message), null, null);//画在上边
            mRl1.setCompoundDrawablePadding(4);
        }
        mIdCard = bean.getIdCard();
        // idCard and name are stored only for verified users, so an unverified reply leaves any
        // earlier stored values untouched.
        if (mRealAuth) {
            SPUtils.put(getContext(), "idCard", mIdCard);
            SPUtils.put(getContext(), "name", mUserName);
        }
        mHavePwd = bean.isHavePwd();
        SPUtils.put(getContext(), "pwd", mHavePwd);
        mAuditBalance = bean.getAuditBalance();
        mCanWithdrawBalance = bean.getCanWithdrawBalance();
        GlideUtil.loadCircleImage(getContext(), bean.getHeadImgUrl(), mIv_head);
        mStrCopyRight = bean.getStrCopyRight();
        mSettleAccount = bean.getSettleAccount();
        SPUtils.put(getContext(), "ZFB", mSettleAccount);
    }

    @Override
    public void setAliToken(AliTokenBean aliTokenBean) {
        String token = aliTokenBean.getToken();
        CloudRealIdentityTrigger.start(getActivity(), token, new ALRealIdentityCallback() {
            @Override
            public void onAuditResult(ALRealIdentityResult result, String audit) {
                // 处理认证刷脸SDK返回的结果
                if (result == ALRealIdentityResult.AUDIT_PASS) {
                    // 认证通过，向服务端获取认证结果
                    basePresenter.aliCode(aliTokenBean.getTicketId());
                } else if (result == ALRealIdentityResult.AUDIT_FAIL) {
                    // 认证失败
                } else if (result == ALRealIdentityResult.AUDIT_NOT) {
                    // 未认证，按错误码提示
                    if ("-1".equals(audit)) {
                        showTipMsg("认证被取消了" );
                    } else if ("3001".equals(audit)) {
                        showTipMsg("认证token无效或已过期" );
                    } else if ("3101".equals(audit)) {
                        showTipMsg("用户姓名身份证实名校验不匹配" );
                    } else if ("3102".equals(audit)) {
                        showTipMsg("实名校验身份证号不存在" );
                    } else if ("3103".equals(audit)) {
                        showTipMsg("实名校验身份证号不合法" );
                    } else if ("3104".equals(audit)) {
                        showTipMsg("认证已通过，重复提交" );
                    } else if ("3204".equals(audit)) {
                        showTipMsg("非本人操作" );
                    } else if ("3206".equals(audit)) {
                        showTipMsg("非本人操作" );
                    }
                }
            }
        });
    }

    @Override
    public void setAliCode(AliCodeBean bean) {
        basePresenter.loadData();
    }

    @Override
    public void setLevel(XuZhiBean bean) {
        Intent aty = new Intent(getContext(), WebActivity.class);
        aty.putExtra("data", bean);
        startActivity(aty);
    }

    @Override
    public void setShareImgs(StrListBean bean) {
        // The cast assumes the bean returns an ArrayList, as putStringArrayListExtra needs one;
        // any other List type throws ClassCastException.
        ArrayList<String> list = (ArrayList<String>) bean.getList();
        Intent intent = new Intent(getContext(), MyShareActivity.class);
        intent.putStringArrayListExtra("imgs", list);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_ll:
                // An unverified user gets MainActivity's dialog instead of the info screen.
                if (mRealAuth) {
                    Intent aty = new Intent(getContext(), MyInfoActivity.class);
                    aty.putExtra("name", mUserName);
                    aty.putExtra("idCard", mIdCard);
                    startActivity(aty);

                } else {
                    mActivity.showDialog();
                }
                break;
            case R.id.tv_ll2:
                Intent aty2 = new Intent(getContext(), MyIntegralActivity.class);
                startActivity(aty2);
                break;
            case R.id.tv_ll3:
                Intent aty3 = new Intent(getContext(), MyOrderActivity.class);
                startActivity(aty3);
                break;
            case R.id.tv_ll4:
                Intent aty4 = new Intent(getContext(), TixianRecordActivity.class);
                startActivity(aty4);

                break;
            case R.id.tv_tixian:
                //提现
                if (mHavePwd) {
                    if (mRealAuth) {

                        Intent aty5 = new Intent(getContext(), TixianActivity.class);
                        startActivity(aty5);
                    } else {
                        showTipMsg("请先去实名认证");

                    }
                } else {
                    showTipMsg("请先去设置提现密码");
                }
                break;
            case R.id.rl:
                // A new dialog is built on each tap, showing the mMyCs text from the last setData.
                mBuilder = new AlertDialog.Builder(getActivity());
                mBuilder.setMessage(mMyCs)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User clicked OK button
                                AppUtils.call((String) SPUtils.get(getContext(), "service", "13000000000"), getContext());
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User cancelled the dialog
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                mBuilder.show();
                break;
            case R.id.rl1:

                Intent aty6 = new Intent(getContext(), MyMessageActivity.class);
                startActivity(aty6);
                break;
            case R.id.rl2:
                Intent aty7 = new Intent(getContext(), AboutUsActivity.class);
                aty7.putExtra("str", mStrCopyRight);
                startActivity(aty7);
                break;
            case R.id.rl3:
                Intent aty8 = new Intent(getContext(), SettingActivity.class);
                aty8.putExtra("isHavePwd", mHavePwd);
                startActivity(aty8);
                break;
            case R.id.rl4:

                // Unverified users start the face-check chain through aliToken; verified users see
                // their name and ID card in RealAuthActivity.
                if (!mRealAuth) {
                    basePresenter.aliToken();
                } else {
                    Intent aty9 = new Intent(getContext(), RealAuthActivity.class);
                    aty9.putExtra("name", mUserName);
                    aty9.putExtra("idCard", mIdCard);
                    startActivity(aty9);
                }
                break;
            case R.id.tv_show_dialog:
                break;
            case R.id.iv:
                basePresenter.shareImgs();
                break;
            case R.id.iv_level:
                basePresenter.level();
                break;
        }
    }

    /**
     * 设置用户是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Must be computed before super changes the hint, because afterwards getUserVisibleHint
        // already returns the new value and the comparison would always be false.
        boolean visibleChanged = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Only a resumed fragment reacts here; one that is not yet resumed gets its onVisible from
        // onResume later.
        if (isResumed() && visibleChanged) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * 设置是否隐藏
     *
     * @param isHidden
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // hide() and show() transactions arrive here, so they load and pause the page the same way
        // a change of the user-visible hint does.
        if (isHidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    private boolean isUserVisible = false;

    /**
     * 用户可见时执行的操作
     */
    private void onVisible() {
        Log.d(TAG, "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        if (basePresenter == null) {
            Log.d(TAG, "onVisible: init()");
            init();
        }
        // Reloads on every visibility, so returning to the tab refreshes the balance and
        // verification state.
        basePresenter.loadData();
        if (isLogin()) {
            Log.d("next", "onVisible: ");
        }
    }

    @Override
    @RequiresApi(api = 21)
    public void onResume() {
        super.onResume();
        // Fires only when the fragment is both marked visible to the user and not hidden, so a
        // resumed but hidden tab does not load.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same condition as onResume, so onInvisible runs only for a page that onResume
        // would have shown.
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
    }

    /**
     * 用户不可见时执行的操作
     */
    private void onInvisible() {
    }

    private CommonPopupWindow mCommonPopupWindow;

    /**
     * Builds a popup from pop_me that shows the withdrawable and pending balances from the last
     * setData, placed against mRoot with a vertical offset of -300.
     */
    private void showMyDialog() {
        mCommonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.pop_me, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                TextView tv = (TextView) view.findViewById(R.id.tv);
                TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                tv.setText("可提现余额：￥" + mCanWithdrawBalance + "元");
                tv1.setText("待审核余额：￥" + mAuditBalance + "元");
            }

            @Override
            protected void initEvent() {


            }
        };

        mCommonPopupWindow.getPopupWindow();


        final CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(-1);
        layoutGravity.setHoriGravity(1);
        layoutGravity.setVertGravity(32);
        mCommonPopupWindow.showBashOfAnchor(mRoot, layoutGravity, 0, -300);
    }
}
