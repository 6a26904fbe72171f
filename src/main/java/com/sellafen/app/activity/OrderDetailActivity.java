/*
 * Shows one order's detail screen. It reads an order number and a type from the launching Intent,
 * picks the toolbar setup, then asks the injected presenter for the order: inDetail for types 2
 * and 3, detail otherwise. The presenter answers through setDetail, which styles the status header
 * by status code, fills in address, amounts and times, and refills the goods list the RecyclerView
 * adapter shares. Taps lead to payment (order2Pay, then setOrder2Pay opens the H5 pay screen), to
 * cancellation (a confirm dialog, cancel, then setCancel closes the screen) or to a call dialog.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.OrderDetailBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.OrderDetailContact;
import com.sellafen.app.dagger.presenter.OrderDetailPresenter;
import com.sellafen.app.utils.AppUtils;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContact.IView {


    /**
     * Order number as returned in setDetail, used for cancel and the number row; it stays null
     * until the first setDetail callback.
     */
    private String mOrderNo1;
    private TextView mVtv;
    private View mRl_do;
    private BaseQuickAdapter mAdapter;
    /**
     * Order number from the Intent, used for loading the detail and for payment.
     */
    private String mOrderNo;
    private TextView mVtv1;
    private TextView mVtv2;
    private TextView mVtv3;
    private TextView mVtv4;
    private TextView mVtv5;
    /**
     * The same list instance is handed to the adapter, so setDetail refills it in place instead of
     * replacing it.
     */
    private ArrayList<OrderDetailBean.GoodsListBean> mShowItem = new ArrayList<>();
    /**
     * Rebuilt on each dialog; only the most recent builder is kept.
     */
    private AlertDialog.Builder mBuilder;
    private View mRl_time;
    private TextView mTv_tip;
    private TextView mTv_tip1;
    private View mLl_bg;
    /**
     * Type 2 shows prices with a points suffix; type 3 loads like type 2 but shows yuan; anything
     * else, including a missing extra (default 1), uses detail.
     */
    private int mType;
    private TextView mVtv6;
    private String mOrderType;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void initView() {
        super.initView();
        mTv_tip=findViewById(R.id.tv_tip);
        mTv_tip1=findViewById(R.id.tv_tip1);

        mTv=findViewById(R.id.tv);
        mTv1=findViewById(R.id.tv1);
        mTv2=findViewById(R.id.tv2);
        mVtv=findViewById(R.id.vtv);
        mVtv1=findViewById(R.id.vtv1);
        mVtv2=findViewById(R.id.vtv2);
        mVtv3=findViewById(R.id.vtv3);
        mVtv4=findViewById(R.id.vtv4);
        mVtv5=findViewById(R.id.vtv5);
        mVtv6=findViewById(R.id.vtv6);
        mLl_bg=findViewById(R.id.ll);
        mRl_do=findViewById(R.id.rl_do);
        mRl_time=findViewById(R.id.rl_time);
        mOrderNo = getIntent().getStringExtra("orderNo");
        mType = getIntent().getIntExtra("type",1);

        // Type 2 gets its own toolbar flags and a right-side title whose tap
        // (tv_right_base_activity) just finishes the activity; type 3 and the rest get identical
        // flags.
        if (mType==2){
            initToolbar(true, false, true);
            setMoreTitle("完成");
        }else  if (mType==3){
            initToolbar(true,true,false);
        }else {
            initToolbar(true, true, false);
        }
        setTitles("订单详情");

        RecyclerView rv = findViewById(R.id.recyclerView);
        // Nested scrolling is off so the list does not scroll apart from its parent layout.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(mAdapter=new BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder>(R.layout.item_goods_cart2,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsListBean item) {
                helper.setText(R.id.tv_name,item.getGoodsName());
                helper.setText(R.id.tv_des,item.getSubTitle());
                // For example, a price of 120 shows as "120积分" for type 2 and as "￥120" otherwise.
                if (mType ==2){
                    helper.setText(R.id.tv_price,item.getPrice()+"积分");

                }else {
                    helper.setText(R.id.tv_price, "￥" + item.getPrice());

                }
                helper.setText(R.id.tv_num, "X" + item.getQuantity());
                GlideUtil.loadImgCenterInside(OrderDetailActivity.this, (ImageView) helper.getView(R.id.iv), item.getTopicImgUrl());

            }
        });

        // Registers the four tap targets that onClick dispatches on.
        setOnClick(R.id.tv_right_base_activity, R.id.rl,R.id.tv_cancel,R.id.tv_pay);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_pay:
                // Payment uses the Intent order number, while cancel uses the number returned by
                // the server.
                basePresenter.order2Pay(mOrderNo);
                break;
            case R.id.tv_cancel:
                orderCancel(mOrderNo1);
                break;
            case R.id.rl:
                servicePhone();
                break;
            case R.id.tv_right_base_activity:
                finish();
                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Types 2 and 3 share the same request; only display formatting tells them apart.
        if (mType ==2){
            basePresenter.inDetail(mOrderNo);
        }else if (mType ==3){
            basePresenter.inDetail(mOrderNo);
        }else {
            basePresenter.detail(mOrderNo);

        }
    }

    @Override
    public void setDetail(OrderDetailBean bean) {
//        待付款-0、已支付待发货-1、已发货待收货-2、完成-3
        mOrderNo1=bean.getOrderNo();

        // Status 0 gets white text on the detail background and hides the time row. Statuses 1 and
        // 2 hide the action row and show the time row. Status 3 hides both rows, and -2 hides only
        // the action row. Any other code leaves the header as the layout defines it.
        if (bean.getStatusCode() ==0){
            mTv_tip.setText("等待买家付款");
            mTv_tip.setTextColor(getResources().getColor(R.color.white));
            mTv_tip1.setTextColor(getResources().getColor(R.color.white));
            mTv_tip1.setText("剩余30分钟后自动关闭");
            mLl_bg.setBackground(getDrawable(R.drawable.ic_order_detail_bg));
            mRl_time.setVisibility(View.GONE);
        }else if (bean.getStatusCode() ==1){
            mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
            mTv_tip.setText("待发货");
            mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));

            mRl_do.setVisibility(View.GONE);
            mRl_time.setVisibility(View.VISIBLE);
        }else  if (bean.getStatusCode() ==2){
            mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
            mTv_tip.setText("待收货");
            mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));

            mRl_do.setVisibility(View.GONE);
            mRl_time.setVisibility(View.VISIBLE);
        }else  if (bean.getStatusCode() ==3){
            mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
            mTv_tip.setText("已完成");
            mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));

            mRl_do.setVisibility(View.GONE);
            mRl_time.setVisibility(View.GONE);
        }else  if (bean.getStatusCode() ==-2){
            mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
            mTv_tip.setText("已关闭");
            mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));

            mRl_do.setVisibility(View.GONE);
        }

        // The first line joins receiver name and mobile with a space; the second joins area text
        // and detailed address.
        OrderDetailBean.AddressInfoBean addressInfo = bean.getAddressInfo();
        mTv.setText(addressInfo.getReceiveName()+ " "+addressInfo.getMobile());
        mTv1.setText(addressInfo.getAreaTxt()+" " +addressInfo.getDetailAddress());

        // The middle amount row is always "￥0.00"; the first and third rows both show the total,
        // with the points suffix for type 2 and a yuan sign otherwise.
        if (mType ==2){
            mVtv.setText(bean.getTotalAmount()+"积分");
            mVtv1.setText("￥0.00");
            mVtv2.setText(bean.getTotalAmount()+"积分");


        }else {
            mVtv.setText("￥" + bean.getTotalAmount());
            mVtv1.setText("￥0.00");
            mVtv2.setText("￥" + bean.getTotalAmount());

        }

        mVtv3.setText(mOrderNo1);
        mVtv4.setText(bean.getAddTime());
        // Concatenating with "" turns the pay time into a String whatever its type.
        mVtv5.setText(bean.getPayTime() + "");
        // Clearing and refilling keeps the adapter's list instance, and setNewData then redraws
        // the rows.
        mShowItem.clear();
        List<OrderDetailBean.GoodsListBean> list = bean.getGoodsList();
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
    }

    @Override
    public void setCancel(NoDataBean bean) {

        // A successful cancel only closes this screen; no result is passed back.
        finish();
    }

    @Override
    public void setOrder2Pay(SubOrderBean bean) {
        // The pay screen gets the form text under "data" and the Intent order number under
        // "orderNo".
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        intent.putExtra("data", bean.getFormText());
        intent.putExtra("orderNo", mOrderNo);
        startActivity(intent);
    }
    /**
     * Calls the presenter only when the user confirms; the outcome arrives later in setCancel.
     */
    private void orderCancel(final String orderNo){
        mBuilder = new AlertDialog.Builder(this);

        mBuilder.setMessage("确认取消该订单")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        basePresenter.cancel(orderNo);

                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    private void servicePhone  (){
        mBuilder = new AlertDialog.Builder(this);

        // The shown and dialed numbers are both read from preferences under "service", with the
        // same fallback; the number is read again when the user dials.
        mBuilder.setMessage((String) SPUtils.get(this,"service","13000000000"))
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        AppUtils.call((String) SPUtils.get(OrderDetailActivity.this,"service","13000000000"),OrderDetailActivity.this);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

}
