/*
 * Loads a record by int id and saves edits passed as an EditInfoReq. Results come back as an
 * InsInfoBean and a NoDataBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.InsInfoBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.req.EditInfoReq;

public interface EditInsInfoContact {
    interface Presenter extends BasePresenter<IView>
    {
        void insInfo(int id);

        /**
         * The whole edit travels in one request object, unlike insInfo, which needs only the id.
         */
        void edItIns(EditInfoReq req);
    }

    interface IView extends BaseView
    {
        void setInsInfo(InsInfoBean insInfoBean);

        void setEditIns(NoDataBean noDataBean);
    }
}
