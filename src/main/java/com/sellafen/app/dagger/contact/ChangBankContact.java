/*
 * Declares the steps for changing a bank card: a phone code, a bank lookup by number, a validation
 * and SMS-code check, and adding, settling or binding the card. Each step reports back through its
 * own view setter.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.BankInfoBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;

public interface ChangBankContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * Takes the card holder's name, the card number and a captcha, all as strings. The view
         * gets the result as a SendCodeBean via setPhoneCode.
         */
        void sendPhoneCode(String name, String bankNo, String captcha);

        void bankInfo(String bankNo);

        void vali();

        void valiSmsCode(String smsNo, String code);

        void addBank(String name, String bankNo);

        void settle(String name, String bankNo);

        /**
         * Like sendPhoneCode, bindCard reports back with a SendCodeBean, through setBindCard.
         */
        void bindCard(String name, String bankNo, String type, String phone);
    }

    interface IView extends BaseView {

        void setPhoneCode(SendCodeBean code);

        void setBankInfo(BankInfoBean bankInfo);

        void setVali(ValiBean vali);

        void setValiSmsCode(ValiSmsBean valiSms);

        void setAddBank(NoDataBean add);

        void setSettle(NoDataBean settle);

        void setBindCard(SendCodeBean bindCard);

    }

}
