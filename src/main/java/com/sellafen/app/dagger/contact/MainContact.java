/*
 * Declares a view that accepts an AliTokenBean, an AliCodeBean and a plain String, and a presenter
 * with loadData, auth and authResult, which takes the authCode as a String.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;

public interface MainContact {


    interface IView extends BaseView {
        void setAuth(AliTokenBean data);
        void setAuthResult(AliCodeBean data);
        void setData(String data);

    }

    interface Presenter extends BasePresenter<IView> {
        /**
         * 加载数据
         */
        void loadData();
        void auth();
        void authResult(String authCode);

    }
}
