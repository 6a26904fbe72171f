/*
 * Handles the payment-password screen: it fetches RSA data, resets the payment password, and
 * checks an entered payment password. Each method builds a request, calls DataHelper, and unpacks
 * the reply through MyRxUtils.handResult(). It registers the subscription with addSubscribe and
 * forwards the bean to a single baseView setter. All three calls pass true as MySubscriber's
 * second argument.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.dagger.contact.PayPsdContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.CheckPayPwdReq;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.ResetpayPwdReq;

import javax.inject.Inject;

public class PayPsdPresenter extends BaseMvpPresenter<PayPsdContact.IView> implements PayPsdContact.Presenter {


    /**
     * Taken from the application component during construction, so MyApplication's component must
     * already be available.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    PayPsdPresenter() {
    }

    @Override
    public void getRsa() {
        // An empty request; the RSA call sends no caller data.
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.getRsa(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<RsaBean>(baseView, true) {
            @Override
            public void onNext(RsaBean rsaBean) {
                // Unlike the registration presenter, this setRsa call has no try/catch, so an
                // exception thrown by the view is not caught here.
                baseView.setRsa(rsaBean);
            }
        }));

    }

    @Override
    public void resetPayPwd(String newPayPwd, String newPayPwdAgain, int type, String payPwd, String flowId, String realName, String idCardNo) {

        // All seven arguments are copied into the request, including the int type. The new
        // password and its repeat are not compared here, so any mismatch is left to the server.
        ResetpayPwdReq resetpayPwdReq = new ResetpayPwdReq();
        resetpayPwdReq.setNewPayPwd(newPayPwd);
        resetpayPwdReq.setNewPayPwdAgain(newPayPwdAgain);
        resetpayPwdReq.setType(type);
        resetpayPwdReq.setFlowId(flowId);
        resetpayPwdReq.setRealName(realName);
        resetpayPwdReq.setIdCardNo(idCardNo);
        resetpayPwdReq.setPayPwd(payPwd);

        addSubscribe(dataHelper.resetPayPsd(resetpayPwdReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setResetPayPwd(noDataBean);
                    }
                }));

    }

    @Override
    public void checkPayPwd(String payPwd) {

        CheckPayPwdReq checkPayPwdReq = new CheckPayPwdReq();
        // Only the entered payment password is sent, as given.
        checkPayPwdReq.setPayPwd(payPwd);

        addSubscribe(dataHelper.checkPayPwd(checkPayPwdReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setCheckPayPwd(noDataBean);
                    }
                }));

    }


}
