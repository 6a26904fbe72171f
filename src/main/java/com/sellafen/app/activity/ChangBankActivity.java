/*
 * Lets a user who has passed real-name verification bind an Alipay account across the two pages of
 * a ViewPager: page 0 takes the account and page 1 takes an SMS code. The send-code button asks
 * the presenter for an image captcha, and setVali shows it in a dialog. The dialog's answer
 * requests the SMS, which is handled by setPhoneCode. The bind button then verifies the SMS, and
 * its token goes to settle, ending in setSettle. mCaptchaId holds the SMS id, mCaptchaId1 the
 * image captcha id, and mIsInside decides whether a new captcha refreshes the open dialog or
 * builds a new one.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.BankInfoBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.dagger.contact.ChangBankContact;
import com.sellafen.app.dagger.presenter.ChangBankPresenter;
import com.sellafen.app.utils.BitmapUtils;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CountDownButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangBankActivity extends BaseMvpActivity<ChangBankPresenter> implements ChangBankContact.IView {

    private ViewPager mVp;
    private TextView mTv_mobile;
    private ImageView mIv_tu;
    private AlertDialog mAlertDialog;
    private EditText mEd_code;
    /**
     * Id of the sent SMS code, set by setPhoneCode or setBindCard and passed to valiSmsCode; it
     * stays null until one of those callbacks runs.
     */
    private String mCaptchaId;
    private CountDownButton mCountDownButton;
    /**
     * Id of the current image captcha, replaced by every setVali and sent with the typed answer
     * when the SMS is requested.
     */
    private String mCaptchaId1;
    private EditText mEd;
    private TextView mTv_name;
    private TextView mTv_num;
    private TextView mTv;
    /**
     * Value of the "type" extra; only "list" makes setAddBank post a "list" event, and any other
     * value, including a missing extra, posts "tixian".
     */
    private String mType;
    /**
     * Real-name flag from preferences, false when absent; it gates the next button and decides
     * whether the stored name is filled in.
     */
    private Boolean mIsReal;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getIntent().getStringExtra("type");
        mIsReal = (Boolean) SPUtils.get(this, "isReal", false);
        if (!mIsReal) {
            showTipMsg("请先去实名认证");
        }
        // Registration is what lets onPostEventBus receive SizeMessage events such as "bank" while
        // this screen is alive.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("绑定支付宝");
        setOnClick(new int[]{R.id.toolbar_back});
        mVp = (ViewPager) findViewById(R.id.viewPager);
        // Page 0: account entry and the stored name; its next button goes through onClick.
        View view = View.inflate(this, R.layout.activity_settle, null);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        mEd = (EditText) view.findViewById(R.id.ed);
        mTv_name = (TextView) view.findViewById(R.id.tv_name);
        if (mIsReal) {
            mTv_name.setText((String) SPUtils.get(this,"name",""));
        }
        // Page 1: shows the stored phone number and takes the SMS code; both its buttons also go
        // through onClick.
        View view1 = View.inflate(this, R.layout.activity_chang_bank1, null);
        mTv_mobile = (TextView) view1.findViewById(R.id.tv_mobile);
        mTv_mobile.setText((String) SPUtils.get(this,"phone",""));
        mEd_code = (EditText) view1.findViewById(R.id.ed_code);

        mCountDownButton = (CountDownButton) view1.findViewById(R.id.count);
        mCountDownButton.setOnClickListener(this);
        view1.findViewById(R.id.tv_bind).setOnClickListener(this);

        // Both pages are built once and kept here, and the adapter only adds and removes these
        // same instances, so text typed on a page survives switching away and back.
        final ArrayList<View> views = new ArrayList<>();

        views.add(view);
        views.add(view1);

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key object, so a view matches an item only by identity.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Removes the exact view the pager discards; instantiateItem adds the same
                // instance back when it is needed again.
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int pos) {
                return "";
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the page and returns the view itself as the item key, which
                // isViewFromObject depends on.
                container.addView(views.get(position));

                View mView = views.get(position);
                return mView;
            }
        };
        mVp.setAdapter(adapter);
    }

    //不能输入中文等多字节字符
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String editable = s.toString();
            if (editable.getBytes().length != s.length()) {
                //删除最后输入的字符
                s.delete(editable.length() - 1, editable.length());
            }
        }
    };
    private String mTrim2;
    /**
     * Set by tapping the captcha image or by a "bank" event so that the next setVali only swaps
     * the image; the dialog's dismiss listener clears it.
     */
    private boolean mIsInside;
    /**
     * Bank name and card number (banh_num) kept by setBankInfo and written out by setAddBank.
     */
    private String mBankName;
    private String mSettle="";
    private String banh_num;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                //返回
                if (mVp.getCurrentItem() == 0) {
                    finish();
                } else if (mVp.getCurrentItem() == 2) {
                    finish();
                } else {
                    mVp.setCurrentItem(0, false);
                }
                break;
            case R.id.tv_next:
                // Verification is checked before the account, so an unverified user never reaches
                // the code page.
                if (!mIsReal) {
                    showTipMsg("请先去实名认证");
                    return;
                }
                //判断支付宝账号是否为空
                mTrim = mEd.getText().toString().trim();

                // mTrim is taken only when next is pressed, and settle and setSettle later read
                // it, so edits made on page 0 after moving on count only if next is pressed again.
                if (TextUtils.isEmpty(mTrim)) {
                    showTipMsg("请输入支付宝账号");
                    return;
                } else {
                    mVp.setCurrentItem(1, false);

                }

                break;
            case R.id.count:
                // Saves "bank" under the "tu" preference, then requests an image captcha whose
                // reply arrives in setVali.
                SPUtils.put(this, "tu", "bank");
                basePresenter.vali();
                break;

            case R.id.tv_bind:
                // The typed code is checked against mCaptchaId; a blank field only shows a tip,
                // and success continues in setValiSmsCode.
                mTrim2 = mEd_code.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim2)) {
                    showTipMsg("请输入验证码");
                } else {
                    //进行验证短信的网络请求
                    basePresenter.valiSmsCode(mCaptchaId, mTrim2);
                }

                break;
            default:
                break;

        }

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.bank;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private String mTrim;

    /**
     * Moves to the code page and keeps the card number and bank name for setAddBank.
     */
    @Override
    public void setBankInfo(BankInfoBean bean) {
        mVp.setCurrentItem(1, false);
        //保存银行卡卡号

        banh_num = bean.getBankCardNo();
        mBankName = bean.getBankName();
    }

    /**
     * Runs after the SMS request succeeds: it shows the server message, keeps the id for
     * verification, closes the captcha dialog and starts the countdown.
     */
    @Override
    public void setPhoneCode(SendCodeBean bean) {
        showTipMsg(bean.getMsg());
        //保存短信验证码的captchaId
        mCaptchaId = bean.getCaptchaId();
        //判断图形验证码的dialog是不是正在显示状态，如果是进行隐藏
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        //发送成功开始倒计时
        mCountDownButton.start();

    }

    /**
     * The verification token and the account from page 0 go to settle, whose reply arrives in
     * setSettle.
     */
    @Override
    public void setValiSmsCode(ValiSmsBean bean) {
        //验证码验证成功，进行网络请求
        basePresenter.settle(bean.getToken(), mTrim);

    }

    /**
     * Shows the result, tells listeners which screen to refresh according to mType, then closes
     * this screen.
     */
    @Override
    public void setAddBank(NoDataBean bean) {
        showTipMsg(bean.getMsg());
        if ("list".equals(mType)) {
            EventBus.getDefault().post(new SizeMessage("list"));
        } else {
            EventBus.getDefault().post(new SizeMessage("tixian"));
        }

        // mTv and mTv_num are never assigned in this class, so they are only updated if something
        // else sets them.
        if (mTv != null) {
            mTv.setText(mBankName);
        }
        if (mTv_num != null) {
            mTv_num.setText(banh_num);
        }

        finish();
    }

    /**
     * The first captcha builds the dialog; later ones requested while mIsInside is true only
     * decode the Base64 image into the existing mIv_tu.
     */
    @Override
    public void setVali(ValiBean bean) {
        //发送成功，保存captchaId
        mCaptchaId1 = bean.getCaptchaId();
        if (mIsInside) {
            mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
        } else {
            //先进行弹出dialog，展示Bitmap
            mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            // Shown before configuring because the AlertDialog installs its own layout on first
            // show, and that would replace content set earlier.
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            //允许Window获取焦点并弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 85% of the display width, e.g. 1080 px gives 918 px, centered.
            attributes.width = (int) (defaultDisplay.getWidth() * 0.85);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan, null));
            mIv_tu = (ImageView) window.findViewById(R.id.iv_tu);
            mIv_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Marks the dialog as open before asking again, so the reply refreshes this
                    // image instead of stacking a second dialog.
                    mIsInside = true;
                    basePresenter.vali();
                }
            });
            mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
            final EditText ed_tu = (EditText) window.findViewById(R.id.ed_tu);
            window.findViewById(R.id.tv_next_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank answer only shows a tip; otherwise the answer and mCaptchaId1
                    // request the SMS, answered in setPhoneCode.
                    String s = ed_tu.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        showTipMsg("请输入图形验证码");
                    } else {

                        //请求验证码
                        basePresenter.sendPhoneCode("BindZFB", mCaptchaId1, s);
                    }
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
                    // Clearing the flag here means the next captcha request builds a fresh dialog.
                    mIsInside = false;
                }
            });
        }
    }

    /**
     * Same outcome as setPhoneCode, except the countdown starts before the id is stored.
     */
    @Override
    public void setBindCard(SendCodeBean bean) {
        showTipMsg(bean.getMsg());
        //开始倒计时
        mCountDownButton.start();
        mCaptchaId = bean.getCaptchaId();
        //图形验证码关闭
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

    }

    @Override
    public void setSettle(NoDataBean bean) {

        showTipMsg(bean.getMsg());
        // Saves the bound account under "ZFB" in preferences before posting the refresh and
        // closing.
        SPUtils.put(this,"ZFB",mTrim);
        //更新提现界面
        EventBus.getDefault().post(new SizeMessage("tixian"));
        finish();
    }

    /**
     * Runs on the main thread; a "bank" event sets mIsInside and requests a new captcha, so
     * setVali updates the image rather than building another dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        if ("bank".equals(message.getMessage())) {
            mIsInside = true;
            basePresenter.vali();
        }
    }

}
