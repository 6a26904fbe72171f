/*
 * Declares a view with setters for a TerminalDetailBean and a QueryInfoBean, and a presenter whose
 * only added method, queryInfo, takes a String key, int page and pageSize, and a String value.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.QueryInfoBean;
import com.sellafen.app.bean.TerminalDetailBean;

public interface PageContact {

    interface IView extends BaseView {
        void setTerminalDetail(TerminalDetailBean bean);
        void setQueryInfo(QueryInfoBean queryInfoBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         *
         *终端管理详情
         * */
        void queryInfo(String key, int page, int pageSize, String value);
    }
}
