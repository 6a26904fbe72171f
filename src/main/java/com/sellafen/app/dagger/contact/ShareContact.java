/*
 * Declares a view with setMax taking a String and setters for a BenefitBean and a DictBean, and a
 * presenter offering max, dict and share, which takes three Strings.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.BenefitBean;
import com.sellafen.app.bean.DictBean;

public interface ShareContact {

    interface IView extends BaseView {
       void setMax(String max);
       void setShare(BenefitBean benefitBean);
       void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void max();
        void share(String key,String ksy,String sort);
        void dict();
    }
}
