/*
 * Loads, cancels and prepares payment for a single order, identified by its order number. Each
 * method wraps the number in an OrderNoReq and calls a DataHelper endpoint through
 * MyRxUtils.handResult(). It registers the subscription with addSubscribe and hands the unpacked
 * bean to baseView. detail and inDetail hit different endpoints but report through the same view
 * setter.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.OrderDetailBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.OrderDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.OrderNoReq;

import javax.inject.Inject;

public class OrderDetailPresenter extends BaseMvpPresenter<OrderDetailContact.IView> implements OrderDetailContact.Presenter {


    /**
     * Taken from the application component while the presenter is being constructed, so that
     * component must already be set up.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    OrderDetailPresenter() {
    }

    @Override
    public void detail(String orderNo) {
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.orderDetail(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<OrderDetailBean>(baseView, true) {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // Shared with inDetail, so the view cannot tell from this call which endpoint
                // produced the bean.
                baseView.setDetail(orderDetailBean);

            }
        }));

    }

    @Override
    public void inDetail(String orderNo) {
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);
        // Differs from detail only in the DataHelper method it calls.
        addSubscribe(dataHelper.inOrderDetail(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<OrderDetailBean>(baseView, true) {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                baseView.setDetail(orderDetailBean);

            }
        }));
    }

    @Override
    public void cancel(String orderNo) {
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);
        // Unlike the other three calls in this presenter, cancel passes false as MySubscriber's
        // second argument.
        addSubscribe(dataHelper.orderCancel(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean ziBean) {
                baseView.setCancel(ziBean);
            }
        }));
    }

    @Override
    public void order2Pay(String orderNo) {
        OrderNoReq orderNoReq = new OrderNoReq(orderNo);
        // The reply is a SubOrderBean, not NoDataBean, so the view receives data to continue to
        // payment.
        addSubscribe(dataHelper.order2Pay(orderNoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
            @Override
            public void onNext(SubOrderBean subOrderBean) {
                baseView.setOrder2Pay(subOrderBean);
            }
        }));

    }
}
