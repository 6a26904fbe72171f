/*
 * Declares a view that accepts a TerminalManagerBean and a presenter whose only added method,
 * terminalGuan, takes no arguments; no failure callback is declared.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.TerminalManagerBean;

public interface TerminalGuanContact {

    interface IView extends BaseView {
        void setTerminal(TerminalManagerBean terminalManagerBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         *
         *终端管理详情
         * */
        //终端列表
        void terminalGuan();

    }
}
