/*
 * Loads an address list through dataHelper.adddressList with a no-argument InfoReq and delivers it
 * to the view with setList. The observable is composed with MyRxUtils.handResult, and its
 * subscriber is handed to addSubscribe. The dataHelper field is read from the app component during
 * construction, so that component must exist first.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.dagger.contact.AdressListContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class AdressListPresenter extends BaseMvpPresenter<AdressListContact.IView> implements AdressListContact.Presenter {
    @Inject
    AdressListPresenter() {

    }

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Override
    public void loadData() {

        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.adddressList(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressListBean>(baseView, true) {
                    @Override
                    public void onNext(AddressListBean addressListBean) {
                        baseView.setList(addressListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so MySubscriber's shared error handling still
                        // happens, and then loadDataFailed gives the view its own failure hook.
                        // Dropping the super call would skip the shared handling.
                        super.onError(t);
                        baseView.loadDataFailed();
                    }

                }));
    }
}
