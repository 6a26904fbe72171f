/*
 * Runs a form for adding or editing a delivery address. The "type" extra picks the mode. With 0,
 * which is also the default when the extra is absent, the screen loads the address named by
 * "addressId" and shows a delete action; any other value starts with empty fields. The area is
 * picked in CityActivity and its code kept in mAreaId. Submitting validates the fields and sends
 * them with mAddressId to addAddress. A save returns result code 10 with the saved entry; a delete
 * returns result code 89.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AddressBean;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.AddAdressContact;
import com.sellafen.app.dagger.presenter.AddAdressPresenter;

public class AddAdressActivity extends BaseMvpActivity<AddAdressPresenter> implements AddAdressContact.IView {

    private EditText mEd;
    private EditText mEd1;
    private EditText mEd2;
    private TextView mEd3;
    private EditText mEd4;
    private CheckBox mCb;
    /**
     * 0 means edit an existing address. It is read from the "type" extra, which defaults to 0.
     */
    private int mType;
    /**
     * Stays 0 in add mode, because it is read from the intent only when mType is 0. Both
     * addAddress and deleteAddress receive it.
     */
    private int mAddressId;
    /**
     * Numeric area code, taken from CityActivity's result or from the loaded address; it is sent
     * to addAddress on submit.
     */
    private int mAreaId;
    private AlertDialog.Builder mBuilder;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_adress;
    }

    @Override
    protected void initView() {
        super.initView();

        mType = getIntent().getIntExtra("type", 0);
        initToolbar(true, true, true);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        mEd = (EditText) findViewById(R.id.ed);
        mEd1 = (EditText) findViewById(R.id.ed1);
        mEd2 = (EditText) findViewById(R.id.ed2);
        mEd3 = (TextView) findViewById(R.id.ed3);
        mEd4 = (EditText) findViewById(R.id.ed4);
        mCb = (CheckBox) findViewById(R.id.cb);
        if (mType == 0) {
            setTitles("修改地址");
            mAddressId = getIntent().getIntExtra("addressId", 0);
            // The fields are filled later, in setAddressDetail, when the presenter returns the
            // address.
            basePresenter.addressDetail(mAddressId);
            TextView tv_right_base_activity = (TextView) findViewById(R.id.tv_right_base_activity);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_delete);
            tv_right_base_activity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_right_base_activity.setCompoundDrawablePadding(4);
        } else {
            setTitles("新增地址");
            mEd.setText("");
            mEd1.setText("");
            mEd2.setText("");
            mEd3.setText("");
            mEd4.setText("");
        }
        setOnClick(new int[]{R.id.ed3, R.id.tv_com, R.id.tv_right_base_activity, R.id.toolbar_back});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ed3:
                Intent intent1 = new Intent(this, CityActivity.class);
                // Request code 1. onActivityResult takes the area only for this code together with
                // result code 3.
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_right_base_activity:
                // A new builder is made on each tap. Only the positive button deletes, and its
                // result arrives in setDelete.
                mBuilder = new AlertDialog.Builder(this);
                mBuilder.setMessage("确定删除该地址吗？").setPositiveButton("删除", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        basePresenter.deleteAddress(mAddressId);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });

                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                mBuilder.show();
                break;
            case R.id.tv_com:
                // Checks run in order and stop at the first failure with a hint: name, phone
                // present, phone exactly 11 characters after trimming (so the 10-digit
                // "1380013800" is rejected), area, then detail address. The postal code is not
                // checked and may be empty.
                String name = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showTipMsg("请输入收件人名字");
                    return;
                }

                String mobile = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showTipMsg("请输入收件人电话");
                    return;
                }
                if (mobile.length() != 11) {
                    showTipMsg("手机号格式不正确");
                    return;
                }
                String postCode = mEd2.getText().toString().trim();
                String area = mEd3.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    showTipMsg("请选择所在区域");
                    return;
                }
                String detailAddress = mEd4.getText().toString().trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    showTipMsg("请输入详细地址");
                    return;
                }
                boolean checked = mCb.isChecked();
                // The default flag comes from the checkbox, and mAddressId is 0 for a new address.
                basePresenter.addAddress(mAreaId, detailAddress, mAddressId, checked, mobile, postCode, name);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            // The chosen area arrives as a serializable extra. Its code string is parsed as an
            // int, so a non-numeric code throws NumberFormatException.
            AreaBean.ListBeanX.ListBean listBean = (AreaBean.ListBeanX.ListBean) data.getSerializableExtra("data");
            mEd3.setText(listBean.getName());
            mAreaId = Integer.parseInt(listBean.getCode());
        }
    }

    @Override
    public void setData(AddressListBean.ListBean result) {

        // Shows the server message, returns the saved entry under "address" with result code 10,
        // and closes.
        showTipMsg(result.getMsg());
        Intent intent = new Intent();
        intent.putExtra("address", result);
        setResult(10, intent);
        finish();
    }

    @Override
    public void setAddressDetail(AddressBean result) {
        mEd.setText(result.getReceiveName());
        mEd1.setText(result.getMobile());
        mEd2.setText(result.getPostCode());
        mEd3.setText(result.getAreaText());
        mEd4.setText(result.getDetailAddress());
        mCb.setChecked(result.isIsDefault());
        // The area id is parsed the same way as a picked code. A submit without picking again
        // therefore keeps the loaded area.
        mAreaId = Integer.parseInt(result.getAreaId());

    }

    @Override
    public void setDelete(NoDataBean result) {
        showTipMsg(result.getMsg());
        Intent intent = new Intent();
        // Result code 89 with no extras tells the caller that the address was deleted.
        setResult(89, intent);
        finish();
    }
}
