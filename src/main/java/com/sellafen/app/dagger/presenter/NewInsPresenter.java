/*
 * Drives the new-institution registration screen, with one network call per view action. Each
 * method fills a request object, calls the matching DataHelper endpoint, and passes the reply
 * through MyRxUtils.handResult(). It registers the subscription with addSubscribe and forwards the
 * result to one setter on baseView. The methods share only the dataHelper field and the base view.
 * Any order in which they are used is set by the view, not enforced here.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CheckInsBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.dagger.contact.NewinsContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.BuildInsReq;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.MobileReq;
import com.sellafen.app.req.SendCodeReq;
import com.sellafen.app.req.ValiSmsReq;

import javax.inject.Inject;

public class NewInsPresenter extends BaseMvpPresenter<NewinsContact.IView> implements NewinsContact.Presenter {
    /**
     * Resolved once, when the presenter is constructed, from MyApplication's component, which must
     * already be initialised.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    NewInsPresenter() {
    }

    @Override
    public void checkIns(String mobile) {

        // Only the mobile number is sent, and it is not checked or trimmed here.
        MobileReq mobileReq = new MobileReq();
        mobileReq.setMobile(mobile);

        addSubscribe(dataHelper.checkIns(mobileReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CheckInsBean>(baseView, false) {
                    @Override
                    public void onNext(CheckInsBean bean) {
                        baseView.setCheckIns(bean);
                    }
                }));
    }

    @Override
    public void valiSmsCode(String captchaId, String code) {

        // The captcha id pairs this code with the SMS challenge the server issued. Both values are
        // passed through unchanged.
        ValiSmsReq validSmsReq = new ValiSmsReq();
        validSmsReq.setCode(code);
        validSmsReq.setCaptchaId(captchaId);

        addSubscribe(dataHelper.valiSmsCode(validSmsReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<ValiSmsBean>(baseView, false) {
                    @Override
                    public void onNext(ValiSmsBean bean) {
                        baseView.setValiSmsCode(bean);
                    }
                }));
    }

    @Override
    public void sendPhoneCode(String mobile, String type, String captchaId, String captcha) {

        // Mobile, type, captcha id and captcha text all go into one request. No field is validated
        // here, so empty strings reach the server as they are.
        SendCodeReq sendRxcodeReq = new SendCodeReq();
        sendRxcodeReq.setType(type);
        sendRxcodeReq.setCaptcha(captcha);
        sendRxcodeReq.setCaptchaId(captchaId);
        sendRxcodeReq.setMobile(mobile);

        addSubscribe(dataHelper.sendPhoneCode(sendRxcodeReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<SendCodeBean>(baseView, false) {
            @Override
            public void onNext(SendCodeBean bean) {
                baseView.setPhoneCode(bean);
            }
        }));
    }

    /**
     * Copies all eight arguments into the request. The password and its repeat are both sent, and
     * the presenter does not compare them.
     */
    @Override
    public void buildIns(String address, int areaId, String email, String flowId
            , String newPwd, String newPwdAgain, String organName, int parentOrganId) {

        BuildInsReq buildInsReq = new BuildInsReq();
        buildInsReq.setAddress(address);
        buildInsReq.setAreaId(areaId);
        buildInsReq.setEmail(email);
        buildInsReq.setFlowId(flowId);
        buildInsReq.setNewPwd(newPwd);
        buildInsReq.setNewPwdAgain(newPwdAgain);
        buildInsReq.setOrganName(organName);
        buildInsReq.setParentOrganId(parentOrganId);


        addSubscribe(dataHelper.buildIns(buildInsReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.setBuildIns(bean);
                    }
                }));

    }


    @Override
    public void getRsa() {
        // An empty InfoReq is sent; the request carries no caller data.
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.getRsa(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
            @Override
            public void onNext(RsaBean rsaBean) {
                // Any exception from the view's setRsa is printed and swallowed, so it never
                // leaves onNext. The subscription therefore stays alive, and the failure is
                // visible only in the log.
                try {
                    baseView.setRsa(rsaBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

    }

    @Override
    public void vali() {
        // Unlike the other calls here, vali takes no request object.
        addSubscribe(dataHelper.vali().compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<ValiBean>(baseView, false) {
            @Override
            public void onNext(ValiBean bean) {
                baseView.setVali(bean);
            }
        }));
    }
}
