package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TransBean;

/**
 * Contract for the profit screen with a paged transaction query.
 */
public interface ProfitContact {

    interface IView extends BaseView {
       void setMax(String max);
       void setTrans(TransBean transBean);
        /** The tranQuery request, or the max request before it, failed, so setTrans isn't called. */
        void tranQueryFailed();
        void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void max();
        /**
         * Loads one page of transactions using the two filter values and the sort value.
         */
        void tranQuery(String key,String ksy,String sort,int page,int pageSize);
        void dict();
    }
}
