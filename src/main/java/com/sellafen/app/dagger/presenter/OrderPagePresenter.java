/*
 * Backs an order list page: it loads a page of orders and runs the confirm, pay and cancel actions
 * on individual orders. Every call follows the same path. A request object goes to DataHelper,
 * then through MyRxUtils.handResult(), then to addSubscribe, and the result goes to one baseView
 * setter. Only the list load also tells the view when it fails, so the page can react to a failed
 * fetch.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.MyOrderListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.OrderPageContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.MyOrderListReq;
import com.sellafen.app.req.OrderNoReq;

import javax.inject.Inject;

public class OrderPagePresenter extends BaseMvpPresenter<OrderPageContact.IView> implements OrderPageContact.Presenter {


    /**
     * Fetched from MyApplication's component at construction, which therefore has to be
     * initialised first.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    OrderPagePresenter() {
    }

    @Override
    public void orderList(int page, int rows, String status) {
        // Page, rows and status pass unchanged into the request, so paging arithmetic and status
        // values are left to the caller and the server.
        MyOrderListReq orderListReq = new MyOrderListReq(page, rows, status);
        addSubscribe(dataHelper.orderList(orderListReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<MyOrderListBean>(baseView, true) {
            @Override
            public void onNext(MyOrderListBean myOrderListBean) {
                baseView.setOrderList(myOrderListBean);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the base subscriber's usual error handling still
                // happens. orderListFailed is then called so the list view can end its own loading
                // state.
                super.onError(t);
                baseView.orderListFailed();
            }
        }));

    }

    @Override
    public void orderShou(String orderNo) {
        // The response carries no payload; the view only learns that the call succeeded.
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.orderShou(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
            @Override
            public void onNext(NoDataBean shouBean) {
                baseView.setOrderShou(shouBean);
            }
        }));
    }

    @Override
    public void order2Pay(String orderNo) {
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);
        // Same endpoint and bean type as the detail screen's order2Pay.
        addSubscribe(dataHelper.order2Pay(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
            @Override
            public void onNext(SubOrderBean ziBean) {
                baseView.setOrder2Pay(ziBean);
            }
        }));
    }

    @Override
    public void cancelOrder(String orderNo) {
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);

        // Passes false as MySubscriber's second argument, unlike the other three calls here.
        addSubscribe(dataHelper.orderCancel(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean ziBean) {
                baseView.setCancel(ziBean);
            }
        }));
    }

}
