/*
 * Declares a view with setters for a MyIntegralBean and a XuZhiBean, and a presenter whose
 * myIntegral and rule take no arguments.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.MyIntegralBean;
import com.sellafen.app.bean.XuZhiBean;

public interface MyIntegralContact {

    interface IView extends BaseView {
        void setMyIntegral(MyIntegralBean myIntegralBean);
        void setRule(XuZhiBean xuZhiBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void myIntegral();
        void rule();

    }
}
