/*
 * Declares presenter calls that fetch the default address, change a cart quantity and submit an
 * order in two ways. Each call has a matching view setter.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.req.SubOrderReq;

public interface CashierContact {
    interface Presenter extends BasePresenter<IView> {
        void defAddress();

        void modify(int cart_quantity, int cart_id, int goods_id);

        /**
         * subInOrder and subOrder both take a SubOrderReq, and their view results both arrive as a
         * SubOrderBean. Only the callback name, setSubInOrder or setSubOrder, tells the two apart.
         */
        void subInOrder(SubOrderReq subOrderReq);

        void subOrder(SubOrderReq subOrderReq);
    }

    interface IView extends BaseView {
        void setDefAddress(AddressListBean.ListBean address);

        void setModify(CartDataBean.ListBean modifyBean);

        void setSubInOrder(SubOrderBean subOrderBean);

        void setSubOrder(SubOrderBean subOrderBean);
    }
}
