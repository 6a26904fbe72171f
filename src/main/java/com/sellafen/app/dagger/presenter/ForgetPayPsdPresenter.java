/*
 * Drives the server calls behind the forgotten payment password flow: each method builds a request
 * object from its arguments, sends it through the shared DataHelper, and passes the response to
 * the view through a matching setter. Every call follows the same chain: a DataHelper observable
 * is composed with MyRxUtils.handResult, subscribed with a MySubscriber bound to baseView, and the
 * subscriber that subscribeWith returns is passed to addSubscribe on the base presenter. The
 * presenter keeps no state between calls besides its DataHelper, so the view decides which calls
 * run and in what order.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.dagger.contact.ForgetPayPsdContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.CheckIdReq;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.SendCodeReq;
import com.sellafen.app.req.ValiSmsReq;

import javax.inject.Inject;

public class ForgetPayPsdPresenter extends BaseMvpPresenter<ForgetPayPsdContact.IView>
        implements ForgetPayPsdContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    ForgetPayPsdPresenter() {
        // getAppComponent() must already return a component when the presenter is built, or
        // construction fails here.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void loadData() {

    }

    @Override
    public void sendPhoneCode(String mobile, String type, String captchaId, String captcha) {
        // The arguments are copied into the request as given; none is checked for null or empty
        // here, so any validation happens in the view or on the server.
        SendCodeReq req = new SendCodeReq();
        req.setType(type);
        req.setCaptcha(captcha);
        req.setCaptchaId(captchaId);
        req.setMobile(mobile);
        // subscribeWith returns the MySubscriber itself, and that object is what addSubscribe
        // keeps; onNext only sees values that have passed through handResult.
        addSubscribe(dataHelper.sendPhoneCodeLogin(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SendCodeBean>(baseView, false) {

                    @Override
                    public void onNext(SendCodeBean bean) {
                        baseView.setPhoneCode(bean);
                    }
                }));
    }

    @Override
    public void valiSmsCode(String captchaId, String code) {
        // captchaId and code are forwarded unchanged, so the view must supply the same captcha id
        // it used for the matching code request.
        ValiSmsReq req = new ValiSmsReq();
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
    public void checkId(String idCardNo, String realName) {
        CheckIdReq req = new CheckIdReq();
        req.setIdCardNo(idCardNo);
        req.setRealName(realName);
        addSubscribe(dataHelper.checkIdReq(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {

                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.setCheckId(bean);
                    }
                }));
    }

    @Override
    public void getRsa() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getRsa(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, false) {

                    @Override
                    public void onNext(RsaBean bean) {
                        // An exception thrown while the view handles the RSA data is printed and
                        // swallowed here instead of escaping from onNext into the subscriber.
                        try {
                            baseView.setRsa(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void vali() {
        addSubscribe(dataHelper.vali()
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<ValiBean>(baseView, false) {

                    @Override
                    public void onNext(ValiBean bean) {
                        baseView.setVali(bean);
                    }
                }));
    }
}
