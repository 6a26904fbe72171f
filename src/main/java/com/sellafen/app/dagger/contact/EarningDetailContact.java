/*
 * Requests a paged income-detail list over a date range. The view gets an EarningDetailBean, or
 * incomeDetailFailed when the request fails.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.EarningDetailBean;

public interface EarningDetailContact {
    
    interface Presenter extends BasePresenter<IView>
    {
        /**
         * Takes a start and end time as strings, then page and pageSize, with no other filters.
         */
        void incomeDetail(String startTime, String endTime, int page, int pageSize);
    }
    
    interface IView extends BaseView
    {
        void setIncomeDetail(EarningDetailBean incomeDetail);
        /** The incomeDetail request failed, so setIncomeDetail isn't called for it. */
        void incomeDetailFailed();
    }
    
}
