/*
 * Presenter for MyMessageContact.IView whose loadData sends no request; each instance only obtains
 * DataHelper from the application component when built.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.dagger.contact.MyMessageContact;
import com.sellafen.app.http.DataHelper;

import javax.inject.Inject;

public class MyMessagePresenter extends BaseMvpPresenter<MyMessageContact.IView> implements MyMessageContact.Presenter {
    private DataHelper dataHelper;

    {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Inject
    MyMessagePresenter() {
    }

    @Override
    public void loadData() {


    }
}
