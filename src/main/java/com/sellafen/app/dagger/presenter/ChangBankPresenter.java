/*
 * Runs the bank card change flow for its view: card lookup by number, sending and checking SMS
 * codes, a validation query, binding and adding a card, and setting the settle account. Each
 * method fills a request from its arguments and calls one DataHelper endpoint. It passes the reply
 * through MyRxUtils.handResult and forwards the bean to one view setter. The presenter keeps no
 * state between calls. The flowId used by addBank and settle and the captchaId used by valiSmsCode
 * are supplied by the view, and nothing here stores or checks them, so any ordering between the
 * steps is left to the view.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.BankInfoBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.dagger.contact.ChangBankContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AddBankReq;
import com.sellafen.app.req.BankInfoReq;
import com.sellafen.app.req.NewBindCardReq;
import com.sellafen.app.req.SendCodeReq;
import com.sellafen.app.req.SettleReq;
import com.sellafen.app.req.ValiSmsReq;

import javax.inject.Inject;

public class ChangBankPresenter extends BaseMvpPresenter<ChangBankContact.IView> implements ChangBankContact.Presenter {

    private DataHelper dataHelper;
    @Inject
    ChangBankPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void bankInfo(String bankCardNo) {
        BankInfoReq req = new BankInfoReq();
        req.setBankCardNo(bankCardNo);
        addSubscribe(dataHelper.bankInfo(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<BankInfoBean>(baseView,false) {
                    @Override
                    public void onNext(BankInfoBean bean) {
                        baseView.setBankInfo(bean);
                    }


                }));
    }

    @Override
    public void sendPhoneCode(String type,String newPhone, String captcha) {
        SendCodeReq req = new SendCodeReq();
        req.setType(type);
        // The newPhone argument is placed in the captchaId field and not in any phone field.
        req.setCaptcha(captcha);
        req.setCaptchaId(newPhone);
        // The code is requested through the DataHelper sendPhoneCodeLogin endpoint, and the reply
        // is decoded as SendCodeBean.
        addSubscribe(dataHelper.sendPhoneCodeLogin(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<SendCodeBean>(baseView,false) {
            @Override
            public void onNext(SendCodeBean bean) {
                baseView.setPhoneCode(bean);
            }
        }));
    }

    @Override
    public void valiSmsCode(String captchaId, String code) {
        ValiSmsReq req = new ValiSmsReq();
        // captchaId and code are copied into the request without checks, and the outcome is
        // reported only through setValiSmsCode.
        req.setCaptchaId(captchaId);
        req.setCode(code);
        addSubscribe(dataHelper.valiSmsCode(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<ValiSmsBean>(baseView,true) {
            @Override
            public void onNext(ValiSmsBean bean) {
                baseView.setValiSmsCode(bean);
            }
        }));
    }

    @Override
    public void addBank(String bankCardNo, String flowId) {
        AddBankReq req = new AddBankReq();
        req.setBankCardNo(bankCardNo);
        // flowId is forwarded as the view provides it, and this presenter does not tie it to any
        // earlier reply.
        req.setFlowId(flowId);
        addSubscribe(dataHelper.addBank(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView,true) {
            @Override
            public void onNext(NoDataBean bean) {
                baseView.setAddBank(bean);
            }
        }));
    }

    @Override
    public void vali() {
        // The only call here with no request object, because DataHelper.vali takes no arguments.
        addSubscribe(dataHelper.vali().compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<ValiBean>(baseView,true) {
            @Override
            public void onNext(ValiBean bean) {
                baseView.setVali(bean);
            }

        }));
    }


    @Override
    public void bindCard(String bankCardNo, String userRole, String userType,String name) {
       // The arguments reach the NewBindCardReq constructor in the same order this method receives
       // them.
       NewBindCardReq newBindCardReq = new NewBindCardReq(bankCardNo,userRole,userType,name);
        // The bind reply is decoded as SendCodeBean, the same type the SMS send call yields.
        addSubscribe(dataHelper.bindCard(newBindCardReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<SendCodeBean>(baseView,true) {
            @Override
            public void onNext(SendCodeBean bean) {
                baseView.setBindCard(bean);
            }
        }));
    }

    @Override
    public void settle(String flowId, String settleAccount) {
        SettleReq req = new SettleReq();
        // flowId and settleAccount go into the request unchanged.
        req.setFlowId(flowId);
        req.setSettleAccount(settleAccount);
        addSubscribe(dataHelper.settle(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView,true) {
            @Override
            public void onNext(NoDataBean bean) {
                baseView.setSettle(bean);
            }
        }));
    }
}
