/*
 * Declares a view that receives a NoDataBean through sethuaBo or a QueInsBean through setQueIns,
 * with queInsFailed for a failed queIns, and a presenter offering huaBo, huaBoIn and queIns.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.QueInsBean;

public interface SelectInsContact {

    interface IView extends BaseView {
        void sethuaBo(NoDataBean data);
         void setQueIns(QueInsBean queInsBean);
        /** The queIns request failed, so setQueIns isn't called for it. */
        void queInsFailed();


    }

    interface Presenter extends BasePresenter<IView>{
        void huaBo(int id,String key);

        void huaBoIn(int id, String key, String imgKey);

        /**
         * p, pageSize and ins are ints and key, phone and sort are Strings, so two of the same
         * type passed in swapped order still compile.
         */
        void queIns(int p,String key,String phone,int pageSize,int ins,String sort);
    }
}
