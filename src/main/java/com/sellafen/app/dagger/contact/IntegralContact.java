/*
 * Declares a view with setters for a DictBean and a GoodsListBean plus in_goodsFailed, and a
 * presenter offering dict and in_goods, which pages by int page and pageSize.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.GoodsListBean;

public interface IntegralContact {

    interface IView extends BaseView {

        void setDict(DictBean dictBean);
        void setGoods(GoodsListBean goodsListBean);
        /** The in_goods request failed, so setGoods isn't called for it. */
        void in_goodsFailed();
    }

    interface Presenter extends BasePresenter<IView>{

        void dict();
       void in_goods(String key, int page,int pageSize);
    }
}
