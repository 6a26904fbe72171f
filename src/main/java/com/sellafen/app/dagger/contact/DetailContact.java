/*
 * Fetches one detail record by int id and hands it to the view as a CycDetailBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CycDetailBean;

public interface DetailContact {
    interface Presenter extends BasePresenter<IView> {

        /**
         * The id is the only input, and setDetail is the only result callback.
         */
        void cycDetail(int id);

    }
    
    interface IView extends BaseView{

        void setDetail(CycDetailBean data);

    }
}
