/*
 * Lets a screen load a default address, request an RSA key and submit a SubCirOrderReq. The view
 * receives an address, a SubOrderBean or an RsaBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.req.SubCirOrderReq;

public interface CirCashierContact {
    interface Presenter extends BasePresenter<IView>
    {
        void defAddress();

        void subOrder(SubCirOrderReq req);

        void getRsa();
    }

    interface IView extends BaseView
    {
        void setDefAddress(AddressListBean.ListBean bean);

        void setSubOrder(SubOrderBean subOrderBean);

        /**
         * Declares a checked Exception, like the other setRsa callbacks in these contracts, so the
         * caller must handle it.
         */
        void setRsa(RsaBean rsaBean) throws Exception;
    }
}
