/*
 * Declares a view that receives a DictBean or a QueryBean, or queryFailed when a query fails, and
 * a presenter offering dict and a paged query.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.QueryBean;

public interface ListContact {

    interface IView extends BaseView {
       void setDict(DictBean dictBean);
       void setQuery(QueryBean queryBean);
       /** The query request failed, so setQuery isn't called for it. */
       void queryFailed();

    }

    interface Presenter extends BasePresenter<IView>{

        void dict();
        /**
         * key, ksy and sort are three Strings, so passing them out of order still compiles.
         */
        void query(String key, String ksy, int page,int pageSize,String sort);

    }
}
