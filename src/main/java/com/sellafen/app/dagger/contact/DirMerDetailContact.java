/*
 * Fetches a single record by int id and passes it to the view as a DirMerDetailBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DirMerDetailBean;

public interface DirMerDetailContact {
    interface Presenter extends BasePresenter<IView>
    {
        /**
         * The id is the only input, and the result arrives through setDetail.
         */
        void dirMerDetail(int id);
    }

    interface IView extends BaseView
    {
        void setDetail(DirMerDetailBean data);
    }
}
