/*
 * Loads two independent data sets for a ThreeContact view: ins sends a freshly constructed InfoReq
 * via DataHelper.ins and delivers the InsBean to setIns, and shareImgs sends its own InfoReq via
 * DataHelper.shareImgs and delivers the StrListBean to setShareImgs. Both pass their streams
 * through MyRxUtils.handResult, register through addSubscribe, and give true as MySubscriber's
 * second argument. Neither overrides onError, so failures reach only MySubscriber's default
 * handling.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.InsBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.dagger.contact.ThreeContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class ThreePresenter extends BaseMvpPresenter<ThreeContact.IView> implements ThreeContact.Presenter{


    private DataHelper dataHelper;

    @Inject
    ThreePresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void ins() {

        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.ins(req)
                .compose(MyRxUtils.<InsBean>handResult())
                .subscribeWith(new MySubscriber<InsBean>(baseView,true) {
                    @Override
                    public void onNext(InsBean bean) {

                            baseView.setIns(bean);

                    }
                }));

    }

    @Override
    public void shareImgs() {
        // Each call builds its own InfoReq; nothing is shared with ins.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.shareImgs(req)
                .compose(MyRxUtils.<StrListBean>handResult())
                .subscribeWith(new MySubscriber<StrListBean>(baseView,true) {
                    @Override
                    public void onNext(StrListBean bean) {

                        baseView.setShareImgs(bean);

                    }
                }));
    }
}
