package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CycleBean;

/**
 * Contract for the paged list of cycle goods.
 */
public interface CirculateContact {
    interface Presenter extends BasePresenter<IView>
    {
        void getCirculateGoods(int page, int pageSize);
    }

    interface IView extends BaseView
    {
        void setGoods(CycleBean data);
        /** The getCirculateGoods request failed, so setGoods isn't called for it. */
        void getCirculateGoodsFailed();
    }
}
