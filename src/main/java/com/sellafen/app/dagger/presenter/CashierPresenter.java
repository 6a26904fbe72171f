/*
 * Backs the regular cashier screen: it fetches the default address, changes a cart line's
 * quantity, and submits orders through either the regular or the in-order endpoint of the shared
 * DataHelper. Each method wraps its request, filters the reply through MyRxUtils.handResult,
 * registers the subscriber with addSubscribe, and passes the decoded bean to the matching view
 * setter. Both submit methods deliver their result to the same setSubOrder callback, so the view
 * receives the same callback whichever endpoint answered.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.CashierContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.ModifyCartNumReq;
import com.sellafen.app.req.SubOrderReq;

import javax.inject.Inject;

public class CashierPresenter extends BaseMvpPresenter<CashierContact.IView> implements CashierContact.Presenter {
    /**
     * Obtained from the application component in the constructor, not from the injector.
     */
    private DataHelper dataHelper;
    @Inject
    CashierPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }
    @Override
    public void defAddress() {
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
        // The three arguments are forwarded to ModifyCartNumReq as given.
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
    public void subOrder(SubOrderReq req) {
        addSubscribe(dataHelper.subOrder(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView,true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubOrder(listBean);
                    }
                }));
    }

    @Override
    public void subInOrder(SubOrderReq req) {
        // Unlike CashierInPresenter.subInOrder, this method has no onError override, so a 30001
        // response gets only MySubscriber's default handling.
        addSubscribe(dataHelper.subInOrder(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView,true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubOrder(listBean);
                    }
                }));
    }
}
