/*
 * Declares a view that receives a CardListBean, a RsaBean or a NoDataBean, with loadDataFailed for
 * a failed loadData, and a presenter offering paged loadData, getRsa and deleteBank.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;

public interface MyBankCardContact {

    interface IView extends BaseView {
        void setData(CardListBean cardListBean);
        /** The loadData request failed, so setData isn't called for it. */
        void loadDataFailed();
        /**
         * Declared to throw Exception, so any caller of setRsa must catch it or declare it in
         * turn.
         */
        void setRsa(RsaBean rsaBean) throws Exception;
        void setDeleteBank(NoDataBean noDataBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void loadData(int page,int pageSize);
        void getRsa();
        void deleteBank(String key,String no);

    }
}
