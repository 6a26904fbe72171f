/*
 * Loads the data for one screen: profile info, the aliToken and aliCode results, level data and
 * share images, each through its own DataHelper call whose result goes to a matching view setter.
 * Each method builds a request object (an empty InfoReq everywhere except aliCode), composes the
 * observable with MyRxUtils.handResult, and passes a MySubscriber bound to baseView to
 * addSubscribe. loadData passes false as the MySubscriber's second argument and the other four
 * methods pass true. The only value carried between calls is the ticketId that aliCode takes, and
 * the presenter does not store it.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;
import com.sellafen.app.bean.FourBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.FourContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AliTicketReq;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class FourPresenter extends BaseMvpPresenter<FourContact.IView> implements FourContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    FourPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void loadData() {
        // An InfoReq with no fields set serves as the request object for the argument-less calls
        // here and in aliToken, level and shareImgs.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getInfo(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<FourBean>(baseView, false) {

                    @Override
                    public void onNext(FourBean bean) {
                        baseView.setData(bean);
                    }
                }));
    }

    @Override
    public void aliToken() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getAliToken(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AliTokenBean>(baseView, true) {

                    @Override
                    public void onNext(AliTokenBean bean) {
                        baseView.setAliToken(bean);
                    }
                }));
    }

    @Override
    public void aliCode(String ticketId) {
        AliTicketReq req = new AliTicketReq();
        // ticketId is forwarded unchanged and no copy is kept, so every aliCode call needs the id
        // passed in again.
        req.setTicketId(ticketId);
        addSubscribe(dataHelper.aliCode(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AliCodeBean>(baseView, true) {

                    @Override
                    public void onNext(AliCodeBean bean) {
                        baseView.setAliCode(bean);
                    }
                }));
    }

    @Override
    public void level() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.level(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {

                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setLevel(bean);
                    }
                }));
    }

    @Override
    public void shareImgs() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.shareImgs(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<StrListBean>(baseView, true) {
                    @Override
                    public void onNext(StrListBean bean) {
                        baseView.setShareImgs(bean);
                    }
                }));
    }
}
