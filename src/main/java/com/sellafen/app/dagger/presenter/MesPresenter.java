/*
 * Presenter for MesContact.IView with two independent loads: mes requests one page of a message
 * category and ying requests level data. Each goes through one DataHelper call, passed through
 * MyRxUtils.handResult and subscribed with a MySubscriber bound to the view. Neither method
 * overrides onError, so failures get only MySubscriber's own handling.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.MesBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.MesContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.MesReq;

import javax.inject.Inject;

public class MesPresenter extends BaseMvpPresenter<MesContact.IView> implements MesContact.Presenter {
    private DataHelper dataHelper;

    {
        dataHelper=MyApplication.getAppComponent().getDataHelper();
    }
    @Inject
    MesPresenter() {
    }

    @Override
    public void mes(int page, String category) {
        // page and category go into MesReq as given; no page size is sent from here.
        MesReq req=new MesReq(page,category);
        addSubscribe(dataHelper.mes(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<MesBean>(baseView, true) {
                    @Override
                    public void onNext(MesBean bean) {
                        baseView.setMes(bean);

                    }
                }));

    }

    @Override
    public void ying() {
        InfoReq req=new InfoReq();
        // The request goes to dataHelper.level, and its XuZhiBean reply is delivered through
        // setYing.
        addSubscribe(dataHelper.level(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setYing(bean);

                    }
                }));

    }
}
