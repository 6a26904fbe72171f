/*
 * Runs a two-page flow for recovering the pay password. Page one takes a name and ID number; the
 * presenter fetches an RSA public key, setRsa encrypts the ID number with it, and a successful
 * checkId moves the pager to page two. Page two shows the stored phone, and its countdown button
 * fetches an image captcha. The captcha appears in a dialog whose entry sends the SMS, and the SMS
 * code is then checked against the captcha id that the send returned. On success the screen
 * returns result code 3 with the token, the name and the encrypted ID number.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.dagger.contact.ForgetPayPsdContact;
import com.sellafen.app.dagger.presenter.ForgetPayPsdPresenter;
import com.sellafen.app.utils.BitmapUtils;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CountDownButton;
import com.sellafen.app.widget.CustomViewPager;

import java.util.ArrayList;

public class ForgetPayPsdActivity extends BaseMvpActivity<ForgetPayPsdPresenter> implements ForgetPayPsdContact.IView {

    private CustomViewPager mVp;
    private EditText mEd;
    private EditText mEd1;
    private EditText mEdCode;
    private String mName;
    private String mIdCard;
    /**
     * Base64 text of the RSA-encrypted ID number, set in setRsa; it is sent to checkId and
     * returned under the "id" extra.
     */
    private String mEncryptedPsd;
    /**
     * Id of the SMS code, set only by setPhoneCode; it stays null until an SMS has been sent.
     */
    private String mCaptchaId;
    private CountDownButton mCountDownButton;
    private AlertDialog mAlertDialog;
    private ImageView mIv_tu;
    /**
     * Id of the image captcha now shown; each setVali replaces it, so sendPhoneCode always uses
     * the latest picture's id.
     */
    private String mImageCaptchaId;
    /**
     * True while a refresh started by tapping the captcha image is pending, so setVali updates the
     * open dialog instead of building another; the dialog's dismiss listener sets it back to
     * false.
     */
    private boolean mIsInside = false;

    @Override
    protected void initView() {
        super.initView();
        // Phone number kept by SPUtils under the key "phone", read with an empty-string default;
        // it only prefills page two.
        String  phone = (String) SPUtils.get(this, "phone", "");
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("密码找回");
        mVp = findViewById(R.id.vp);
        View  forget_pay_pwd = View.inflate(this,R.layout.forget_pay_pwd,null);
        View  forget_pay_pwd1 = View.inflate(this,R.layout.forget_pay_pwd1,null);
        mEd = forget_pay_pwd.findViewById(R.id.ed);
        mEd1 = forget_pay_pwd.findViewById(R.id.ed1);
        forget_pay_pwd.findViewById(R.id.tv_next).setOnClickListener(this);
        // Both page layouts use the id ed1, so each lookup is made on its own inflated page, not
        // on the activity.
        mEdCode = forget_pay_pwd1.findViewById(R.id.ed1);
        EditText  et = forget_pay_pwd1.findViewById(R.id.ed);
        forget_pay_pwd1.findViewById(R.id.tv_next2).setOnClickListener(this);
        et.setText(phone);
        mCountDownButton = forget_pay_pwd1.findViewById(R.id.count);
        mCountDownButton.setOnClickListener(this);
        ArrayList<View>  alList = new ArrayList<>();
        alList.add(forget_pay_pwd);
        alList.add(forget_pay_pwd1);
        // Serves the two pages built above. instantiateItem adds the stored view and returns it as
        // the page key, isViewFromObject compares by identity, and destroyItem removes that same
        // view. Because the same view objects are reused, typed text survives when a page is
        // detached.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return alList.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(alList.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // The inherited result keeps pages in place, which fits because the page list
                // never changes.
                return super.getItemPosition(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(alList.get(position));
                return alList.get(position);
            }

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
        setOnClick(R.id.toolbar_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_next:
                // Name and ID number are kept in fields because the RSA key arrives later: setRsa
                // encrypts mIdCard, and setValiSmsCode returns mName.
                mName = mEd.getText().toString().trim();
                mIdCard = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    showTipMsg("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard)) {
                    showTipMsg("请输入身份证号");
                    return;
                }
                // Nothing personal is sent yet; the ID number is encrypted only when the key comes
                // back in setRsa.
                basePresenter.getRsa();
                break;
            case R.id.tv_next2:
                String code = mEdCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showTipMsg("请输入验证码");
                    return;
                }
                // mCaptchaId is still null here if no SMS has been sent through the captcha
                // dialog.
                basePresenter.valiSmsCode(mCaptchaId, code);
                break;
            case R.id.count:
                // Fetches an image captcha rather than an SMS; the SMS is sent from the dialog
                // built in setVali.
                basePresenter.vali();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_pay_psd;
    }

    @Override
    public void setData(String data) {

    }

    @Override
    public void setPhoneCode(SendCodeBean sendCodeBean) {
        // Closes the captcha dialog once the SMS has been sent; the null check covers the case
        // where no dialog was ever built.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
        mCountDownButton.start();
        // Kept for the valiSmsCode call that tv_next2 makes later.
        mCaptchaId = sendCodeBean.getCaptchaId();
    }

    @Override
    public void setValiSmsCode(ValiSmsBean valiSmsBean) {
        String  token = valiSmsBean.getToken();
        Intent  intent = new Intent();
        intent.putExtra("result", token);
        intent.putExtra("name", mName);
        intent.putExtra("id", mEncryptedPsd);
        // The starting screen receives result code 3 with the extras "result" (the token), "name"
        // and "id" (the encrypted ID number).
        setResult(3, intent);
        finish();
    }

    @Override
    public void setCheckId(NoDataBean noDataBean) {
        mVp.setCurrentItem(1, true);
    }

    @Override
    public void setRsa(RsaBean rsaBean) throws Exception {
        // getBytes uses the platform default charset, and NO_WRAP keeps the Base64 output on one
        // line. Any failure to parse the key or encrypt is thrown to the caller, and then checkId
        // is not called.
        mEncryptedPsd = Base64.encodeToString(RSAUtils.encryptDataPublic(mIdCard.getBytes(), RSAUtils.loadPublicKey(rsaBean.getPublicKey())), Base64.NO_WRAP);
        basePresenter.checkId(mEncryptedPsd, mName);
    }

    @Override
    public void setVali(ValiBean valiBean) {
        mImageCaptchaId = valiBean.getCaptchaId();
        // A tap on the image sets mIsInside, so the reply only swaps the picture; if the dialog
        // was closed in the meantime, only the new id is kept.
        if (mIsInside) {
            if (mAlertDialog.isShowing()) {
                mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(valiBean.getBase64()));
            }
        } else {
            // Otherwise a new dialog is built each time, for example when the countdown button is
            // tapped again after the previous dialog was dismissed.
            mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            mAlertDialog.show();
            //在.show()之后添加，
            Window window = mAlertDialog.getWindow();
            //窗体
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // With the focus flags cleared just above, this lets the dialog's captcha field bring
            // up the soft keyboard as soon as the dialog shows.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is 85% of the display width; for example, a 1080 px display gives 918 px.
            lp.width = (int) (defaultDisplay.getWidth() * 0.85);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // The content is set on the window after show(), so its views are looked up through
            // the window.
            window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan, null));
            mIv_tu = window.findViewById(R.id.iv_tu);
            mIv_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mIsInside = true;
                    basePresenter.vali();
                }
            });
            mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(valiBean.getBase64()));

            EditText  ed_tu = window.findViewById(R.id.ed_tu);
            window.findViewById(R.id.tv_next_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String  code = ed_tu.getText().toString().trim();
                    if(TextUtils.isEmpty(code)){
                        showTipMsg("请输入图片验证码");
                        return;
                    }
                    // Sends the id of the picture now shown, which a refresh may have replaced
                    // since the dialog opened.
                    basePresenter.sendPhoneCode("", "ResetPayPassword", mImageCaptchaId, code);
                }
            });

            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlertDialog.dismiss();
                }
            });
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Clears the flag so that the next setVali builds a fresh dialog.
                    mIsInside = false;
                }
            });
        }
    }
}
