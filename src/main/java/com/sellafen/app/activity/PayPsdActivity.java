/*
 * Runs a three-page pay-password flow in a ViewPager. Page 0 takes the current password, page 1 a
 * new one and page 2 its confirmation. Each page's PassWordLayout reports the finished digits
 * through onFinished into pre, first or again. Pages 0 and 2 then ask the presenter for an RSA
 * public key, and setRsa picks its action from the current page index: page 0 verifies the old
 * password, page 2 submits the new pair. A successful check moves to page 1. A successful reset
 * stores a "pwd" flag and closes. The forgot-password screen returns flow data through
 * onActivityResult, which sets isForget and so changes the type sent.
 */
package com.sellafen.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.dagger.contact.PayPsdContact;
import com.sellafen.app.dagger.presenter.PayPsdPresenter;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CustomViewPager;
import com.sellafen.app.widget.PassWordLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPsdActivity extends BaseMvpActivity<PayPsdPresenter> implements PayPsdContact.IView {

    private CustomViewPager mVp;
    private PassWordLayout mPassWordLayout1;
    private PassWordLayout mPassWordLayout;
    /**
     * Base64 text of the RSA-encrypted old password from page 0; copied into oldPwd once the
     * server check succeeds.
     */
    private String mS;
    /**
     * Read from the "isHavePwd" extra, defaulting to true; when false the old-password page is
     * skipped and type 0 is sent.
     */
    private boolean mIsHavePwd;
    private PassWordLayout mPassWordLayout_1;
    private String flowId,name,id;
    private boolean isForget = false;
    @Override
    protected void initView() {
        super.initView();
        ((TextView)findViewById(R.id.toolbar_title)).setText("支付密码设置");
        // Needed so onPostEventBus receives SizeMessage events.
        EventBus.getDefault().register(this);
        mIsHavePwd = getIntent().getBooleanExtra("isHavePwd",true);
        mVp = (CustomViewPager) findViewById(R.id.vp);

        // Inflated once and kept for the activity's life; the order they are added to views below
        // fixes the page indices: paypsd_1 is page 0, paypsd is page 1, paypsd1 is page 2.
        View view = View.inflate(this,R.layout.paypsd_1,null);
        View view1 = View.inflate(this,R.layout.paypsd,null);
        View view2 = View.inflate(this,R.layout.paypsd1,null);
        mPassWordLayout = view1.findViewById(R.id.passLayout);
        mPassWordLayout1 = view2.findViewById(R.id.passLayout);
        mPassWordLayout_1 = view.findViewById(R.id.passLayout);
        EditText ed= (EditText) view.findViewById(R.id.ed);
        mPassWordLayout_1.onCreateInputConnection(new EditorInfo());
        // Posted with a 200 ms delay instead of called directly, so the keyboard request runs
        // after the current pass; pages 1 and 2 get the same delay in onPageSelected.
        mPassWordLayout_1.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPassWordLayout_1.showKey();
            }
        },200);

        view.findViewById(R.id.tv_forget).setOnClickListener(this);
        mPassWordLayout_1.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {
                Log.e("密码改变","***");
            }

            @Override
            public void onNull() {
                Log.e("密码改变","null");
            }

            @Override
            public void onFinished(String s) {
                Log.e("密码改变","结束");
                pre = s;
                // Without an existing password this page is never shown, so completing it only
                // records pre.
                if (mIsHavePwd) {
                    basePresenter.getRsa();
                }

            }
        });
        mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {
                Log.e("密码改变","***");
            }

            @Override
            public void onNull() {
                Log.e("密码改变","null");
            }

            @Override
            public void onFinished(String s) {
                Log.e("密码改变","结束");
                first = s;
                // Hides the keyboard before switching; page 2's own keyboard is then requested by
                // onPageSelected.
                hideInput();
                mVp.setCurrentItem(2, true);
            }
        });
        mPassWordLayout1.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {
                Log.e("密码改变","***");
            }

            @Override
            public void onNull() {
                Log.e("密码改变","null");
            }

            @Override
            public void onFinished(String s) {
                Log.e("密码改变","结束");
                again = s;
                // first was set by page 1 before page 2 can be reached. On a mismatch both inputs
                // are cleared and the user goes back to page 1 to start the new password over.
                if (first.equals(again)) {
                    basePresenter.getRsa();
                }else {
                    showTipMsg("两次密码输入不一致");
                    mPassWordLayout1.removeAllPwd();
                    mPassWordLayout.removeAllPwd();
                    mVp.setCurrentItem(1, true);
                }
            }
        });
        final ArrayList<View> views = new ArrayList<>();
        views.add(view);
        views.add(view1);
        views.add(view2);
        // Serves the three pre-inflated views by position: instantiateItem adds the stored view
        // and returns it as the key, isViewFromObject compares by identity, and destroyItem
        // detaches the same view so it can be added again later.
        final PagerAdapter adapter = new PagerAdapter() {


            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return super.getItemPosition(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        mVp.setAdapter(adapter);
        /**
         * Viewpager滑动监听
         */
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("onPageSelected", "onPageSelected: " + position);
                if (position == 1) {
                    mPassWordLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPassWordLayout.showKey();
                        }
                    },200);

                } else if (position == 2) {
                    mPassWordLayout1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPassWordLayout1.showKey();
                        }
                    },200);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to page 1 without animation; setRsa will then send type 0 and oldPwd stays null.
        if (!mIsHavePwd) {
            mVp.setCurrentItem(1);
        }
        setOnClick(R.id.toolbar_back);
    }
    protected void showKey(final View inputView) {
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_forget:
                startActivityForResult(new Intent(this,ForgetPayPsdActivity.class),1);
                break;
            default:
                break;
        }
    }
    /**
     * pre, first and again hold the plain digits from pages 0, 1 and 2; oldPwd holds the encrypted
     * old password only after checkPayPwd succeeds.
     */
    private String pre,first,again,oldPwd;
    private int type;
    @Override
    protected void initData() {
        super.initData();

    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setRsa(RsaBean bean) {
        // Called when the RSA key arrives; which request it serves depends only on the page
        // showing. For a user changing a known password: page 0 leads to checkPayPwd, then
        // setCheckPayPwd moves to page 1, then page 2 leads here again and resetPayPwd is sent
        // with type 1. On page 1 nothing happens.
        if (mVp.getCurrentItem() == 0 ) {
            try {
                // getBytes uses the platform default charset; NO_WRAP keeps the Base64 output on
                // one line with no trailing newline.
                mS = Base64.encodeToString(RSAUtils.encryptDataPublic(pre.getBytes(),RSAUtils.loadPublicKey(bean.getPublicKey())),Base64.NO_WRAP);
                basePresenter.checkPayPwd(mS);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (mVp.getCurrentItem() ==2) {
            try {

                // Both new-password copies are encrypted separately with the same key and sent so
                // the server receives the pair.
                String one = Base64.encodeToString(RSAUtils.encryptDataPublic(first.getBytes(),RSAUtils.loadPublicKey(bean.getPublicKey())),Base64.NO_WRAP);
                String two = Base64.encodeToString(RSAUtils.encryptDataPublic(again.getBytes(),RSAUtils.loadPublicKey(bean.getPublicKey())),Base64.NO_WRAP);
                // type is 0 with no prior password, 2 after the forgot flow, otherwise 1. It is
                // recomputed here, so the value set in onActivityResult is not what decides it.
                if (mIsHavePwd) {
                    if (isForget) {
                        type = 2;
                    }else {
                        type = 1;
                    }
                }else {
                    type = 0;
                }
                // flowId, name and id are only filled by the forgot flow's result and are null
                // otherwise.
                basePresenter.resetPayPwd(one,two,type,oldPwd,flowId,name,id);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void setResetPayPwd(NoDataBean bean) {
        showTipMsg(bean.getMsg());
        // Records under the "pwd" key that a pay password now exists.
        com.sellafen.app.utils.SPUtils.put(this,"pwd",true);
        finish();
    }

    @Override
    public void setCheckPayPwd(NoDataBean bean) {
        // Keeps the encrypted form, not the plain digits, for the later reset request.
        oldPwd = mS;
        hideInput();
        mVp.setCurrentItem(1, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the tv_forget launch. Only result code 3 is acted on: the
        // returned extras are stored and the old-password check is bypassed by moving to page 1.
        if (requestCode == 1) {
            if (resultCode == 3) {
                flowId = data.getStringExtra("result");
                name = data.getStringExtra("name");
                id = data.getStringExtra("id");
                mVp.setCurrentItem(1, true);
                type = 2;
                isForget = true;
                System.out.println(type);
            }
        }
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_psd;
    }
    public void showInput(EditText et){

        et.setFocusable(true);

        et.setFocusableInTouchMode(true);

        et.requestFocus();

        et.requestFocus();



    }

    /**

     * 隐藏键盘

     */

    protected void hideInput(){

        InputMethodManager imm = (InputMethodManager)

                getSystemService(Context.INPUT_METHOD_SERVICE);

        // peekDecorView returns null if the window's decor view has not been created yet, hence
        // the guard.
        View v = getWindow().peekDecorView();

        if(null != v){

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }

    }
    /**
     * ThreadMode.POSTING runs this on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        // Only the message text "20008" is handled; it clears the digits typed on page 0.
        if ("20008".equals(message.getMessage())) {
            Log.d("tag", "onPostEventBus: "+message.getMessage());
            if (mPassWordLayout_1 != null) {
                mPassWordLayout_1.removeAllPwd();
            }
        }
    }
}
