/*
 * Drives the in-cashier checkout screen by turning each view request into a network call on the
 * shared DataHelper. Each decoded result goes back to the view through one setter per call. Every
 * method builds its request, runs the DataHelper call through MyRxUtils.handResult, and registers
 * the subscriber with addSubscribe from the base presenter. The default address, cart quantity,
 * RSA and order submission calls are independent of each other, so the view may issue them in any
 * order. Only order submission adds its own error handling, which routes server code 30001 to the
 * view's password error callback.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.ApiException;
import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.CashierInContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.ModifyCartNumReq;
import com.sellafen.app.req.SubOrderReq;

import javax.inject.Inject;

public class CashierInPresenter extends BaseMvpPresenter<CashierInContact.IView> implements CashierInContact.Presenter {
    /**
     * Taken from the application component in the constructor rather than injected, so this
     * presenter uses whatever DataHelper that component returns.
     */
    private DataHelper dataHelper;
    @Inject
    CashierInPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }
    @Override
    public void defAddress() {
        // An empty InfoReq is sent, because the default address call takes no parameters from the
        // view.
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
    public void modify(int cartId, int num, int status) {
        // cartId, num and status go into the request unchanged, and no range checks happen here.
        ModifyCartNumReq req = new ModifyCartNumReq(cartId,num,status);
        addSubscribe(dataHelper.modify(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CartDataBean.ListBean>(baseView,true) {
                    @Override
                    public void onNext(CartDataBean.ListBean listBean) {
                        baseView.setModify(listBean);
                    }
                }));
    }
    @Override
    public void getRsa(){
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getRsa(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<RsaBean>(baseView,true) {
            @Override
            public void onNext(RsaBean bean) {
                // Any exception thrown by the view's setRsa is caught and dropped, so it never
                // reaches MySubscriber's error path.
                try {
                    baseView.setRsa(bean);
                }catch (Exception d){
                }
            }

        }));
    }

    @Override
    public void subInOrder(SubOrderReq req) {
        addSubscribe(dataHelper.subInOrder(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView,true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubInOrder(listBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling runs first for every error, before the code check
                        // below.
                        super.onError(t);
                        if(t instanceof ApiException){
                            String code = ((ApiException) t).getCode();
                            // Only code 30001 has a case. Any other ApiException code, and any
                            // error that is not an ApiException, gets just the base handling.
                            switch (code){
                                case "30001":
                                    baseView.setPwdErr();
                                    break;
                            }
                        }
                    }
                }));
    }
}
