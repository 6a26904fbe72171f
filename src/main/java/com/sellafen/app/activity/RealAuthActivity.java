/*
 * Shows a read-only real-name verification result: the name and ID number come from the launching
 * Intent's "name" and "idCard" extras. The status text is fixed, and of the views registered for
 * clicks, only the back button has its own handling here.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;

public class RealAuthActivity extends BaseActivity {

    private String mName, mIdCard;

    @Override
    protected void initView() {
        super.initView();
        mName = getIntent().getStringExtra("name");
        mIdCard = getIntent().getStringExtra("idCard");
        TextView tv = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("实名认证");
        tv.setText(mName);
        tv1.setText(mIdCard);
        // The approved status is shown whatever values the extras carry.
        tv2.setText("审核通过");
        setOnClick(new int[]{R.id.toolbar_back, R.id.rl});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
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
        return R.layout.activity_real_auth;
    }
}
