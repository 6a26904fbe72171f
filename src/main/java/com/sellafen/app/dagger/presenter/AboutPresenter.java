/*
 * Fetches two XuZhiBean payloads, one through dataHelper.ying and one through
 * dataHelper.agreement, each sent with a no-argument InfoReq. Both calls share one pipeline. The
 * request observable is composed with MyRxUtils.handResult, subscribed with a MySubscriber bound
 * to baseView, and the subscriber returned by subscribeWith is passed to addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.AboutContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class AboutPresenter extends BaseMvpPresenter<AboutContact.IView> implements AboutContact.Presenter {
    @Inject
    AboutPresenter(){

    }
    /**
     * Field initializers run inside the constructor, so MyApplication's app component must already
     * be available when Dagger creates this presenter.
     */
    private DataHelper dataHelper= MyApplication.getAppComponent().getDataHelper();

    @Override
    public void ying() {
        InfoReq req=new InfoReq();
        addSubscribe(dataHelper.ying(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView,true) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        // The view gets data only through onNext. The two calls feed separate
                        // setters, setYing and setAgreement, so neither depends on the other
                        // having run.
                        baseView.setYing(xuZhiBean);
                    }
                }));
    }

    @Override
    public void agreement() {
        InfoReq req=new InfoReq();
        addSubscribe(dataHelper.agreement(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView,true) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        baseView.setAgreement(xuZhiBean);
                    }
                }));
    }
}
