/*
 * Two-page form for adding a partner account, driven by presenter requests whose callbacks start
 * the next step. Page one takes an 11-character phone number, a password twice and an SMS code
 * fetched through an image-captcha dialog (vali, setVali, sendPhoneCode, setPhoneCode). Next runs
 * checkIns then valiSmsCode, whose token moves the pager to page two. Page two collects name,
 * address, email, an organisation and an area picked in other activities; getRsa then lets setRsa
 * encrypt both passwords and call buildIns, after which the screen closes. Later callbacks read
 * fields set by earlier ones, so the steps must run in this order.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.sellafen.app.R;
import com.sellafen.app.adpter.MyPagerAdapter;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.bean.CheckInsBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.QueInsBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.dagger.contact.NewinsContact;
import com.sellafen.app.dagger.presenter.NewInsPresenter;
import com.sellafen.app.utils.BitmapUtils;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CountDownButton;
import com.sellafen.app.widget.CustomViewPager;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NewinsContact.IView: each set* method is the presenter's reply to one request made
 * from onClick or from another set* callback.
 */
public class NewInsActivity extends BaseMvpActivity<NewInsPresenter> implements NewinsContact.IView {


    /**
     * Holds the two form pages: index 0 is the activity_new_ins1 view, index 1 the
     * activity_new_ins view.
     */
    private CustomViewPager mVp;
    private EditText mEd_name;
    private EditText mEd_address;
    private EditText mEd_emil;
    private TextView mTv;
    private TextView mTv1;
    private String mTrim3;
    private String mTrim31;
    /**
     * Captcha id from the SMS-send reply; paired with mTrim3 when the SMS code is verified.
     */
    private String mCaptchaId;
    /**
     * Token from SMS verification, read by setRsa when it calls buildIns.
     */
    private String mToken;
    private String mCaptchaId1;
    /**
     * Phone number captured when the SMS code is requested; the dialog's send button sends to this
     * value, not to whatever mEd holds later.
     */
    private String mName;
    /**
     * Organisation sid from SeletctInsActivity; stays 0 until one is picked.
     */
    private int mSid;
    /**
     * Area code from CityActivity parsed to int; stays 0 if no area is picked, since the build
     * step does not require one.
     */
    private int areaId;
    private String mTrim4;
    private String mTrim5;
    private EditText mEd;
    private EditText mEd1;
    private EditText mEd2;
    private CountDownButton mCountDownButton;
    private EditText mEd3;
    /**
     * Password and its repeat, captured on Next and encrypted later in setRsa.
     */
    private String mTrim1;
    private String mTrim2;
    private AlertDialog mAlertDialog;
    private ImageView mIv_tu;
    /**
     * While false, setVali builds a new captcha dialog; while true, it only swaps the image in the
     * open one.
     */
    private boolean mIsInside=false;
    /**
     * Id of the latest captcha image, sent together with the typed image code.
     */
    private String mCaptchaId2;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.add_ins;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered for SizeMessage events until onDestroy.
        EventBus.getDefault().register(this);
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText("新增伙伴");
        setOnClick(new int[]{R.id.toolbar_back});
        mVp = findViewById(R.id.cvp);
        // Page one: phone, two passwords, SMS code, countdown button and Next.
        View inflate = View.inflate(this, R.layout.activity_new_ins1, null);
        mEd = inflate.findViewById(R.id.ed);
        mEd1 = inflate.findViewById(R.id.ed1);
        mEd2 = inflate.findViewById(R.id.ed2);
        mEd3 = inflate.findViewById(R.id.ed3);
        TextView tv_next = inflate.findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        mCountDownButton = inflate.findViewById(R.id.count);
        mCountDownButton.setOnClickListener(this);
        // Page two: organisation and area pickers, name, address, email and the build button.
        View inflate1 = View.inflate(this, R.layout.activity_new_ins, null);
        mTv = inflate1.findViewById(R.id.tv);
        mTv1 = inflate1.findViewById(R.id.tv1);
        mTv.setOnClickListener(this);
        mTv1.setOnClickListener(this);
        mEd_name = inflate1.findViewById(R.id.ed_name);
        mEd_address = inflate1.findViewById(R.id.ed_address);
        mEd_emil = inflate1.findViewById(R.id.ed_emil);
        TextView tv_build = inflate1.findViewById(R.id.tv_build);
        tv_build.setOnClickListener(this);
        // The add order fixes the pager indices: setValiSmsCode moves to index 1, which must be
        // the build form.
        List<View> views = new ArrayList<>();
        views.add(inflate);
        views.add(inflate1);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(views);
        mVp.setAdapter(myPagerAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.count:
                // Kept in a field because the captcha dialog's send button reads it later.
                mName = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    showTipMsg("请输入新增伙伴账号");
                    return;
                }
                //判断手机号的正确性
                int length = mName.length();
                // Only the length is tested: any 11-character entry passes, while a 10-character
                // one shows the tip and stops.
                if (length == 11) {
                } else {
                    showTipMsg("手机号格式不正确");
                    return;
                }
                //显示dialog输入图片验证码
                SPUtils.put(this,"tu","ins");
                // The captcha reply goes to setVali, which builds the dialog while mIsInside is
                // false.
                basePresenter.vali();
                break;
            case R.id.tv_next:
                // Next validates page one top to bottom and stops at the first empty or bad field,
                // before any request is made.
                String trim = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showTipMsg("请输入机构账号");
                    return;
                }
                int length1 = trim.length();
                if (length1 == 11) {

                } else {
                    showTipMsg("手机号格式不正确");
                    return;
                }
                mTrim1 = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim1)) {
                    showTipMsg("请输入机构账号密码");
                    return;
                }
                mTrim2 = mEd2.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim2)) {
                    showTipMsg("请再次输入机构账号密码");
                    return;
                }
                mTrim3 = mEd3.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim3)) {
                    showTipMsg("请输入验证码");
                    return;
                }
                // Compared only after all four fields are non-empty; the trimmed strings must
                // match exactly.
                if (mTrim1.equals(mTrim2)){
                }else {
                    showTipMsg("两次密码不一致");
                    return;
                }
                // Starts the chain checkIns, setCheckIns, valiSmsCode, setValiSmsCode that ends on
                // page two.
                basePresenter.checkIns(trim);
                break;
            case R.id.tv:
                // Both pickers use request code 1; onActivityResult tells them apart by result
                // code.
                Intent intent = new Intent(this, SeletctInsActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_build:
                mTrim31 = mEd_name.getText().toString().trim();
                mTrim4 = mEd_address.getText().toString().trim();
                mTrim5 = mEd_emil.getText().toString().trim();
                String trim1 = mTv.getText().toString().trim();
                String s = mTv1.getText().toString().trim();
                // Only name and organisation are required; address, email and area may be left
                // empty.
                if (TextUtils.isEmpty(mTrim31)) {
                    showTipMsg("请输入机构名称");
                    return;
                }
                if (TextUtils.isEmpty(trim1)) {
                    showTipMsg("请选择所属机构");
                    return;
                }
                // The passwords are encrypted with the public key from this reply, so the build
                // request is sent from setRsa.
                basePresenter.getRsa();
                break;
            case R.id.tv1:
                Intent intent1 = new Intent(this, CityActivity.class);
                startActivityForResult(intent1, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setCheckIns(CheckInsBean checkInsBean) {
        // Only an account that does not exist yet goes on to SMS verification; otherwise nothing
        // happens and the form stays on page one.
        if (!checkInsBean.isIsExist()) {
            basePresenter.valiSmsCode(mCaptchaId, mTrim3);
        }
    }

    @Override
    public void setValiSmsCode(ValiSmsBean valiSmsBean) {
        mToken = valiSmsBean.getToken();
        // Moves to page two with animation; mToken is set first because buildIns reads it.
        mVp.setCurrentItem(1, true);
    }

    @Override
    public void setPhoneCode(SendCodeBean sendCodeBean) {
        // After a successful send the captcha dialog closes and mIsInside resets, so a later
        // request builds a new dialog.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mIsInside=false;
        }
        showTipMsg("短信验证码已发送");
        // The countdown starts only once the send has succeeded.
        mCountDownButton.start();
        mCaptchaId = sendCodeBean.getCaptchaId();
    }

    @Override
    public void setBuildIns(NoDataBean noDataBean) {
        showTipMsg(noDataBean.getMsg());
        finish();
    }

    @Override
    public void setRsa(RsaBean rsaBean) throws Exception {
        // mTrim1 and mTrim2 come from the Next step; each is encoded with the platform default
        // charset, RSA-encrypted with the server key and Base64-encoded with NO_WRAP so the result
        // has no line breaks.
        PublicKey publicKey = RSAUtils.loadPublicKey(rsaBean.getPublicKey());
        String s = Base64.encodeToString(RSAUtils.encryptDataPublic(mTrim1.getBytes(), publicKey), Base64.NO_WRAP);
        String s1 = Base64.encodeToString(RSAUtils.encryptDataPublic(mTrim2.getBytes(), publicKey), Base64.NO_WRAP);
        // Arguments in order: address, area id, email, token, both encrypted passwords, name and
        // organisation sid.
        basePresenter.buildIns(mTrim4, areaId, mTrim5, mToken, s, s1, mTrim31, mSid);
    }

    @Override
    public void setVali(ValiBean valiBean) {
        // Stored on every reply so the send button always uses the id of the image currently
        // shown.
        mCaptchaId2 = valiBean.getCaptchaId();
        // In refresh mode the image is replaced only if the dialog is still open; a reply after
        // dismissal changes nothing but the id.
        if (mIsInside){
            if (mAlertDialog.isShowing()){
                Bitmap bitmap = BitmapUtils.base64ToBitmap(valiBean.getBase64());
                mIv_tu.setImageBitmap(bitmap);
            }
        }else {
            mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            //必须创建完成后才能show
            mAlertDialog.show();
            //这一行代码要在show()后面调用
            Window window = mAlertDialog.getWindow();
            // Clearing these flags lets the dialog's EditText take focus and raise the soft
            // keyboard, which SOFT_INPUT_STATE_VISIBLE then requests.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is 85% of the display width, e.g. 1080 px gives 918 px.
            lp.width = (int) (d.getWidth() * 0.85);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan, null));
             mIv_tu = window.findViewById(R.id.iv_tu);
            mIv_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image asks for a new captcha; mIsInside=true makes setVali swap
                    // the picture instead of opening a second dialog.
                    mIsInside=true;
                    basePresenter.vali();
                }
            });
            Bitmap bitmap = BitmapUtils.base64ToBitmap(valiBean.getBase64());
            mIv_tu.setImageBitmap(bitmap);
            EditText ed_tu = window.findViewById(R.id.ed_tu);
            TextView tv_next_dialog = window.findViewById(R.id.tv_next_dialog);
            //图片验证码点击事件
            tv_next_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = ed_tu.getText().toString().trim();
                    if (TextUtils.isEmpty(s)){
                        showTipMsg("请输入图片验证码");
                        return;
                    }
                    // Sends to mName with "AddOrgan", the current captcha id and the typed code;
                    // success lands in setPhoneCode.
                    basePresenter.sendPhoneCode(mName, "AddOrgan", mCaptchaId2,s);
                }
            });
            //关闭dialog点击事件
            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
            // Any dismissal, whether by the close icon, back or setPhoneCode, resets mIsInside so
            // the next captcha opens a fresh dialog.
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsInside=false;
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries an organisation and 3 an area, both as a Serializable under extra
        // "data".
        if (requestCode == 1) {
            if (resultCode == 2) {
                QueInsBean.ListBean bean=  (QueInsBean.ListBean) data.getSerializableExtra("data");
                mTv.setText(bean.getOrganName());
                mSid = bean.getSid();
            } else if (resultCode==3){
                AreaBean.ListBeanX.ListBean bean=  (AreaBean.ListBeanX.ListBean) data.getSerializableExtra("data");
                mTv1.setText(bean.getName());
                // Integer.parseInt throws NumberFormatException if the code is not a plain
                // integer; "110000" gives 110000.
                areaId = Integer.parseInt(bean.getCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        // Stops a running countdown so it does not keep ticking after the screen is gone.
        if (!mCountDownButton.isFinish()) {
            mCountDownButton.cancel();
        }
    }

    /**
     * Runs on the posting thread. The message "ins" matches the value stored under "tu" when the
     * code button is pressed, and it asks for a new captcha in refresh mode, so setVali only swaps
     * the image if the dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage sizeMessage) {
        if ("ins".equals(sizeMessage.getMessage())){
            mIsInside=true;
            basePresenter.vali();
        }
    }
}
