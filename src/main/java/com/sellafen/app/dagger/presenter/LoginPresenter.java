/*
 * Presenter behind LoginContact.IView for sign-in, SMS code sending and checking, password reset
 * and fetching two text documents. Each method builds a request, makes one DataHelper call, passes
 * it through MyRxUtils.handResult and subscribes a MySubscriber bound to the view, registering it
 * with addSubscribe. The presenter keeps no state between calls besides DataHelper, so any captcha
 * ID or flow ID must be supplied by the caller each time.
 */
package com.sellafen.app.dagger.presenter;

import cn.jpush.android.api.JPushInterface;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.Basebean;
import com.sellafen.app.bean.LoginBean;
import com.sellafen.app.bean.LoginReq;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.LoginContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.ResetPwdReq;
import com.sellafen.app.req.SendCodeReq;
import com.sellafen.app.req.ValiSmsReq;

import javax.inject.Inject;

public class LoginPresenter extends BaseMvpPresenter<LoginContact.IView> implements LoginContact.Presenter {
    private DataHelper dataHelper;

    {
        // Runs before the constructor body on every instance, taking DataHelper from the
        // application component, which must be available when the presenter is created.
        dataHelper=MyApplication.getAppComponent().getDataHelper();
    }
    @Inject
    LoginPresenter() {
    }
    @Override
    public void loadData(String mobile, String password,String captchaId,String captchar) {

        // The device's JPush registration ID is read on every login and sent with it, alongside
        // the fixed platform value android.
        String  registrationID = JPushInterface.getRegistrationID(MyApplication.mContext);
        LoginReq req=new LoginReq();
        req.setMobile(mobile);
        req.setPassword(password);
        req.setCaptchaId(captchaId);
        req.setCaptchar(captchar);
        req.setPlatform("android");
        req.setRegistrationId(registrationID);
        addSubscribe(dataHelper.login(req)
                .compose(MyRxUtils.handResult())
        .subscribeWith(new MySubscriber<LoginBean>(baseView) {
            @Override
            public void onNext(LoginBean loginBean) {
                baseView.loginSuccess(loginBean);

            }
            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base handling is kept; the message passed to
                // loginFailed can be null when the throwable carries none.
                super.onError(e);
                baseView.loginFailed(e.getMessage());


            }
        })
        );




    }

    @Override
    public void sendPhoneCode(String mobile, String type,String captchaId,String captcha) {
        // The caller's captchaId and captcha are sent with the mobile number and type; nothing is
        // checked locally.
        SendCodeReq req=new SendCodeReq();
        req.setMobile(mobile);
        req.setType(type);
        req.setCaptchaId(captchaId);
        req.setCaptcha(captcha);
        addSubscribe(dataHelper.sendPhoneCode(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SendCodeBean>(baseView, false) {
                    @Override
                    public void onNext(SendCodeBean bean) {
                        baseView.setPhoneCode(bean);

                    }
                }));


    }


    @Override
    public void vali() {
        // Takes no arguments and sends no request body; the ValiBean reply is handed to setVali
        // unchanged.
        addSubscribe(dataHelper.vali()
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<ValiBean>(baseView, false) {
                    @Override
                    public void onNext(ValiBean bean) {

                        baseView.setVali(bean);
                    }
                }));


    }

    @Override
    public void valiSmsCode(String captchaId, String code) {
        // Pairs the caller's captchaId with the entered code; the ValiSmsBean reply goes to
        // setValiSmsCode.
        ValiSmsReq req=new ValiSmsReq();
        req.setCaptchaId(captchaId);
        req.setCode(code);
        addSubscribe(dataHelper.valiSmsCode(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<ValiSmsBean>(baseView, false) {
                    @Override
                    public void onNext(ValiSmsBean bean) {
                        baseView.setValiSmsCode(bean);
                    }
                }));

    }

    @Override
    public void resetPwd(String password, String confirmPassword, String flowId) {
        // Both passwords and the flow ID are sent as given; this method does not compare the two
        // passwords.
        ResetPwdReq req=new ResetPwdReq();
        req.setPassword(password);
        req.setConfirmPassword(confirmPassword);
        req.setFlowId(flowId);
        addSubscribe(dataHelper.resetPwd(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<Basebean>(baseView, false) {
                    @Override
                    public void onNext(Basebean bean) {
                        baseView.setResetPwd(bean);
                    }
                }));
    }

    @Override
    public void ying() {
        // Sends an empty InfoReq; ying and agreement differ only in the DataHelper call and the
        // view callback that receives the XuZhiBean.
        InfoReq req=new InfoReq();
        addSubscribe(dataHelper.ying(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setYing(bean);

                    }
                }));


    }

    @Override
    public void agreement() {
        InfoReq req=new InfoReq();
        addSubscribe(dataHelper.agreement(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setAgreement(bean);

                    }
                }));

    }
}
