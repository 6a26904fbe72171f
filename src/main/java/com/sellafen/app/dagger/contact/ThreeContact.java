/*
 * Declares a view with setters for an InsBean and a StrListBean and a presenter whose ins and
 * shareImgs take no arguments.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.InsBean;
import com.sellafen.app.bean.StrListBean;

public interface ThreeContact {

    interface IView extends BaseView {
         void setIns(InsBean data);
        /**
         * HomeContact's view declares the same setShareImgs signature.
         */
        void setShareImgs(StrListBean strListBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void ins();
        void shareImgs();

    }
}
