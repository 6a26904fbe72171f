/*
 * Presenter for a StatisticalContact view that takes a DataHelper from the application component
 * at construction; loadData has an empty body, so calling it sends no request and updates nothing.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.dagger.contact.StatisticalContact;
import com.sellafen.app.http.DataHelper;

import javax.inject.Inject;

public class StatisticalPresenter extends BaseMvpPresenter<StatisticalContact.IView> implements StatisticalContact.Presenter {


    private DataHelper dataHelper;

    @Inject
    StatisticalPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData() {
    }
}
