/*
 * Points-redemption checkout: it shows the goods from the "goods" intent extra, totals them in
 * whole points and orders only the first item once the user enters a 6-digit payment password. Pay
 * builds mSubOrderReq and opens the password dialog. A finished entry calls getRsa, setRsa
 * encrypts the password with the returned public key and sends subInOrder, and setSubInOrder opens
 * the order detail and closes this screen. The activity is registered on EventBus's default bus
 * from initView until onDestroy, so a "20008" message can clear the entry for a retry. Address
 * handling follows CashierActivity but uses request code 101.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.CashierInContact;
import com.sellafen.app.dagger.presenter.CashierInPresenter;
import com.sellafen.app.req.SubOrderReq;
import com.sellafen.app.tools.Arith;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.widget.CustomCartView;
import com.sellafen.app.widget.PassWordLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierInActivity extends BaseMvpActivity<CashierInPresenter> implements CashierInContact.IView {

    private boolean mIsCart;
    private int mType;
    private ArrayList<CartDataBean.ListBean> mGoods;
    private BaseQuickAdapter mAdapter;
    private View mRl_address;
    private TextView mTv2;
    private TextView mTv1;
    private TextView mTv;
    private double mGoodsQuantity = 1;
    private double mItemTotalAmount;
    private View mTv_no_address;
    private int mAddressId = -100;
    private double tot;
    private double mTotal1;
    private TextView mTv_pay_tip;
    private SpannableStringBuilder mSpannableStringBuilder;
    private TextView mTv_money1;
    private TextView mTv_pay_type;
    /**
     * Built on the pay click and completed in setRsa with the encrypted password, so setRsa
     * depends on the pay click having run first.
     */
    private SubOrderReq mSubOrderReq;
    /**
     * Created anew by each showPwdDialog. setSubInOrder dismisses it without a null check, which
     * holds because subInOrder is only sent from setRsa after a dialog entry.
     */
    private AlertDialog mAlertDialog;
    private PassWordLayout mPassWordLayout;
    /**
     * The plain six-character entry, kept between onFinished and setRsa; in this class it leaves
     * the device only in encrypted form.
     */
    private String mPassString;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cashier_in;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy; messages arrive in onPostEventBus.
        EventBus.getDefault().register(this);
        mIsCart = getIntent().getBooleanExtra("isCart", true);
        mType = getIntent().getIntExtra("type", -1);
        mGoods = getIntent().getParcelableArrayListExtra("goods");

        ((TextView) findViewById(R.id.toolbar_title)).setText("收银台");
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mRl_address = findViewById(R.id.rl_address);
        mTv_no_address = findViewById(R.id.tv_no_address);
        for (CartDataBean.ListBean bean:mGoods) {
            mTotal1 = Arith.add(mTotal1, Arith.convertToDouble(bean.getTotalAmount(),0));
        }
        // Seeded from the first item in either mode, since the order always carries that item
        // alone.
        if (!mGoods.isEmpty()) {
            mGoodsQuantity = mGoods.get(0).getQuantity();
        }
        mTv_pay_tip = findViewById(R.id.tv_money);
        setTotalPrice();
        setOnClick(R.id.rl_address, R.id.tv_no_address, R.id.tv_pay, R.id.toolbar_back);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<CartDataBean.ListBean, BaseViewHolder>(R.layout.item_goods_cart1, mGoods) {
            @Override
            protected void convert(BaseViewHolder helper, CartDataBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getGoodsName());
                helper.setText(R.id.tv_des, item.getSubTitle());
                if(mType == 3){
                    helper.setText(R.id.tv_price, item.getPrice() + "积分");
                }else {
                    helper.setText(R.id.tv_price, "￥" + item.getPrice());
                }

                ImageView iv = helper.getView(R.id.iv);
                GlideUtil.loadImgCenterInside(CashierInActivity.this, iv, item.getTopicImgUrl());
                CustomCartView customCartView = helper.getView(R.id.custom_cart);
                customCartView.setGoodsQuantity(item.getQuantity());
                customCartView.setUpdateGoodsQuantityListener(new CustomCartView.UpdateGoodsQuantityListener() {
                    @Override
                    public void updateGoodsQuantity(int quantity, int type) {
                        mGoodsQuantity = customCartView.getGoodsQuantity();
                        // Recomputes the total from this row alone, replacing the sum from
                        // initView; e.g. quantity 4 at price 250 gives 1000, shown as 1000积分.
                        mTotal1 = Arith.mulRound2(mGoodsQuantity, Arith.convertToDouble(item.getPrice(), 0));
                        setTotalPrice();
                    }
                });
                View view = helper.getView(R.id.view);
                // Hidden only in direct mode; mIsCart is fixed after initView.
                if(!mIsCart) {
                    view.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl_address:
                Intent intent = new Intent(this, AdressListActivity.class);
                intent.putExtra("type", 2);
                // Request code 101 here; onActivityResult accepts only 101.
                startActivityForResult(intent, 101);
                break;

            case R.id.tv_no_address:
                Intent intent1 = new Intent(this, AdressListActivity.class);
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, 101);
                break;
            case R.id.tv_pay:
                // Without a chosen address a tip is shown and no dialog opens.
                if(mAddressId==-100){
                    showTipMsg("请选择收货地址");
                    return;
                }
                mSubOrderReq = new SubOrderReq();
                mSubOrderReq.setAddressId(mAddressId);
                // Only the first item is ordered; intValue truncates its quantity, e.g. 2.0 gives
                // 2.
                CartDataBean.ListBean listBean = mGoods.get(0);
                List<SubOrderReq.ListBean> list = new ArrayList<>();
                SubOrderReq.ListBean listBean1 = new SubOrderReq.ListBean();
                listBean1.setGoodsId(listBean.getGoodsId());
                listBean1.setQuantity(new Double(mGoodsQuantity).intValue());
                list.add(listBean1);
                mSubOrderReq.setList(list);
                // The order is not sent yet; it waits for the password entered in the dialog.
                showPwdDialog();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.defAddress();
    }

    private void setTotalPrice(){
        // intValue drops any fraction, so 120.9 shows as 合计： 120积分; the spans make the first three
        // characters 合计： 12 dp and tv_3 coloured.
        int integer = new Double(mTotal1).intValue();
        mSpannableStringBuilder = new SpannableStringBuilder("合计： " + integer+"积分");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_3));

        mSpannableStringBuilder.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_pay_tip.setText(mSpannableStringBuilder);
    }

    @Override
    public void setDefAddress(AddressListBean.ListBean bean) {
        Log.d("setDefAddress", "setDefAddress: "+bean);
        // A null receive name is taken as no default address, and mAddressId stays -100.
        if(bean.getReceiveName()==null) {
            mTv_no_address.setVisibility(View.VISIBLE);
        }else {
            mTv.setText(bean.getReceiveName() + " " + bean.getMobile());
            mTv1.setText(bean.getContent());
            if (bean.isDefaultX()) {
                mTv2.setVisibility(View.VISIBLE);
            } else {
                mTv2.setVisibility(View.GONE);
            }
            mRl_address.setVisibility(View.VISIBLE);
            mTv_no_address.setVisibility(View.GONE);
            mAddressId = bean.getId();
        }
    }

    @Override
    public void setModify(CartDataBean.ListBean bean) {

    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {
        //公钥
        byte[] encodedData = RSAUtils.encryptDataPublic(mPassString.getBytes(), RSAUtils.loadPublicKey(bean.getPublicKey()));
        // NO_WRAP keeps the Base64 text on one line with no line breaks, so it fits a single
        // request field.
        String passWordRsa = Base64.encodeToString(encodedData, Base64.NO_WRAP);

        mSubOrderReq.setPayPwd(passWordRsa);

        basePresenter.subInOrder(mSubOrderReq);
    }


    @Override
    public void setSubInOrder(SubOrderBean bean) {
        // Closes the password dialog before this screen leaves.
        if(mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        // The "bill" message goes to every subscriber on the default bus; this activity's own
        // handler ignores it because it acts only on "20008".
        EventBus.getDefault().post(new SizeMessage("bill"));
        Log.d("setSubInOrder", "setSubInOrder: ");
        showTipMsg(bean.getMsg());
        // Opens the order detail with the new order number and type 2, then finishes so that Back
        // does not return to a cashier already paid.
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        intent.putExtra("type", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void setPwdErr() {
        if(mAlertDialog!=null&&mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog.cancel();
        }
    }


    /**
     * Builds the password dialog that shows the points total; a complete 6-character entry starts
     * the encryption step through getRsa.
     */
    private void showPwdDialog() {
        mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        mAlertDialog.show();
        // Back and outside taps do not close it; only the close icon, setPwdErr or a successful
        // order do.
        mAlertDialog.setCancelable(false);
        // The window is set up only after show(), because AlertDialog installs its own layout into
        // the window during show() and would replace a content view set earlier.
        Window window = mAlertDialog.getWindow();
        // Clearing these flags lets the window take focus and bring up the soft keyboard for the
        // password entry.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

// 设置窗口宽度为屏幕宽度的85%
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        // 85% of the display width, truncated by the cast, e.g. 1080 px gives 918.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);     //设置生效

        // 在这里设置Dialog显示的View
        View v = getLayoutInflater().inflate(R.layout.dialog_integral, null);
        // mAlertDialog添加View
        window.setContentView(v);
        TextView tv_amount = v.findViewById(R.id.tv_amount);
        // Same truncation as setTotalPrice, so the dialog and the total label show the same whole
        // number of points.
        int integer = new Double(mTotal1).intValue();
        tv_amount.setText(integer+"积分");
        mPassWordLayout = v.findViewById(R.id.passLayout);
        View iv= v.findViewById(R.id.iv_close);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        // Posted with a 200 ms delay rather than called at once, so it runs after the dialog has
        // been shown and laid out.
        mPassWordLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPassWordLayout.showKey();
            }
        }, 200);
        mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {
                Log.e("密码改变", "change");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String s) {
                Log.e("密码改变", "结束");
                // Reads the layout's own pass string, not the callback argument.
                mPassString = mPassWordLayout.getPassString();
                // Anything but 6 characters shows a tip and leaves the dialog open for more input.
                if (mPassString.length() != 6) {
                    showTipMsg("请输入6位支付密码");
                    return;
                }
                // Hides the keyboard and asks for the public key, whose reply arrives in setRsa.
                mPassWordLayout.noKey();
                basePresenter.getRsa();
            }
        });
    }

    /**
     * POSTING runs this on the poster's thread, so the view calls here need the message to be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        String type = message.getMessage();
        // Only "20008" acts here; other messages, including the "bill" this screen posts, are
        // ignored.
        if ("20008".equals(type)) {
            Log.d("tag", "onPostEventBus: "+message.getMessage());
            // Null until the first dialog is built, so a message before any pay click does
            // nothing.
            if(mPassWordLayout!=null) {
                mPassWordLayout.removeAllPwd();
                // Clears the entry and reopens the keyboard 300 ms later for a new attempt.
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassWordLayout.showKey();
                    }
                },300);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the default bus holds no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with result code 100 and data carries an address, and the "address"
        // extra is then used without a check.
        if(requestCode==101 && resultCode ==100 && data !=null){
            AddressListBean.ListBean bean = (AddressListBean.ListBean) data.getSerializableExtra("address");
            mTv.setText(bean.getReceiveName() + " " + bean.getMobile());
            mTv1.setText(bean.getContent());
            mAddressId = bean.getId();
            if (bean.isDefaultX()) {
                mTv2.setVisibility(View.VISIBLE);
            } else {
                mTv2.setVisibility(View.GONE);
            }
            mRl_address.setVisibility(View.VISIBLE);
            mTv_no_address.setVisibility(View.GONE);
        }
    }
}
