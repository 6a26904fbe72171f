/*
 * Declares a view with setMax taking a String and setters for a TerminlBean and a DictBean, and a
 * presenter offering max, dict and terminal, which takes three Strings; no failure callback is
 * declared.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TerminlBean;

public interface TerminlContact {

    interface IView extends BaseView {
        void setMax(String max);
        void setTerminal(TerminlBean terminlBean);
        void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void max();
        void terminal(String key,String ksy,String sort);
        void dict();
    }
}
