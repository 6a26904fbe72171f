/*
 * Runs the withdrawal screen, from showing the balance to submitting a request. On start the
 * presenter loads the balance, fee rate, fixed fee and payout account, and setData stores them;
 * the fee label then updates as the amount is typed. Submitting validates the amount and opens a
 * password dialog. Six digits there start a chain of callbacks: getRsa, then setRsa encrypts the
 * password and calls goTixian, then setGoTixian asks for the detail, then setTixianDetail opens
 * TixianDetailActivity and finishes. mTrim and mPassString carry the amount and password across
 * these callbacks, and EventBus messages can reload the data or reset the password.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.GoTixianBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.TixianBean;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.TixianContact;
import com.sellafen.app.dagger.presenter.TixianPresenter;
import com.sellafen.app.tools.Arith;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.widget.AboutUsDialog;
import com.sellafen.app.widget.PassWordLayout;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TixianActivity extends BaseMvpActivity<TixianPresenter> implements TixianContact.IView {

    private TextView mTv_draw;
    private View mChang;
    private EditText mEd;
    /**
     * Trimmed amount text saved at submit. showTixianDialog displays it and setRsa parses it
     * again, so it must not change while the password dialog is open.
     */
    private String mTrim;
    private TextView mTv_fuwu;
    private TextView mTv_yu;
    private TextView mTv;
    private TextView mTv1;
    private View mBang;
    private AboutUsDialog mDialog;
    private String mBankCardId;
    /**
     * Account sent with the withdrawal. A reload that reports no card leaves the previous value in
     * place.
     */
    private String mSettleAccount;
    /**
     * Fee rate from withdrawFee. It is multiplied by the typed amount before rounding.
     */
    private Double mADouble;
    /**
     * Fixed per-withdrawal fee from singleFee. It is added after the rate part has been rounded.
     */
    private Double mE_aDouble;
    /**
     * Password dialog, rebuilt on every submit. setGoTixian dismisses it once the request
     * succeeds.
     */
    private AlertDialog mAlertDialog;
    private String mWithdrawTxt;
    /**
     * Balance as text. It caps the amount in both the watcher and the submit checks, and tv_all
     * copies it into the field.
     */
    private String mAmount;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Until the loaded data reaches setData, mAmount, mADouble and mE_aDouble stay null. The
        // watcher and the submit checks both test for that.
        basePresenter.loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onPostEventBus only receives messages
        // while the screen exists.
        EventBus.getDefault().register(this);

        initToolbar(true, true, true);
        setTitles("提现");
        TextView tv_right = findViewById(R.id.tv_right_base_activity);
        tv_right.setText("提现记录");


        mTv_draw = findViewById(R.id.tv_draw);
        mChang = findViewById(R.id.tv_chang);
        //输入的钱
        mEd = findViewById(R.id.ed);
        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every keystroke, including the text that "全部提出" sets. Text that
                // doesn't parse, such as "." alone, shows the fee as empty text does, as does any
                // text typed before the first load has arrived.
                Log.d("afterTextChanged", "afterTextChanged: " + s);
                if (TextUtils.isEmpty(s) || Double.isNaN(Arith.convertToDouble(s, Double.NaN))
                        || mAmount == null || mADouble == null || mE_aDouble == null) {
                    mTv_fuwu.setText("0元");
                } else {
                    String string = s.toString();
                    Double aDouble = new Double(string);
                    Double aDouble1 = new Double(mAmount);
                    // Going over the balance only shows a warning here and the fee is still shown.
                    // Submit is where the amount is refused.
                    if (aDouble > aDouble1) {
                        showTipMsg("提现金额大于余额");
                    }
                    // Example: an amount of 100 at a rate of 0.006 gives 0.6, which rounds to
                    // 0.60; adding a fixed fee of 2 shows "2.6元".
                    double mul = Arith.mul(aDouble, mADouble);

                    // Rounds the rate part to cents, half-up; for example 0.125 becomes 0.13.
                    BigDecimal data1 = new BigDecimal(mul);
                    BigDecimal data2 = data1.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double doubleValue1 = data2.doubleValue();
                    double add = Arith.add(doubleValue1, mE_aDouble);
                    mTv_fuwu.setText("" + add + "元");
                }
            }
        });
        mBang = findViewById(R.id.tv_bang);
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv_fuwu = findViewById(R.id.tv_fuwu);
        mTv_yu = findViewById(R.id.tv_yu);
        // Each id listed here is sent to onClick; an id not in the list gets no click handling
        // from it.
        setOnClick(new int[]{R.id.tv_all, R.id.tv_tixian, R.id.toolbar_back, R.id.tv_right_base_activity, R.id.tv_chang, R.id.tv_bang,R.id.tv_need});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_base_activity:
                //提现记录
                Intent intent = new Intent(TixianActivity.this, TixianRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_chang:
                Intent intent1 = new Intent(TixianActivity.this, ChangBankActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_bang:
                //去绑卡
                Intent intent2 = new Intent(TixianActivity.this, ChangBankActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_all:
                //全部提出
                mEd.setText(mAmount);
                break;
            case R.id.tv_tixian:
                //输入金额
                mTrim = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim)) {
                    showTipMsg("请输入提现金额");
                    return;
                }
                //金额小数点后两位
                if (mTrim.contains(".")) {
                    // "12.345" splits into ["12","345"] and is rejected. "12." splits into just
                    // ["12"], skips this check and parses as 12.0.
                    String[] split = mTrim.split("\\.");
                    Log.d("split", "length" + split.length + "split0: " + (split.length > 0 ? split[0] : "") + "split1:" + (split.length > 1 ? split[1] : ""));

                    if (split.length == 2) {
                        if (split[1].length() > 2) {
                            showTipMsg("金额格式不对");
                            return;
                        }
                    }
                }
                // NaN is the fallback, so a NaN result marks text that did not convert.
                if (Double.isNaN(Arith.convertToDouble(mTrim, Double.NaN))) {
                    showTipMsg("金额格式不对");
                    return;
                }

                Double aDouble = new Double(mTrim);
                // Unboxes for the comparison, so "0", "0.0" and "0.00" are all refused.
                if (aDouble == 0) {
                    showTipMsg("提现金额不能为0");
                    return;
                }
                // Returns with no message when setData has not stored a balance yet.
                if (mAmount == null) {
                    return;
                }

                Double aDouble1 = new Double(mAmount);
                if (aDouble > aDouble1) {
                    showTipMsg("提现金额大于余额");
                    return;
                }
                showTixianDialog();
                break;
            case R.id.tv_need:
                //提现须知
                basePresenter.xuZhi();
                break;
        }
    }

    /**
     * Keeps the dialog in mDialog so onPostEventBus can dismiss it later. It is not shown while
     * the activity is finishing.
     */
    private void showDialog(AboutUsDialog.SelectDialogListener selectDialogListener, List<CardListBean.ListBean> list) {
        mDialog = new AboutUsDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener, list);

        if (!this.isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * Expects withdrawFee and singleFee to be numeric text, because new Double(String) throws
     * NumberFormatException otherwise. With a card, both the label and mSettleAccount come from
     * settleAccount, and only the change link is shown; without one, only the bind link is shown.
     */
    @Override
    public void setData(TixianBean tixianBean) {
        boolean haveCard = tixianBean.isIsHaveCard();
        if (haveCard) {
            mTv.setText("提现至：支付宝账号");
            mSettleAccount = tixianBean.getSettleAccount();
            mTv1.setText(mSettleAccount);
            mBankCardId = tixianBean.getBankCardId();

            mBang.setVisibility(View.GONE);
            mChang.setVisibility(View.VISIBLE);
        } else {
            mBang.setVisibility(View.VISIBLE);
            mChang.setVisibility(View.GONE);
        }

        String withdrawFee = tixianBean.getWithdrawFee();
        mADouble = new Double(withdrawFee);
        double mul = mADouble * 100.0;

        new Double(mul).intValue();
        // Resets the fee label on every load, including reloads from the "tixian" event. The
        // watcher recomputes it on the next edit.
        mTv_fuwu.setText("0元");
        mAmount = tixianBean.getAmount();
        mTv_yu.setText(mAmount + "元");

        String singleFee = tixianBean.getSingleFee();
        mE_aDouble = new Double(singleFee);

        mWithdrawTxt = tixianBean.getWithdrawTxt();
        mTv_draw.setText(mWithdrawTxt);
    }

    /**
     * Needs mPassString from onFinished and mTrim from submit. The password is encrypted with the
     * server's public key and Base64-encoded with NO_WRAP, so the request carries no line breaks.
     * Any key or encryption failure is thrown to the caller.
     */
    @Override
    public void setRsa(RsaBean rsaBean) throws Exception {
        String publicKey = rsaBean.getPublicKey();

        byte[] encryptByte = RSAUtils.encryptDataPublic(mPassString.getBytes(), RSAUtils.loadPublicKey(publicKey));
        String afterencrypt = Base64.encodeToString(encryptByte, Base64.NO_WRAP);

        Double aDouble = new Double(mTrim);
        // The account sent is mSettleAccount: the settle account, or the card picked in
        // setBankList.
        basePresenter.goTixian(aDouble, mSettleAccount, afterencrypt);
    }

    /**
     * Expects mAlertDialog to exist, because this follows a submit made from that dialog. The
     * returned id is used to fetch the detail, which is handled by setTixianDetail.
     */
    @Override
    public void setGoTixian(GoTixianBean goTixianBean) {

        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        int id = goTixianBean.getId();

        showTipMsg(goTixianBean.getMsg());
        basePresenter.tiXianDetail(id);
    }

    @Override
    public void setXuZhi(XuZhiBean xuZhiBean) {
        Intent intent = new Intent(TixianActivity.this, WebActivity.class);
        intent.putExtra("data", xuZhiBean);
        startActivity(intent);
    }


    @Override
    public void setTixianDetail(TixianDetailBean tixianDetailBean) {
        Intent intent3 = new Intent(TixianActivity.this, TixianDetailActivity.class);
        intent3.putExtra("data", tixianDetailBean);
        // Type 0 tells TixianDetailActivity to fill itself from this bean instead of fetching by
        // id.
        intent3.putExtra("type", 0);
        startActivity(intent3);
        finish();
    }

    @Override
    public void setBankList(CardListBean cardListBean) {
        List<CardListBean.ListBean> list = cardListBean.getList();

        AboutUsDialog.SelectDialogListener selectDialogListener = new AboutUsDialog.SelectDialogListener() {
            @Override
            public void onItemClick(int position) {
                // Position -1 is treated as the add-card entry. Every other value indexes into
                // list.
                if (position == -1) {
                    //去添加
                    Intent intent = new Intent(TixianActivity.this, ChangBankActivity.class);
                    startActivity(intent);
                } else {
                    CardListBean.ListBean listBean = list.get(position);
                    //选择银行卡操作
                    mBankCardId = listBean.getId();
                    // The chosen card's id replaces the account text, so goTixian sends that id.
                    mSettleAccount = mBankCardId;
                    mTv.setText("提现至：" + listBean.getBankName());
                    mTv1.setText(listBean.getBankCardNo());
                }
            }
        };
        showDialog(selectDialogListener, list);
    }

    @Override
    public void setURL(String url) {
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 密码框
     */
    private PassWordLayout mPassWordLayout;
    /**
     * Six-digit password taken in onFinished and read by setRsa.
     */
    private String mPassString;

    /**
     * The dialog cannot be cancelled, so only iv_close or a successful setGoTixian closes it.
     * Clearing the two focus flags lets its window take input, and SOFT_INPUT_STATE_VISIBLE asks
     * for the keyboard.
     */
    private void showTixianDialog() {
        mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        mAlertDialog.show();
        mAlertDialog.setCancelable(false);
        Window dialogWindow = mAlertDialog.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Uses 85% of the screen width; on a 1080-pixel-wide display that is 918.
        p.width = (int) (d.getWidth() * 0.85);//改变对话框的宽度
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_tixian, null);
        dialogWindow.setContentView(inflate);
        TextView tv_amount = (TextView) inflate.findViewById(R.id.tv_amount);
        tv_amount.setText("￥" + mTrim);
        mPassWordLayout = inflate.findViewById(R.id.passLayout);

        // showKey is posted 200 ms later rather than called at once, so it runs after show() has
        // returned.
        mPassWordLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPassWordLayout.showKey();
            }
        }, 200);

        mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                Log.e("密码改变", "onChange");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                mPassString = mPassWordLayout.getPassString();

                // Guards against a short password even when onFinished fires. A wrong length
                // leaves the keyboard open for another try.
                if (mPassString.length() != 6) {
                    showTipMsg("请输入6位支付密码");
                    return;
                }
                // Hides the keyboard before getRsa starts the encryption and submit chain.
                mPassWordLayout.noKey();
                basePresenter.getRsa();
            }
        });


        Window window = mAlertDialog.getWindow();
        View viewById = window.findViewById(R.id.iv_close);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * POSTING runs this on the thread that posted the event. "tixian" reloads the data and closes
     * the card picker. "20008" clears the password and shows the keyboard again after 300 ms, so
     * the dialog stays open for a retry.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("tixian".equals(message.getMessage())) {
            // Calls the whole initData, so super.initData runs again along with loadData.
            initData();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if ("20008".equals(message.getMessage())) {
            Log.d("tag", "onPostEventBus: " + message.getMessage());

            if (mPassWordLayout != null) {
                mPassWordLayout.removeAllPwd();
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassWordLayout.showKey();
                    }
                }, 300);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
