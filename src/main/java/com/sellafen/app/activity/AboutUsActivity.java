/*
 * Shows the About screen: the installed version name, a footer text passed in the "str" extra, and
 * two entries that ask the presenter for documents. The presenter's setYing and setAgreement
 * callbacks each open WebActivity with the received XuZhiBean under the "data" extra. The toolbar
 * back button finishes the screen.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.AboutContact;
import com.sellafen.app.dagger.presenter.AboutPresenter;

public class AboutUsActivity extends BaseMvpActivity<AboutPresenter> implements AboutContact.IView {

    private String mVersionName;
    private String mStr;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("关于我们");
        TextView tv = (TextView) findViewById(R.id.tv);
        mStr = getIntent().getStringExtra("str");
        TextView tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        tv_bottom.setText(mStr);
        PackageManager packageManager = getPackageManager();
        try {
            // Flags 0 fetch only the basic package info, and versionName is the name the package
            // declares. If the lookup throws, mVersionName keeps its null default.
            mVersionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到时版本号保持为空
        }
        tv.setText("版本号：" + mVersionName);
        // These are the three ids that onClick below handles.
        setOnClick(new int[]{R.id.tv1, R.id.tv2, R.id.toolbar_back});
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv1:
                basePresenter.ying();
                break;
            case R.id.tv2:
                basePresenter.agreement();
                break;
            default:
                break;
        }
    }

    @Override
    public void setYing(XuZhiBean result) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", result);
        startActivity(intent);
    }

    @Override
    public void setAgreement(XuZhiBean result) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", result);
        startActivity(intent);
    }
}
