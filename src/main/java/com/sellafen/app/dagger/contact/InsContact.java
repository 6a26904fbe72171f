/*
 * Declares a view with setters for an InsTeamBean and a DictBean, plus getInsListFailed, and a
 * presenter offering getInsList and dict.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.InsTeamBean;

public interface InsContact {

    interface IView extends BaseView {
        void setInsTeamList(InsTeamBean insTeamBean);
        /** The getInsList request failed, so setInsTeamList isn't called for it. */
        void getInsListFailed();
        void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{

        /**
         * keyword, insType and sortField are all Strings, so passing them in the wrong order still
         * compiles; the same holds for the ints page and pageSize.
         */
        void getInsList(String keyword,String insType,int page,int pageSize,String sortField);
        void dict();
    }
}
