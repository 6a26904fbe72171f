/*
 * Declares three independent presenter requests, for goods, a dictionary and a paged data list.
 * Each has its own view callback taking NewGoodsBean, DictBean or GoodsListBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.GoodsListBean;
import com.sellafen.app.bean.NewGoodsBean;

public interface BuyListContact {

    interface Presenter extends BasePresenter<IView> {

        void goods();

        void dict();

        /**
         * Takes only a start time, unlike the other list requests in these contracts, which take
         * both a start and an end.
         */
        void loadData(String startTime, int page, int pageSize);

    }

    interface IView extends BaseView {

        void setGoods(NewGoodsBean data);

        void setDict(DictBean data);

        void setData(GoodsListBean data);

    }

}
