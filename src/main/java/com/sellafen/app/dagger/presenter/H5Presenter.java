/*
 * Presenter bound to H5Contact that adds no calls beyond its constructor, which takes the shared
 * DataHelper from the application component.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.dagger.contact.H5Contact;
import com.sellafen.app.http.DataHelper;

import javax.inject.Inject;

public class H5Presenter extends BaseMvpPresenter<H5Contact.IView> implements H5Contact.Presenter {

    private DataHelper dataHelper;

    @Inject
    H5Presenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

}
