/*
 * Runs a login screen whose pager holds three pages: page 0 is password login with an optional
 * image captcha, page 1 is phone plus SMS code for password recovery, and page 2 takes a new
 * password. Click handlers check the input and call the presenter, which answers through the
 * LoginContact.IView callbacks; those callbacks store server ids and move between pages. The ids
 * must arrive in order: the image captcha id from setVali goes into login and into the SMS
 * request, the SMS captcha id from setPhoneCode goes into valiSmsCode, and the token from
 * setValiSmsCode goes into resetPwd. SizeMessage events "log" and "pwd" also trigger captcha
 * refreshes.
 */
package com.sellafen.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.Basebean;
import com.sellafen.app.bean.LoginBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.LoginContact;
import com.sellafen.app.dagger.module.HttpModule;
import com.sellafen.app.dagger.presenter.LoginPresenter;
import com.sellafen.app.utils.BitmapUtils;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CountDownButton;
import com.sellafen.app.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContact.IView {
    private ImageView mIv_tu;
    /**
     * Set by setPhoneCode and sent with the typed SMS code in the tv_next branch; it is null until
     * an SMS has been sent.
     */
    private String mCaptchaId;
    private CountDownButton mCountDownButton;
    private EditText mEd_name1;
    private EditText mEd_code;
    private ImageView mIv_vali;
    private View mLl_yan;
    private EditText mEd_psd;
    private EditText mEd_tu;
    private CheckBox mCb;
    private EditText mEd_name;
    /**
     * Token from setValiSmsCode that authorises resetPwd; it is null until the SMS code has been
     * verified.
     */
    private String flowId;
    private EditText mEd_pwd_repeat;
    private EditText mEd_pwd;
    private AlertDialog mAlertDialog;
    private String mName1;
    /**
     * When true, setVali only swaps the image in the open captcha dialog instead of building a new
     * dialog; the dialog's dismiss listener sets it back to false.
     */
    private boolean isInside;
    private static final String TAG = "login";
    /**
     * Image captcha id from the latest setVali, shared by the login request and the dialog's
     * sendPhoneCode; it stays "" until a captcha arrives.
     */
    private String id="";
    /**
     * Captcha text typed on page 0, read just before each login request.
     */
    private String text="";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        // Paired with the unregister in onDestroy; onPostEventBus receives nothing unless this
        // runs first.
        EventBus.getDefault().register(this);
        mVp = findViewById(R.id.viewPager);
        getLayoutInflater();
        LayoutInflater from = LayoutInflater.from(this);
        // Pages are inflated without a parent because the adapter attaches them itself in
        // instantiateItem.
        View inflate = from.inflate(R.layout.login, null);
        View inflate1 = from.inflate(R.layout.login1, null);
        View inflate2 = from.inflate(R.layout.login2, null);
        View viewById = inflate.findViewById(R.id.iv_back);
        View viewById1 = inflate1.findViewById(R.id.iv_back1);
        View viewById2 = inflate2.findViewById(R.id.iv_back2);
        viewById.setOnClickListener(this);
        viewById1.setOnClickListener(this);
        viewById2.setOnClickListener(this);
        View TextView2 = inflate.findViewById(R.id.TextView2);
        View tv_44 = inflate.findViewById(R.id.tv_4);
        mCb = inflate.findViewById(R.id.cb);
        TextView2.setOnClickListener(this);
        tv_44.setOnClickListener(this);
        View tv_login = inflate.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        mLl_yan = inflate.findViewById(R.id.ll_yan);
        mIv_vali = inflate.findViewById(R.id.iv_tu);
        mIv_vali.setOnClickListener(this);
        mEd_name = inflate.findViewById(R.id.ed_name);
        mEd_psd = inflate.findViewById(R.id.ed_psd);
        mEd_tu = inflate.findViewById(R.id.ed_tu);
        View tv2 = inflate.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        View tv_next = inflate1.findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        mCountDownButton = inflate1.findViewById(R.id.tv_getCode);
        mCountDownButton.setOnClickListener(this);
        mEd_name1 = inflate1.findViewById(R.id.ed_name);
        mEd_code = inflate1.findViewById(R.id.ed_code);
        setOnClick(new int[]{R.id.tv2});

        ImageView iv = inflate.findViewById(R.id.iv);
        iv.setOnClickListener(this);
        mEd_pwd = inflate2.findViewById(R.id.ed_pwd);
        mEd_pwd_repeat = inflate2.findViewById(R.id.ed_pwd_repeat);
        View tv_setPwd = inflate2.findViewById(R.id.tv_setPwd);
        tv_setPwd.setOnClickListener(this);
        // List order fixes the page indexes 0, 1 and 2 used by setCurrentItem here and by the
        // getCurrentItem checks in setVali.
        final List<View> views = new ArrayList<>();
        views.add(inflate);
        views.add(inflate1);
        views.add(inflate2);
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are kept in the list and reused, so removing a view only detaches it and
                // its field references stay valid.
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // The default PagerAdapter result, POSITION_UNCHANGED, keeps pages in place, which
                // fits this fixed list.
                return super.getItemPosition(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(views.get(position));
                // The view itself serves as the page key, so isViewFromObject can compare by
                // identity.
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
        mVp.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The name must be non-empty and exactly 11 characters long, so a 10-digit entry is
            // rejected; the password must be non-empty and the agreement box checked.
            case R.id.tv_login:
                hideInput();
                String name = mEd_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showTipMsg("请输入用户名");
                    return;
                } else if (name.length()!=11){
                    showTipMsg("手机号格式不正确");
                    return;
                }
                String psd = mEd_psd.getText().toString().trim();
                if (TextUtils.isEmpty(psd)) {
                    showTipMsg("请输入密码");
                    return;
                }
                if (!mCb.isChecked()) {
                    showTipMsg("请阅读并同意用户协议和隐私政策");
                    return;
                }
                // Writes "log" under the preference key "tu" before the request; the tv_getCode
                // and iv_tu branches write to the same key.
                SPUtils.put(this, "tu", "log");
                text = mEd_tu.getText().toString().trim();
                // id and text are still empty if no captcha has been shown yet.
                basePresenter.loadData(name, psd,id,text);
                break;
            case R.id.TextView2:
                basePresenter.agreement();
                break;
            case R.id.tv_4:
                basePresenter.ying();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back1:
                mVp.setCurrentItem(0, true);
                break;
            case R.id.iv_back2:
                mVp.setCurrentItem(1, true);
                break;
            case R.id.tv2:
                // Jumps to the recovery page without animation.
                mVp.setCurrentItem(1, false);
                break;
            // Only checks that the name is non-empty, not its length. The captcha that comes back
            // while page 1 is showing opens the dialog in setVali.
            case R.id.tv_getCode:
                mName1 = mEd_name1.getText().toString().trim();
                if (TextUtils.isEmpty(mName1)) {
                    showTipMsg("请输入用户名");
                    return;
                }
                SPUtils.put(this, "tu", "pwd");
                basePresenter.vali();
                break;
            case R.id.iv_tu:
                SPUtils.put(this, "tu", "log");
                basePresenter.vali();
                break;
            case R.id.tv_next:
                hideInput();
                // The same 11-character check as login is applied to the recovery phone field.
                String name2 = mEd_name1.getText().toString().trim();
                if (TextUtils.isEmpty(name2)) {
                    showTipMsg("请输入用户名");
                    return;
                } else if (name2.length()!=11){
                    showTipMsg("手机号格式不正确");
                    return;
                }
                String code = mEd_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showTipMsg("请输入短信验证码");
                    return;
                }
                // mCaptchaId comes from setPhoneCode; if no SMS has been sent it is still null.
                basePresenter.valiSmsCode(mCaptchaId, code);

                break;
            // The two entries are not compared here; both are sent with flowId, and the presenter
            // gets them as typed.
            case R.id.tv_setPwd:
                String pwd = mEd_pwd.getText().toString().trim();
                String pwdRepeat = this.mEd_pwd_repeat.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showTipMsg("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(pwdRepeat)) {
                    showTipMsg("请确认新密码");
                    return;
                }
                basePresenter.resetPwd(pwd, pwdRepeat, flowId);
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running before the activity goes away.
        if (!mCountDownButton.isFinish()) {
            mCountDownButton.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because the handler changes views through setVali. "pwd" sets
     * isInside so that the reply refreshes the open dialog instead of creating another one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        if ("log".equals(message.getMessage())) {
            Log.d(TAG, "log :" + message.getMessage());
            basePresenter.vali();
        } else if ("pwd".equals(message.getMessage())) {
            isInside = true;
            basePresenter.vali();
        }
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // The token is given to HttpModule and also saved in preferences under "token".
        HttpModule.setToken(bean.getToken());
        SPUtils.put(this, "token", bean.getToken());
        EventBus.getDefault().post(new SizeMessage("login"));
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from MainActivity
        // cannot return to this screen.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void setVali(ValiBean valiBean) {
        id = valiBean.getCaptchaId();
        if (mVp.getCurrentItem() == 0) {
            mIv_vali.setImageBitmap(BitmapUtils.base64ToBitmap(valiBean.getBase64()));
            mLl_yan.setVisibility(View.VISIBLE);
        } else if (mVp.getCurrentItem() == 1) {
            if (isInside) {
                mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(valiBean.getBase64()));
            } else {
                mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
                mAlertDialog.show();
                Window window = mAlertDialog.getWindow();
                // Clearing these flags lets the dialog's custom EditText take focus and open the
                // soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dialog width is 85% of the display width, so a 1080-pixel screen gives 918.
                attributes.width = (int) (defaultDisplay.getWidth() * 0.85);
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                // The content view is set after show(), once the dialog window exists, and views
                // are then looked up in that window.
                window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan, null));
                mIv_tu = window.findViewById(R.id.iv_tu);
                mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(valiBean.getBase64()));
                EditText ed_tu = window.findViewById(R.id.ed_tu);
                mIv_tu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isInside = true;
                        basePresenter.vali();
                    }
                });
                window.findViewById(R.id.tv_next_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String username = mEd_name1.getText().toString().trim();
                        String code = ed_tu.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            showTipMsg("请输入图片验证码");
                            return;
                        }
                        // Requests a "FindPassword" SMS with the phone from page 1 and the id of
                        // the captcha shown in the dialog.
                        basePresenter.sendPhoneCode(username, "FindPassword", id, code);
                    }
                });
                window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Resetting the flag means the next captcha on page 1 builds a fresh
                        // dialog.
                        isInside = false;
                    }
                });
            }
        }
    }

    @Override
    public void setPhoneCode(SendCodeBean sendCodeBean) {
        // Closes the captcha dialog once the SMS request succeeds.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        showTipMsg("短信验证码已发送");
        // Stores the id that valiSmsCode needs, then starts the resend countdown.
        this.mCaptchaId = sendCodeBean.getCaptchaId();
        mCountDownButton.start();
    }

    @Override
    public void setValiSmsCode(ValiSmsBean valiSmsBean) {
        // The verification token becomes flowId for resetPwd, and the pager moves to the
        // new-password page.
        flowId = valiSmsBean.getToken();
        mVp.setCurrentItem(2);
    }

    @Override
    public void setResetPwd(Basebean basebean) {
        showTipMsg(basebean.getMsg());
        // Shows the server message and returns to the login page.
        mVp.setCurrentItem(0);
    }

    /**
     * Assigned in initView; every page switch and page check goes through it.
     */
    private CustomViewPager mVp;

    @Override
    public void setYing(XuZhiBean xuzhi) {
        Intent intent = new Intent(this, WebActivity.class);
        // XuZhiBean must be Serializable or Parcelable for this putExtra overload; WebActivity
        // reads it under "data".
        intent.putExtra("data", xuzhi);
        startActivity(intent);
    }

    @Override
    public void setAgreement(XuZhiBean xuzhi) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", xuzhi);
        startActivity(intent);
    }

    @Override
    public void loginFailed(String message) {
        Log.d(TAG, "loginFailed :" + message);
        // A visible captcha row means a captcha has already been shown, so a failed attempt
        // fetches a new one instead of keeping the old image.
        if (mLl_yan.getVisibility() == View.VISIBLE){
            basePresenter.vali();
        }
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
