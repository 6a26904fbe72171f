/*
 * Declares a view with six setters, one of which, setRsa, may throw Exception, and a presenter
 * offering getRsa, buildIns, checkIns, vali, sendPhoneCode and valiSmsCode.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CheckInsBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;

public interface NewinsContact {

    interface IView extends BaseView {
        /**
         * Declared to throw Exception, so callers of setRsa must catch it or propagate it.
         */
        void setRsa(RsaBean rsaBean) throws Exception;
        void setBuildIns(NoDataBean noDataBean);
        void setCheckIns(CheckInsBean noDataBean);
        void setVali(ValiBean data);
        void setPhoneCode(SendCodeBean data);
        void setValiSmsCode(ValiSmsBean data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void getRsa();
        /**
         * Apart from the ints type and idType, all six parameters are Strings, so key, state,
         * city, dist, name and phone given out of order would still compile.
         */
        void buildIns(String key, int type, String state, String city, String dist,
                      String name, String phone, int idType);
        void checkIns(String key);
        void vali();
        void sendPhoneCode(String type, String countryCode, String phone, String captcha);

        void valiSmsCode(String key, String captcha);
    }
}
