/*
 * Submits a password change and returns the result to the view as a NoDataBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.NoDataBean;

public interface EditPsdContact {

    interface  Presenter extends BasePresenter<IView> {

        /**
         * All three arguments are strings in the order confirmation, new, old, so swapping them
         * still compiles.
         */
        void editPsd(String confirmPsd, String newPsd, String oldPsd);
    }

    interface IView extends BaseView {

        void setData(NoDataBean bean);

    }
}
