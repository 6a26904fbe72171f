/*
 * Presenter for MainContact.IView with two calls: auth fetches a token with an empty InfoReq and
 * hands it to setAuth, and authResult sends a caller-supplied string as the ticket ID and hands
 * the AliCodeBean reply to setAuthResult. Both pass through MyRxUtils.handResult and are
 * registered with addSubscribe. authResult uses nothing that auth received, so the caller links
 * the two; loadData does nothing.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;
import com.sellafen.app.dagger.contact.MainContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AliTicketReq;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class MainPresenter extends BaseMvpPresenter<MainContact.IView> implements MainContact.Presenter {
    private DataHelper dataHelper;

    {
        // Each instance pulls DataHelper from the application component before its constructor
        // body runs.
        dataHelper=MyApplication.getAppComponent().getDataHelper();
    }
    @Inject
    MainPresenter() {
    }
    @Override
    public void loadData() {


    }

    @Override
    public void auth() {
        InfoReq req=new InfoReq();
        addSubscribe(dataHelper.getAliToken(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AliTokenBean>(baseView, true) {
                    @Override
                    public void onNext(AliTokenBean bean) {
                        baseView.setAuth(bean);
                    }
                }));

    }

    @Override
    public void authResult(String getAliCodeUrl) {
        AliTicketReq req=new AliTicketReq();
        // The whole argument string is stored as the request's ticket ID.
        req.setTicketId(getAliCodeUrl);
        addSubscribe(dataHelper.aliCode(req)
        .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AliCodeBean>(baseView, true) {

                    @Override
                    public void onNext(AliCodeBean bean) {
                        baseView.setAuthResult(bean);

                    }
                }));

    }
}
