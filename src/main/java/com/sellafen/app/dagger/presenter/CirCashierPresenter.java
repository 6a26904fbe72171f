/*
 * Backs the circulation cashier screen: it loads the default address, fetches RSA data and submits
 * a circulation order. Each call goes to the shared DataHelper, passes through
 * MyRxUtils.handResult, is registered with addSubscribe, and hands the decoded bean to one view
 * setter. The three calls keep no shared state, so they can be made in any order.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.CirCashierContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.SubCirOrderReq;

import javax.inject.Inject;

public class CirCashierPresenter extends BaseMvpPresenter<CirCashierContact.IView> implements CirCashierContact.Presenter {
    private DataHelper dataHelper;
    @Inject
    CirCashierPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void defAddress() {
        // An empty InfoReq is sent, because the lookup needs no view input.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.defAddress(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressListBean.ListBean>(baseView,false) {
                    @Override
                    public void onNext(AddressListBean.ListBean listBean) {
                        baseView.setDefAddress(listBean);
                    }
                }));
    }

    @Override
    public void subOrder(SubCirOrderReq req) {
        // Submission goes to DataHelper.cycDui rather than a subOrder endpoint, yet the result
        // still reaches the view through setSubOrder.
        addSubscribe(dataHelper.cycDui(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView,true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubOrder(listBean);
                    }
                }));
    }

    @Override
    public void getRsa() {
        InfoReq req =new InfoReq();
        addSubscribe(dataHelper.getRsa(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<RsaBean>(baseView,true) {
            @Override
            public void onNext(RsaBean bean) {
                // Any exception raised inside the view's setRsa is swallowed here, so it neither
                // propagates nor triggers onError.
                try {
                    baseView.setRsa(bean);
                }catch (Exception e){

                }
            }


        }));
    }
}
