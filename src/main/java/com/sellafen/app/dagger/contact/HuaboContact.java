/*
 * Pairs a view that accepts a DictBean with a presenter whose one added method, dict, takes no
 * arguments.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;

public interface HuaboContact {

    interface IView extends BaseView {
        void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void dict();

    }
}
