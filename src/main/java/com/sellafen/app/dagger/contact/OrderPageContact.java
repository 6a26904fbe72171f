/*
 * Declares an order-list view and presenter: orderList pages with int page and pageSize plus a
 * String txt, while cancelOrder, order2Pay and orderShou each take a String key. The view has
 * orderListFailed for a failed orderList, and setCancel and setOrderShou both receive a
 * NoDataBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.MyOrderListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.SubOrderBean;

public interface OrderPageContact {

    interface IView extends BaseView {
        void setOrderList(MyOrderListBean myOrderListBean);
        /** The orderList request failed, so setOrderList isn't called for it. */
        void orderListFailed();
        void setCancel(NoDataBean myOrderListBean);
        void setOrder2Pay(SubOrderBean subOrderBean);
         void setOrderShou(NoDataBean myOrderListBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void orderList(int page,int pageSize,String txt);

        /**
         *
         * 取消订单
         * */
        void cancelOrder(String key);
        void order2Pay(String key);
        void orderShou(String key);
    }
}
