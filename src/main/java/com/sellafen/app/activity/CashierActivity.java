/*
 * Checkout screen for the goods passed in the "goods" intent extra. It shows them, keeps a running
 * total, lets the user pick a delivery address and submits the order through CashierPresenter. In
 * cart mode a quantity change goes to the presenter's modify, and setModify swaps the changed
 * row's total into mTotal1; otherwise the single item's total is recomputed on the device.
 * initData asks for the default address, which arrives in setDefAddress, and AdressListActivity
 * can replace it through onActivityResult. Pay needs an address id, and setSubOrder then hands the
 * returned form text and order number to H5PayDemoActivity and closes this screen.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.CashierContact;
import com.sellafen.app.dagger.presenter.CashierPresenter;
import com.sellafen.app.req.SubOrderReq;
import com.sellafen.app.tools.Arith;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.widget.CustomCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * basePresenter is the CashierPresenter set in initInject; the IView methods below are where its
 * replies come back.
 */
public class CashierActivity extends BaseMvpActivity<CashierPresenter> implements CashierContact.IView {

    /**
     * True for a cart checkout, where rows carry cart ids and quantity changes go through modify;
     * false for a direct single-item purchase. It is read from the "isCart" extra, which defaults
     * to true when absent.
     */
    private boolean mIsCart;
    /**
     * Value 3 switches row prices to a points label and sets the pay type text; any other value,
     * including the default -1, shows ￥ prices.
     */
    private int mType;
    private ArrayList<CartDataBean.ListBean> mGoods;
    private ArrayList<CartBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View mRl_address;
    private TextView mTv2;
    private TextView mTv1;
    private TextView mTv;
    /**
     * Quantity ordered in direct mode. It starts at 1, takes the first item's quantity in initView
     * and then the widget's value after each change. It is held as a double and cut to an int when
     * the order is built.
     */
    private double mGoodsQuantity = 1;
    /**
     * Old total and adapter position of the row whose change was last sent to modify; setModify
     * reads both when the reply arrives.
     */
    private double mItemTotalAmount;
    private int mAdapterPosition;
    private View mTv_no_address;
    /**
     * -100 means no address has been chosen yet, and the pay click refuses to submit while it
     * holds this value.
     */
    private int mAddressId = -100;
    private double tot;
    private double mTotal1;
    private TextView mTv_pay_tip;
    private SpannableStringBuilder mSpannableStringBuilder;
    private TextView mTv_money1;
    private TextView mTv_pay_type;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mIsCart = getIntent().getBooleanExtra("isCart", true);
        mType = getIntent().getIntExtra("type", -1);
        // The "goods" extra must be present, since mGoods is dereferenced just below and in every
        // later step.
        mGoods = getIntent().getParcelableArrayListExtra("goods");
        Log.d("dfdf", "initView: " + mGoods.size());

        ((TextView) findViewById(R.id.toolbar_title)).setText("收银台");
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv_pay_type = findViewById(R.id.tv_pay_type);
        if(3 == mType){
            mTv_pay_type.setText("积分兑换");
        }
        mRl_address = findViewById(R.id.rl_address);
        mTv_no_address = findViewById(R.id.tv_no_address);
        // The starting total is the sum of each row's totalAmount string, e.g. rows of "19.90" and
        // "5" give 24.9.
        for (CartDataBean.ListBean bean:mGoods) {
            mTotal1 = Arith.add(mTotal1, Arith.convertToDouble(bean.getTotalAmount(),0));
        }
        // Direct mode orders only mGoods.get(0), so its quantity seeds mGoodsQuantity; a cart
        // order does not use this value.
        if (!mIsCart && !mGoods.isEmpty()) {
            mGoodsQuantity = mGoods.get(0).getQuantity();
        }
        mTv_pay_tip = findViewById(R.id.tv_money);
        // Must come after mTv_pay_tip is found and the total is summed, because setTotalPrice
        // reads both.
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
                GlideUtil.loadImgCenterInside(CashierActivity.this, iv, item.getTopicImgUrl());
                CustomCartView customCartView = helper.getView(R.id.custom_cart);
                // Each bind resets the widget to the row's own quantity, so a recycled row does
                // not keep another item's count.
                customCartView.setGoodsQuantity(item.getQuantity());
                customCartView.setUpdateGoodsQuantityListener(new CustomCartView.UpdateGoodsQuantityListener() {
                    @Override
                    public void updateGoodsQuantity(int quantity, int type) {
                        mGoodsQuantity = customCartView.getGoodsQuantity();
                        Log.d(TAG, "mGoodsQuantity: "+mGoodsQuantity+"quantity:"+quantity+"type:"+type);
                        // The order sends cart ids only, so in cart mode the change goes to the
                        // server's cart as CartActivity's does, and setModify updates the row.
                        if (mIsCart) {
                            mAdapterPosition = helper.getAdapterPosition();
                            mItemTotalAmount = Arith.convertToDouble(item.getTotalAmount(), 0);
                            // Type -1 sends a step of -1 and type 2 a step of +1, each with a zero
                            // quantity; any other type sends the widget's quantity with a zero
                            // step.
                            if (type == -1) {
                                basePresenter.modify(0, -1, item.getGoodsId());
                            } else if (type == 2) {
                                basePresenter.modify(0, 1, item.getGoodsId());
                            } else {
                                basePresenter.modify(quantity, 0, item.getGoodsId());
                            }
                            return;
                        }
                        // A single item is shown: the total is quantity times its price, rounded
                        // to 2 places. For example, 3 at price 19.90 gives 59.70.
                        mTotal1 = Arith.mulRound2(mGoodsQuantity, Arith.convertToDouble(item.getPrice(), 0));
                        setTotalPrice();
                    }
                });
                // This view is hidden only in direct mode; mIsCart never changes after initView,
                // so recycled rows always agree.
                View view = helper.getView(R.id.view);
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
            // Both the address block and the no-address prompt open the list with type 2 and
            // request code 99, the only code onActivityResult accepts.
            case R.id.rl_address:
                Intent intent = new Intent(this, AdressListActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 99);
                break;

