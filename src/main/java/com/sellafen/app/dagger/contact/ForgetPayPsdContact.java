/*
 * Declares the requests for resetting a pay password: loading a token, getting an RSA key, a
 * validation step, an identity check, sending and checking an SMS code. Each request has its own
 * view setter.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;

public interface ForgetPayPsdContact {

    interface Presenter extends BasePresenter<IView> {
        void loadData();

        void getRsa();

        void vali();

        void checkId(String idNo, String realName);

        /**
         * The order is code then phone number, while ChangBankContact.valiSmsCode takes smsNo then
         * code. Both take two strings, so a swap still compiles.
         */
        void valiSmsCode(String code, String phoneNo);

        /**
         * Takes four strings, idNo, methodName, realName and username, and the result arrives
         * through setPhoneCode as a SendCodeBean.
         */
        void sendPhoneCode(String idNo, String methodName, String realName, String username);
    }

    interface IView extends BaseView {
        void setData(String token);

        /**
         * Declares a checked Exception, so the presenter calling it must catch or rethrow.
         */
        void setRsa(RsaBean rsaBean) throws Exception;

        void setPhoneCode(SendCodeBean sendCodeBean);

        void setVali(ValiBean validationBean);

        void setValiSmsCode(ValiSmsBean valiSmsBean);

        void setCheckId(NoDataBean checkId);
    }
}
