/*
 * Declares a view that accepts a String through setNum and a presenter whose QueryNum takes id,
 * name and phone, all as Strings.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;

public interface Page1Contact {

    interface IView extends BaseView {
        void setNum(String data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void QueryNum(String id, String name, String phone);

    }
}
