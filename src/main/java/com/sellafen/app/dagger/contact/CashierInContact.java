/*
 * Extends the cashier flow with an RSA-key request and a password-error callback. Address,
 * quantity change and in-order submission match CashierContact, but this contract has no plain
 * subOrder.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.req.SubOrderReq;

public interface CashierInContact {
    interface Presenter extends BasePresenter<IView> {
        void defAddress();

        void modify(int cart_quantity, int cart_id, int goods_id);

        void subInOrder(SubOrderReq subOrderReq);

        void getRsa();
    }

    interface IView extends BaseView {
        void setDefAddress(AddressListBean.ListBean address);

        void setModify(CartDataBean.ListBean modifyBean);

        void setSubInOrder(SubOrderBean subOrderBean);

        /**
         * Declared to throw a checked Exception, so whatever calls it must catch or propagate that
         * exception.
         */
        void setRsa(RsaBean rsaBean) throws Exception;

        /**
         * Takes no argument, so the view only learns that a password error happened, not its
         * details.
         */
        void setPwdErr();
    }
}