            case R.id.tv_no_address:
                Intent intent1 = new Intent(this, AdressListActivity.class);
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, 99);
                break;
            case R.id.tv_pay:
                // Without a chosen address a tip is shown and no request is built.
                if(mAddressId==-100){
                    showTipMsg("请选择收货地址");
                    return;
                }
                SubOrderReq subOrderReq = new SubOrderReq();
                subOrderReq.setAddressId(mAddressId);
                // A cart order carries one cart id per row, in list order, and no quantities.
                if(mIsCart){
                    List<Integer> list = new ArrayList<>();
                    for (CartDataBean.ListBean bean:mGoods) {
                        list.add(bean.getCartId());
                    }
                    subOrderReq.setCartList(list);
                }else {
                    CartDataBean.ListBean listBean = mGoods.get(0);
                    List<SubOrderReq.ListBean> list = new ArrayList<>();
                    SubOrderReq.ListBean listBean1 = new SubOrderReq.ListBean();
                    listBean1.setGoodsId(listBean.getGoodsId());
                    // intValue truncates the double, e.g. 3.0 gives 3.
                    listBean1.setQuantity(new Double(mGoodsQuantity).intValue());
                    list.add(listBean1);
                    subOrderReq.setList(list);
                }
                // The reply arrives in setSubOrder.
                basePresenter.subOrder(subOrderReq);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives in setDefAddress.
        basePresenter.defAddress();
    }

    /**
     * Rebuilds the label from mTotal1 on each call, using the double's string form, e.g. 24.9
     * gives 合计：￥24.9. Spans over indices 0 to 3 make the three characters 合计： 12 dp and tv_3
     * coloured, while ￥ and the amount keep the view's own style.
     */
    private void setTotalPrice(){
        mSpannableStringBuilder = new SpannableStringBuilder("合计：￥" + mTotal1);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_3));

        mSpannableStringBuilder.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_pay_tip.setText(mSpannableStringBuilder);
    }

    @Override
    public void setDefAddress(AddressListBean.ListBean bean) {
        Log.d("setDefAddress", "setDefAddress: "+bean);
        // A null receive name is taken as no default address: the prompt is shown and mAddressId
        // stays -100.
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
        // Relies on mItemTotalAmount and mAdapterPosition being set in the quantity listener
        // before modify was sent. For example, total 24.9, old row 19.90 and new row 39.80 give
        // 24.9 - 19.9 + 39.8 = 44.8.
        String totalAmount = bean.getTotalAmount();
        // The changed row's old total is swapped for its new one, so the total stays the sum of
        // all rows.
        mTotal1 = Arith.add(Arith.sub(mTotal1,mItemTotalAmount), Arith.convertToDouble(totalAmount,0));
        setTotalPrice();
        // The row is replaced with the reply's bean, so its quantity and totalAmount now come from
        // the server.
        mAdapter.setData(mAdapterPosition, bean);
    }

    @Override
    public void setSubInOrder(SubOrderBean bean) {

    }

    @Override
    public void setSubOrder(SubOrderBean bean) {
        // Passes the form text and order number on, then finishes so that Back from the payment
        // page does not return to this cashier.
        Intent intent2 = new Intent(this, H5PayDemoActivity.class);
        intent2.putExtra("data", bean.getFormText());
        intent2.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent2);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with data carries an address; any other result, such as a cancel,
        // keeps the current one.
        if(requestCode==99 && resultCode ==100 && data !=null){
            // When the result is 100, the "address" extra is expected, since bean is used without
            // a check.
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
