/*
 * Screen that inflates activity_statistical. Both initInject and setData have empty bodies, so
 * nothing is injected here and any data passed to setData is dropped.
 */
package com.sellafen.app.activity;

import android.os.Bundle;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.dagger.contact.StatisticalContact;
import com.sellafen.app.dagger.presenter.StatisticalPresenter;

public class StatisticalActivity extends BaseMvpActivity<StatisticalPresenter> implements  StatisticalContact.IView{

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_statistical;
    }

    @Override
    public void setData(String data) {

    }
}
