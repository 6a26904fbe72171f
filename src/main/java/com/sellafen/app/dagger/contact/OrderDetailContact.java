/*
 * Declares an order-detail view that receives an OrderDetailBean, a NoDataBean or a SubOrderBean,
 * and a presenter whose detail, inDetail, cancel and order2Pay each take one String key.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.OrderDetailBean;
import com.sellafen.app.bean.SubOrderBean;

public interface OrderDetailContact {

    interface IView extends BaseView {
        void setDetail(OrderDetailBean orderDetailBean);
        void setCancel(NoDataBean noDataBean);
        void setOrder2Pay(SubOrderBean subOrderBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void detail(String key);
        void inDetail(String key);
        /**
         *
         * 取消订单
         * */
        void cancel(String key);
        void order2Pay(String key);
    }
}
