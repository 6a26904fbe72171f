/*
 * Covers loading a paged cart, changing a line's quantity and deleting lines. The view gets a
 * CartDataBean, a single CartDataBean.ListBean, or a NoDataBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.NoDataBean;

import java.util.ArrayList;

public interface CartContact {
    interface Presenter extends BasePresenter<IView> {
        void cartData(int page, int pageSize);

        /**
         * All three arguments are ints in the order quantity, cart id, goods id. Swapping them
         * still compiles, so callers must keep the order.
         */
        void modify(int cart_quantity, int cart_id, int goods_id);

        /**
         * Takes a list of ids, so several cart lines can be removed in one request.
         */
        void cartDelete(ArrayList<Integer> array);
    }

    interface IView extends BaseView {
        void setCartData(CartDataBean data);
        /** The cartData request failed, so setCartData isn't called for it. */
        void cartDataFailed();

        void setModify(CartDataBean.ListBean modifyBean);

        void setDelete(NoDataBean deleteBean);
    }
}
