/*
 * Requests a dictionary and two paged record lists. Both list requests report to the same view
 * callbacks.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CycleListbean;
import com.sellafen.app.bean.DictBean;

public interface CirRecordContact {
    interface Presenter extends BasePresenter<IView> {

        void dict();

        /**
         * getCirList and getCirFailList take the same arguments in the same order. Both deliver to
         * setCirList, so the view cannot tell from the callback which list arrived.
         */
        void getCirList(String startTime, String endTime, int page, int pageSize, String code);

        void getCirFailList(String startTime, String endTime, int page, int pageSize, String code);
    }

    interface IView extends BaseView {

        void setCirList(CycleListbean data);
        /** The getCirList or getCirFailList request failed, so setCirList isn't called for it. */
        void cirListFailed();

        void setDict(DictBean dictBean);

    }
}
