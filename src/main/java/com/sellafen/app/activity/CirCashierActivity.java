/*
 * Checkout for one cart item, paid with a six-digit password. On start the presenter loads the
 * default address into setDefAddress, and the user can pick another from the address list, which
 * comes back through onActivityResult; both paths set mAddressId. The confirm button needs an
 * address and then opens a password dialog. Finished input triggers getRsa, and setRsa encrypts
 * the password with the returned public key and submits the order. setSubOrder then opens the
 * order detail, and a "20008" event clears the password so it can be entered again.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.CirCashierContact;
import com.sellafen.app.dagger.presenter.CirCashierPresenter;
import com.sellafen.app.req.SubCirOrderReq;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.widget.PassWordLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirCashierActivity extends BaseMvpActivity<CirCashierPresenter> implements CirCashierContact.IView {
    private CartDataBean.ListBean mGoods;
    private TextView mTv_name;
    private ImageView mIv;
    private View mRl_address;
    private View mTv_no_address;
    private TextView mTv_des;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv;
    /**
     * -100 means no address has been chosen yet; the confirm button refuses to continue while the
     * field holds it.
     */
    private int mAddressId = -100;
    private TextView mCustom_cart;
    private AlertDialog mAlertDialog;
    private PassWordLayout mPassWordLayout;
    /**
     * Password read when input finishes; setRsa encrypts it, so it has to be set before getRsa is
     * called.
     */
    private String mPassString;
    private TextView mTv_number;

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initToolbar(true, true, false);
        setMyTitle("收银台");
        mGoods = getIntent().getParcelableExtra("goods");
        int detailNum = getIntent().getIntExtra("detailNum",-1);
        mRl_address = findViewById(R.id.rl_address);
        mTv_no_address = findViewById(R.id.tv_no_address);
        mTv1 = ((TextView) findViewById(R.id.tv1));
        mTv2 = ((TextView) findViewById(R.id.tv2));
        mTv = ((TextView) findViewById(R.id.tv));
        mTv_name = ((TextView) findViewById(R.id.tv_name));
        mTv_des = ((TextView) findViewById(R.id.tv_des));
        mIv = ((ImageView) findViewById(R.id.iv));
        mCustom_cart = ((TextView) findViewById(R.id.custom_cart));
        int quantity = mGoods.getQuantity();
        mCustom_cart.setText("×"+quantity);
        mTv_number = (TextView) findViewById(R.id.tv_number);
        // The unit count is detailNum times the quantity, e.g. 5 per item and quantity 3 shows
        // "15台".
        mTv_number.setText(detailNum*quantity+"台");

        mTv_name.setText(mGoods.getGoodsName());
        //加载商品图片
        GlideUtil.loadImg(this,mIv,mGoods.getTopicImgUrl());

        // Only these three views go through onClick; both address views open the same picker.
        setOnClick(new int[]{R.id.tv_dui,R.id.tv_no_address,R.id.rl_address});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_no_address:
                //去地址列表页面选择地址
                Intent intent = new Intent(this, AdressListActivity.class);
                intent.putExtra("type", 2);
                // Request code 99 is matched in onActivityResult together with result code 100.
                startActivityForResult(intent, 99);

                break;

            case R.id.rl_address:
                //去地址列表页面选择地址
                Intent intent1 = new Intent(this, AdressListActivity.class);
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, 99);
                break;


            case R.id.tv_dui:
                //判断地址信息是否选择
                if(mAddressId==-100){
                    showTipMsg("请选择收货地址");
                    return;
                }else{
                    //弹出支付密码框
                    showTixianDialog();
                }

                break;
            default:

                break;
        }



    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cir_cashier;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    /**
     * Starts the default-address query; its reply arrives in setDefAddress.
     */
    @Override
    protected void initData() {
        super.initData();
        //查询默认地址
        basePresenter.defAddress();
    }

    @Override
    public void setDefAddress(AddressListBean.ListBean bean) {
          // A null receiver name counts as having no default address: only the prompt is shown and
          // mAddressId stays -100.
          if(bean.getReceiveName()==null){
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
    public void setSubOrder(SubOrderBean bean) {
        // Closes the password dialog, opens the order detail with the order number and type 1, and
        // finishes so that back does not return to checkout.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        Log.d("setSubInOrder", "setSubInOrder: ");
        showTipMsg(bean.getMsg());
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        intent.putExtra("type",1);
        startActivity(intent);
        finish();
    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {
        // Builds a one-line order from the chosen address and the item, then puts an RSA-encrypted
        // copy of the password in it, never the plain text.
        SubCirOrderReq subCirOrderReq = new SubCirOrderReq();
        subCirOrderReq.setAddressId(mAddressId);
        List<SubCirOrderReq.ListBean> list = new ArrayList<>();
        SubCirOrderReq.ListBean listBean = new SubCirOrderReq.ListBean();
        listBean.setGoodsId(mGoods.getGoodsId());
        // The int quantity goes through Double and back unchanged, e.g. 3 stays 3.
        listBean.setQuantity(new Double(mGoods.getQuantity()).intValue());
        list.add(listBean);
        subCirOrderReq.setList(list);
        //rsa加密
        byte[] encode = RSAUtils.encryptDataPublic(mPassString.getBytes(), RSAUtils.loadPublicKey(bean.getPublicKey()));

        //对加密数据进行base64编码
        String s = Base64.encodeToString(encode, Base64.NO_WRAP);
        // NO_WRAP keeps the Base64 text on a single line, without the line breaks DEFAULT inserts
        // every 76 chars.
        subCirOrderReq.setPayPwd(s);

        basePresenter.subOrder(subCirOrderReq);

    }

    private void showTixianDialog() {
        mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        mAlertDialog.show();
        // Not cancelable, so back and outside taps leave it open; only the close icon or a placed
        // order dismisses it.
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        //允许Window获取焦点并弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.85);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        View view = getLayoutInflater().inflate(R.layout.dialog_cir, null);
        window.setContentView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv_amount);

        mPassWordLayout = ((PassWordLayout) view.findViewById(R.id.passLayout));
        // The keyboard is opened 200 ms after the dialog is shown instead of at once.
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
            public void onFinished(String Pwd) {
                Log.e("密码改变", "结束");
                // The password is read from the layout rather than from the callback argument; any
                // length other than six shows a tip and leaves the dialog open, while six hides
                // the keyboard and fetches the public key, continuing in setRsa.
                mPassString = mPassWordLayout.getPassString();
                if (mPassString.length() != 6) {
                    showTipMsg("请输入6位支付密码");
                } else {
                    mPassWordLayout.noKey();
                    //进行网络请求
                    basePresenter.getRsa();
                }
            }
        });

        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * POSTING runs this on the sender's thread, while the keyboard reopening is posted to the view
     * and runs on the UI thread 300 ms later; the null check skips the event when no password
     * dialog has been opened.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("20008".equals(message.getMessage())) {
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
        // Matches the register call in initView, so this screen stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from the address list (request 99, result 100) is handled; the chosen
        // address comes back as the Serializable "address" extra and updates the same views as
        // setDefAddress.
        if (requestCode == 99 && resultCode == 100) {
            //  从地址列表页面返回选择的地址
            if (data != null) {
                AddressListBean.ListBean address = (AddressListBean.ListBean) data.getSerializableExtra("address");
                mTv.setText(address.getReceiveName() + " " + address.getMobile());
                mTv1.setText(address.getContent());
                mAddressId = address.getId();

                if (address.isDefaultX()) {
                    mTv2.setVisibility(View.VISIBLE);
                } else {
                    mTv2.setVisibility(View.GONE);
                }
                mRl_address.setVisibility(View.VISIBLE);
                mTv_no_address.setVisibility(View.GONE);
            }
        }
    }
}
