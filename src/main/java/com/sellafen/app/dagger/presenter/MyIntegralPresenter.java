/*
 * Presenter for MyIntegralContact.IView with two independent fetches, each sending an empty
 * InfoReq: myIntegral delivers a MyIntegralBean to setMyIntegral, and rule delivers a XuZhiBean to
 * setRule. Each call passes through MyRxUtils.handResult and is registered with addSubscribe;
 * neither overrides onError.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.MyIntegralBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.MyIntegralContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class MyIntegralPresenter extends BaseMvpPresenter<MyIntegralContact.IView> implements MyIntegralContact.Presenter {
    private DataHelper dataHelper;

    {
        // Runs ahead of the constructor body for each instance, so DataHelper comes from the
        // application component at construction.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Inject
    MyIntegralPresenter() {
    }

    @Override
    public void myIntegral() {
        // The request carries no fields; a new empty InfoReq is built on every call.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.myIntegral(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<MyIntegralBean>(baseView, true) {
                    @Override
                    public void onNext(MyIntegralBean bean) {
                        baseView.setMyIntegral(bean);
                    }
                }));

    }

    @Override
    public void rule() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.rule(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setRule(bean);
                    }
                }));

    }
}
