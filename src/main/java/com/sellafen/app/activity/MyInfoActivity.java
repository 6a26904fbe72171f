/*
 * Shows the user's name and ID card number, taken from the "name" and "idCard" intent extras, plus
 * the string stored under "ZFB". It links to the bank card list and to ChangBankActivity.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;
import com.sellafen.app.utils.SPUtils;

public class MyInfoActivity extends BaseActivity {

    private TextView mTv_settle;
    /**
     * Kept as a field so onResume can refresh the stored value.
     */
    private TextView mMTv_settle;

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText("我的信息");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String idCard = intent.getStringExtra("idCard");
        TextView mTv_name = findViewById(R.id.tv);
        TextView mTv_idCard = findViewById(R.id.tv1);
        mMTv_settle = findViewById(R.id.tv_settle);
        mTv_name.setText(name);
        mTv_idCard.setText(idCard);
        // An empty string is shown when nothing is stored under "ZFB".
        mMTv_settle.setText((String) SPUtils.get(this,"ZFB",""));
        setOnClick(R.id.toolbar_back,
                R.id.rl_cardList,
                R.id.tv_chang);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a value saved while another screen was on top shows up on
        // return.
        mMTv_settle.setText((String) SPUtils.get(this,"ZFB",""));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if(i == R.id.toolbar_back){
            finish();
        }else if(i == R.id.rl_cardList){
            startActivity(new Intent(this,MyBankCardActivity.class));
        }else if(i == R.id.tv_chang){

            // Opens ChangBankActivity without the "type" extra that MyBankCardActivity passes as
            // "list".
            startActivity(new Intent(this,ChangBankActivity.class));


        }
    }
}
