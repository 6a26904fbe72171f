/*
 * Terminal management summary screen. initData asks the presenter for terminal counts, and
 * setTerminal shows the total, active and inactive numbers. Two entries open ListActivity and
 * HuaboActivity, and the retry button repeats the request.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.TerminalManagerBean;
import com.sellafen.app.dagger.contact.TerminalGuanContact;
import com.sellafen.app.dagger.presenter.TerminalGuanPresenter;

public class TerminalGuanActivity extends BaseMvpActivity<TerminalGuanPresenter> implements TerminalGuanContact.IView {

    private TextView mTv_right;
    private TextView mTv_total;
    private TextView mTv;
    private TextView mTv1;
    private View mEmpty_view;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);

        mTv_right = findViewById(R.id.tv_right_base_activity);
        Drawable start=getResources().getDrawable(R.drawable.ic_choice);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(start,null,null,null);
        mTv_right.setCompoundDrawablePadding(4);

        setMyTitle("终端管理");
        mTv_total = findViewById(R.id.tv_total);
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);

        setOnClick(new int[]{R.id.tv_guan1,R.id.tv_guan2});
    }

    @Override
    protected void initData() {
        super.initData();
        // The response arrives in setTerminal; besides the retry button, nothing else here issues
        // this request.
        basePresenter.terminalGuan();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_terminal_guan;
    }

    @Override
    public void setTerminal(TerminalManagerBean terminalManagerBean) {

        // Each count is concatenated with an empty string to turn it into text before display.
        mTv_total.setText(""+terminalManagerBean.getTotalNum());

        mTv.setText(""+terminalManagerBean.getActiveNum());
        mTv1.setText(""+terminalManagerBean.getNoActiveNum());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Retry repeats the whole summary request.
            case R.id.btn_retry:
                initData();
                break;
            case R.id.tv_guan1:

                // The list screen opens without extras, so it receives no filter from this
                // summary.
                Intent intent=new Intent(TerminalGuanActivity.this,ListActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_guan2:
                Intent huaboIntent=new Intent(this,HuaboActivity.class);
                startActivity(huaboIntent);
                break;
        }
    }
}
