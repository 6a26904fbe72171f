/*
 * Pairs a presenter with two requests, agreement and ying, with a view that gets each result as a
 * XuZhiBean through setAgreement and setYing.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.XuZhiBean;

public interface AboutContact {
    interface Presenter extends BasePresenter<IView> {

        void agreement();

        void ying();

    }

    interface IView extends BaseView {
        void setAgreement(XuZhiBean agreement);

        void setYing(XuZhiBean ying);
    }
}
