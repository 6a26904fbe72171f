/*
 * Settings screen with links to the address list, login password and payment password, plus cache
 * clearing and logout. The isHavePwd extra, which defaults to true, sets the payment row's label
 * between change and set. It is also passed on to the payment password screen.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.utils.DataCleanManager;
import com.sellafen.app.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    private boolean mIsHavePwd;

    @Override
    protected void initView() {
        super.initView();
        mIsHavePwd = getIntent().getBooleanExtra("isHavePwd",true);
        TextView imageView = findViewById(R.id.tv);
        if(mIsHavePwd){
            imageView.setText("修改支付密码");
        }else {
            imageView.setText("设置支付密码");
        }

        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText("设置");

        setOnClick(R.id.toolbar_back,R.id.rl1,R.id.rl2,R.id.rl3,R.id.tv_logout,R.id.rl);

    }
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl1:
                startActivity(new Intent(this,AdressListActivity.class));
                break;
            case R.id.rl2:
                startActivity(new Intent(this,EditPsdActivity.class));
                break;
            case R.id.rl3:
                // The payment password screen receives the same flag, and this screen closes
                // itself.
                Intent intent = new Intent(this,PayPsdActivity.class);
                intent.putExtra("isHavePwd",mIsHavePwd);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_logout:
                // Logout posts a "logout" event, clears the stored preferences, and starts login
                // with NEW_TASK and CLEAR_TASK. These flags finish the existing task, so Back
                // cannot return to the earlier screens.
                EventBus.getDefault().post(new SizeMessage("logout"));
                SPUtils.clear(this);
                startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case R.id.rl:
                DataCleanManager.clearAllCache(this);
                showTipMsg("清空缓存成功");
                break;
        }

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

}
