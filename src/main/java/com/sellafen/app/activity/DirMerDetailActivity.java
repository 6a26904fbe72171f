/*
 * Shows one merchant's details. initView reads the "id" extra and binds the text views, and
 * initData passes that id to the presenter's dirMerDetail. The presenter answers through
 * setDetail, which fills the views and keeps the shop number and manager id. Tapping tv_mer opens
 * DirectActivity with those two values, so the call in initData expects initView to have already
 * stored mId.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DirMerDetailBean;
import com.sellafen.app.dagger.contact.DirMerDetailContact;
import com.sellafen.app.dagger.presenter.DirMerDetailPresenter;

/**
 * Implements the contract's view side, so the presenter delivers its reply through setDetail.
 */
public class DirMerDetailActivity extends BaseMvpActivity<DirMerDetailPresenter> implements DirMerDetailContact.IView {
    private int mId;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv6;
    private TextView mTv7;
    private TextView mTv_last_time;
    private TextView mTv_history;
    private TextView mTv_register_time;
    private TextView mTv_type;
    private TextView mTv_address;
    private TextView mTv_num;
    private String mShopNo;
    private String mManagerId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.mer_belong;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing "id" extra gives 0, and that 0 is still sent as the lookup key in initData.
        mId = getIntent().getIntExtra("id",0);
        initToolbar(true,true,false);
        setMyTitle("商户详情");
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv4 = findViewById(R.id.tv4);
        mTv7 = findViewById(R.id.tv7);

        mTv_last_time = findViewById(R.id.tv_last_time);
        mTv_history = findViewById(R.id.tv_history);
        mTv_register_time = findViewById(R.id.tv_register_time);
        mTv_type = findViewById(R.id.tv_type);
        mTv_address = findViewById(R.id.tv_address);
        mTv_num = findViewById(R.id.tv_num);

        setOnClick(R.id.tv_mer);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_mer:
                // The extras come from the latest setDetail reply. If the row is tapped before
                // that reply arrives, managerId and shopNo are both null. The "direct" type and
                // empty channel are fixed for this screen.
                Intent intent = new Intent();
                intent.setClass(this, DirectActivity.class);
                intent.putExtra("managerId", mManagerId);
                intent.putExtra("shopNo", mShopNo);
                intent.putExtra("channel", "");
                intent.putExtra("type", "direct");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // No result is returned here; the presenter later calls setDetail with the loaded bean.
        basePresenter.dirMerDetail(mId);
    }

    @Override
    public void setDetail(DirMerDetailBean dirMerDetailBean) {
        mTv.setText(dirMerDetailBean.getShopName());
        mTv2.setText(dirMerDetailBean.getActiveTime());
        mTv4.setText(dirMerDetailBean.getMobile());
        mTv_num.setText(dirMerDetailBean.getMachinesNo());
        mTv_register_time.setText(dirMerDetailBean.getRegisterTime());
        mTv_history.setText(dirMerDetailBean.getTotalAmount());
        mTv_last_time.setText(dirMerDetailBean.getLastTransTime());
        mTv_type.setText(dirMerDetailBean.getTerModel());
        mTv_address.setText(dirMerDetailBean.getAddress());
        // These two values are not displayed; they are kept only for the tv_mer click.
        mShopNo = dirMerDetailBean.getShopNo();
        mManagerId = dirMerDetailBean.getManagerId();
    }
}
