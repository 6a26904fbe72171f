/*
 * Requests a dictionary and a filtered, paged profit-detail list. The list arrives as a
 * ProfitDetailBean, or dirDetailFailed is called instead.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.ProfitDetailBean;

public interface DirDetailContact {
    
    interface Presenter extends BasePresenter<IView>
    {
        void dict();
        /**
         * Takes nine arguments, and seven of them are strings, so a misordered call still
         * compiles. Paging sits in the middle, after msisdn, not at the end.
         */
        void dirDetail(String startTime, String endTime, String msisdn, int page, int pageSize, String type, String levelStatus, String subPhone, String keyword);
    }
    
    interface IView extends BaseView
    {
        void setDict(DictBean dict);
        void setDirDetail(ProfitDetailBean dirDetail);
        /** The dirDetail request failed, so setDirDetail isn't called for it. */
        void dirDetailFailed();
    }
    
}
