package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TranDirQueryBean;

/**
 * Profit query contract. max() reports only a message string through setMax.
 */
public interface DirProfitContact {
    interface Presenter extends BasePresenter<IView> {

        void dict();

        void max();

        /**
         * The code comes before paging, so keep this order when adding filters.
         */
        void loadData(String startTime, String endTime, String type, String code , int page, int pageSize);

    }

    interface IView extends BaseView {

        void setDict(DictBean data);

        void setData(TranDirQueryBean data);
        /** The loadData request, or the max request before it, failed, so setData isn't called. */
        void loadDataFailed();

        void setMax(String msg);

    }
}
