/*
 * Declares a view with setMax taking a String and setIncome taking an EarningBean, and a presenter
 * offering max and income, which takes two Strings, t1 and t2.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.EarningBean;

public interface TwoContact {

    interface IView extends BaseView {
        void setMax(String price);
        void setIncome(EarningBean earningBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void max();
        void income(String t1,String t2);

    }
}
