package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.NoticesBean;

/**
 * Contract for the notices list screen.
 */
public interface MessageContact {

    interface IView extends BaseView {
        void setData(NoticesBean noticesBean);
        /** The loadData request failed, so setData isn't called for it. */
        void loadDataFailed();
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void loadData(String keyword, int page,int pageSize);

    }
}
