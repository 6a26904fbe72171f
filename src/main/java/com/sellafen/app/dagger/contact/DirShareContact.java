/*
 * Requests a dictionary and a paged share list filtered by dates, status and code. The list
 * arrives as a DirShareBean, or loadDataFailed is called.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirShareBean;

public interface DirShareContact {
    interface Presenter extends BasePresenter<IView> {

        void dict();

        /**
         * Four string filters come first, then page and pageSize.
         */
        void loadData(String startTime, String endTime, String status, String code , int page, int pageSize);

    }

    interface IView extends BaseView {

        void setDict(DictBean data);

        void setData(DirShareBean data);
        /** The loadData request failed, so setData isn't called for it. */
        void loadDataFailed();

    }
}
