/*
 * Shows one agent's details, loaded by the id passed in the intent, and lets the address, email
 * and area be changed before saving. initData asks the presenter for the details by that id, and
 * setInsInfo fills seven text views and keeps the sid and area id. Tapping the address, email or
 * area row starts another screen with request code 0. onActivityResult tells the replies apart by
 * result code, updates the matching view and marks the form as edited. The save button builds an
 * edit request from the current address and email text, the area id and the sid, but only after an
 * edit.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.bean.InsInfoBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.EditInsInfoContact;
import com.sellafen.app.dagger.presenter.EditInsInfoPresenter;
import com.sellafen.app.req.EditInfoReq;

public class EditInsInfoActivity extends BaseMvpActivity<EditInsInfoPresenter> implements EditInsInfoContact.IView {

    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    /**
     * Set by onActivityResult when any reply to request code 0 comes back; until then the save
     * button sends nothing.
     */
    private boolean isEdit = false;
    private boolean isEdit1 = false;
    /**
     * Taken from the loaded info and passed back unchanged in the save request.
     */
    private int mSid;
    private int mId;
    /**
     * Taken from the loaded info, and replaced when an area is picked.
     */
    private int mAreaId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        setTitles("编辑代理商信息");
        TextView tv_right_base_activity = findViewById(R.id.tv_right_base_activity);
        tv_right_base_activity.setText("保存");
        tv_right_base_activity.setTextColor(getResources().getColor(R.color.red));
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        mTv4 = findViewById(R.id.tv4);
        mTv5 = findViewById(R.id.tv5);
        mTv6 = findViewById(R.id.tv6);
        // Id of the agent to load; it is 0 when the starting intent has no "id" extra, and
        // initData still sends that 0.
        mId = getIntent().getIntExtra("id", 0);
        setOnClick(R.id.toolbar_back, R.id.rl5, R.id.rl6, R.id.rl4, R.id.tv_right_base_activity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_base_activity:
                if (isEdit) {
                    // Reads the views rather than the loaded bean, so values changed in
                    // onActivityResult are saved; mTv5 holds the address and mTv6 the email.
                    EditInfoReq editInfoReq = new EditInfoReq(mTv5.getText().toString().trim(), mAreaId, mTv6.getText().toString().trim(), mSid);
                    basePresenter.edItIns(editInfoReq);
                }
                break;
            case R.id.rl4:
                Intent intent = new Intent(this, CityActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl5:
                Intent intent1 = new Intent(this, EditActivity.class);
                // Both rows open the same editor and differ only in the "type" extra;
                // onActivityResult writes result code 1 into the address view and result code 2
                // into the email view.
                intent1.putExtra("type", 0);
                startActivityForResult(intent1, 0);
                break;
            case R.id.rl6:
                Intent intent2 = new Intent(this, EditActivity.class);
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, 0);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.insInfo(mId);
    }

    @Override
    public void setInsInfo(InsInfoBean insInfoBean) {
        mTv.setText(insInfoBean.getOrganName());
        mTv1.setText(insInfoBean.getLevelName());
        mTv2.setText(insInfoBean.getRegisterTime());
        mTv3.setText(insInfoBean.getMobile());
        mTv4.setText(insInfoBean.getAreaTxt());
        mTv5.setText(insInfoBean.getAddress());
        mTv6.setText(insInfoBean.getEmail());
        mSid = insInfoBean.getSid();
        mAreaId = insInfoBean.getAreaId();
    }

    @Override
    public void setEditIns(NoDataBean noDataBean) {
        // Shows the server message only; unlike the password screen, this screen stays open after
        // saving.
        showTipMsg(noDataBean.getMsg());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started here uses request code 0, so the result code alone picks the
        // branch: 1 is address, 2 is email, 3 is area.
        if (requestCode == 0) {
            if (resultCode == 1) {
                mTv5.setText(data.getStringExtra("text"));
            } else if (resultCode == 2) {
                mTv6.setText(data.getStringExtra("text"));
            } else if (resultCode == 3) {
                AreaBean.ListBeanX.ListBean listBean = (AreaBean.ListBeanX.ListBean) data.getSerializableExtra("data");
                mTv4.setText(listBean.getName());
                // The area code arrives as a string and is kept as an int for the request; a
                // non-numeric code makes parseInt throw NumberFormatException.
                mAreaId = Integer.parseInt(listBean.getCode());
            }
            isEdit = true;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_ins_info;
    }

}
