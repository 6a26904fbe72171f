package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AreaBean;

/**
 * Contract for the area picker screen.
 */
public interface SeleAreaContact {

    interface IView extends BaseView {

        void setArea(AreaBean areaBean);
        /** The area request failed, so setArea isn't called for it. */
        void areaFailed();
    }

    interface Presenter extends BasePresenter<IView>{

        /**
         * Loads areas for key; results go to setArea.
         */
        void area(String key);
    }
}
