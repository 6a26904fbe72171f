/*
 * Declares a view that accepts a GoosDetailBean and a presenter, typed to that view through
 * BasePresenter, whose loadData takes an int id.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.GoosDetailBean;

public interface GoodsInDetailContact {

    interface IView extends BaseView {
        void setData(GoosDetailBean goosDetailBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void loadData(int id);
    }
}
