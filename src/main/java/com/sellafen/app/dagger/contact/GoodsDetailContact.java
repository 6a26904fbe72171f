/*
 * Couples a goods-detail view and its presenter: the presenter's loadData and adCart each take an
 * int id, and the view exposes setters for a GoosDetailBean and an AddCartBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AddCartBean;
import com.sellafen.app.bean.GoosDetailBean;

public interface GoodsDetailContact {

    interface IView extends BaseView {
        void setData(GoosDetailBean goosDetailBean);

        void setAddCart(AddCartBean addCartEntity);
    }

    interface Presenter extends BasePresenter<IView>{

        void loadData(int id);
        void adCart(int id);
    }
}
