/*
 * Requests a dictionary and a paged list filtered by date range and keyword. The list arrives as a
 * DirMerListBean, or dirMerListFailed is called.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirMerListBean;

public interface DirMerContact {
    interface Presenter extends BasePresenter<IView>
    {
        void dict();
        /**
         * Here the keyword comes before page and pageSize, while BillContact.bill puts it last.
         */
        void dirMerList(String startTime, String endTime, String keyword, int page, int pageSize);
    }

    interface IView extends BaseView
    {
        void setDict(DictBean dictBean);

        void setDirMerList(DirMerListBean dirMer);
        /** The dirMerList request failed, so setDirMerList isn't called for it. */
        void dirMerListFailed();
    }
}
