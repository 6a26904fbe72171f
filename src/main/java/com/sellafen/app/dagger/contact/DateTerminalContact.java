/*
 * Pairs a paged date-range list request and a dictionary request with their view callbacks. The
 * list request can end in either setDateLsit or dateListFailed.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DateListBean;
import com.sellafen.app.bean.DictBean;

public interface DateTerminalContact {

    interface Presenter extends BasePresenter<IView>
    {
        /**
         * Takes a start and end time as strings, then page and pageSize.
         */
        void dateList(String startTime, String endTime, int page, int pageSize);
        
        void dict();
    }
    
    interface IView extends BaseView
    {
        void setDateLsit(DateListBean data);
        /** The dateList request failed, so setDateLsit isn't called for it. */
        void dateListFailed();
        
        void setDict(DictBean dictBean);
    }
    
}
