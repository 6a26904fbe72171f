/*
 * Sends two requests: an integral bill query built from five values the caller supplies, and a
 * dictionary lookup for the single type key dict_channel. Both compose their observable with
 * MyRxUtils.handResult, subscribe with a MySubscriber bound to baseView and register it through
 * addSubscribe. Only the bill query reports failure to the view.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.IntegralBillBean;
import com.sellafen.app.dagger.contact.BillContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.IntegralBillReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillPresenter extends BaseMvpPresenter<BillContact.IView> implements BillContact.Presenter {
    @Inject
    BillPresenter(){

    }
    /**
     * This is obtained from the app component during construction, so that component must be ready
     * first.
     */
    private DataHelper dataHelper= MyApplication.getAppComponent().getDataHelper();
    @Override
    public void bill(String s, String e, int t, int p, String k) {
        // s, e, t, p and k are forwarded by position to IntegralBillReq, so callers must pass them
        // in that constructor's order.
        IntegralBillReq req=new IntegralBillReq(s,e,t,p,k);
        addSubscribe(dataHelper.integralBill(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<IntegralBillBean>(baseView,true) {
                    @Override
                    public void onNext(IntegralBillBean integralBillBean) {
                        baseView.setBill(integralBillBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs before billFailed, so both the shared
                        // handling and the view's own failure hook take place.
                        super.onError(t);
                        baseView.billFailed();
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq req=new ZiReq();
        // The list holds exactly one key, dict_channel, and is passed to setDictTypes before the
        // request is sent.
        ArrayList<String> list=new ArrayList<>();
        list.add(new String("dict_channel"));
        req.setDictTypes(list);
        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView,true) {
                    @Override
                    public void onNext(DictBean dictBean) {
                        baseView.setDict(dictBean);
                    }
                }));
    }
}
