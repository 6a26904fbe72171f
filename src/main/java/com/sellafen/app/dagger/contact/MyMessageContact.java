/*
 * Declares a view that accepts a String through setData and a presenter whose only added method,
 * loadData, takes no arguments.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;

public interface MyMessageContact {

    interface IView extends BaseView {
        void setData(String data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void loadData();

    }
}
