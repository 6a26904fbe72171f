/*
 * Declares the login screen's contract: the presenter's loadData takes phone, password, loginType
 * and userType, and it also offers agreement, vali, sendPhoneCode, valiSmsCode, resetPwd and ying.
 * The view has loginSuccess, loginFailed with an error message, and one setter for each other
 * result.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.Basebean;
import com.sellafen.app.bean.LoginBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.bean.XuZhiBean;

public interface LoginContact {

    interface IView extends BaseView {
        void loginSuccess(LoginBean data);
        void loginFailed(String errorMsg);
        /**
         * setAgreement and setYing both take a XuZhiBean, so the method that is called, not the
         * bean type, tells the two results apart.
         */
        void setAgreement(XuZhiBean data);
        void setVali(ValiBean data);
        void setPhoneCode(SendCodeBean data);
        void setValiSmsCode(ValiSmsBean data);
        void setResetPwd(Basebean data);
        void setYing(XuZhiBean data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 登录方法
         */
        void loadData(String phone, String password, String loginType, String userType);

        void agreement();

        void vali();

        /**
         * All four parameters are Strings, so the compiler will not catch type, countryCode, phone
         * and captcha passed in the wrong order.
         */
        void sendPhoneCode(String type, String countryCode, String phone, String captcha);

        void valiSmsCode(String key, String phone);

        void resetPwd(String key, String phone, String pwd);

        void ying();
    }
}
