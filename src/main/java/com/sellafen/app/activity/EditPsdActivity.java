/*
 * Change-password screen. The confirm button reads the old password and the new one typed twice.
 * It stops at the first empty field with a prompt; otherwise it passes all three trimmed strings
 * to the presenter's editPsd. The presenter answers through setData, which shows the returned
 * message and closes the screen.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.EditPsdContact;
import com.sellafen.app.dagger.presenter.EditPsdPresenter;

public class EditPsdActivity extends BaseMvpActivity<EditPsdPresenter> implements EditPsdContact.IView {

    private EditText mEd;
    private EditText mEd1;
    private EditText mEd2;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("修改密码");
        mEd = findViewById(R.id.ed);
        mEd1 = findViewById(R.id.ed1);
        mEd2 = findViewById(R.id.ed2);
        setOnClick(R.id.toolbar_back, R.id.tv_comfirm);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_comfirm:
                // The fields are checked in the order old, new, repeat, so only the first empty
                // one is reported; the input is trimmed first, so input of only spaces counts as
                // empty.
                String old = mEd.getText().toString().trim();
                String name = mEd1.getText().toString().trim();
                String phone = mEd2.getText().toString().trim();
                if (TextUtils.isEmpty(old)) {
                    showTipMsg("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showTipMsg("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showTipMsg("请再次输入新密码");
                    return;
                }
                // The arguments are the old password, the new password and the repeated new
                // password, in that order.
                basePresenter.editPsd(old, name, phone);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_psd;
    }

    @Override
    public void setData(NoDataBean noDataBean) {
        // Finishes after any reply that reaches this callback, showing its message first.
        showTipMsg(noDataBean.getMsg());
        finish();
    }

}
