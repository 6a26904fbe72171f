/*
 * Declares a view with setters for a MesBean and a XuZhiBean, and a presenter whose mes takes an
 * int status and a String type, plus ying.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.MesBean;
import com.sellafen.app.bean.XuZhiBean;

public interface MesContact {

    interface IView extends BaseView {
        void setMes(MesBean mesBean);
        void setYing(XuZhiBean data);
    }

    interface Presenter extends BasePresenter<IView>{

        void mes(int status,String type);
        void ying();

    }
}
