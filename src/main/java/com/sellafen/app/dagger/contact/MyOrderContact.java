/*
 * Declares a view that accepts a DictBean and a presenter typed to that view whose only added
 * method, dict, takes no arguments.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;

public interface MyOrderContact {

    interface IView extends BaseView {
        void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void dict();

    }
}
