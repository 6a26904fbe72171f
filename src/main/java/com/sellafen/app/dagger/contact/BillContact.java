/*
 * Lets a screen request a dictionary and a paged bill list. The view gets them through setDict and
 * setBill, or billFailed when the bill request fails.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.IntegralBillBean;

public interface BillContact {
    
    interface Presenter extends BasePresenter<IView>
    {
        void dict();
        /**
         * Both times are passed as strings, and paging uses page and pageSize. The trailing
         * keyword is the only free-text argument.
         */
        void bill(String startTime, String endTime, int page, int pageSize, String keyword);
    }
    
    interface IView extends BaseView
    {
        void setDict(DictBean dict);
        void setBill(IntegralBillBean bill);
        /** The bill request failed, so setBill isn't called for it. */
        void billFailed();
    }
    
}
