/*
 * Presenter whose public methods each build a request bean, call the matching DataHelper endpoint,
 * unwrap the reply with MyRxUtils.handResult(), and pass the payload to one setter on the bound
 * view. Each subscription goes through addSubscribe, so the base presenter holds it together with
 * the others. The DataHelper is fetched once in the constructor and shared by every call. goTixian
 * also routes API error code 20010 to the view through setURL.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.ApiException;
import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.CardListReq;
import com.sellafen.app.bean.GoTixianBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.TixianBean;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.TixianContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.GoTixianReq;
import com.sellafen.app.req.IdReq;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class TixianPresenter extends BaseMvpPresenter<TixianContact.IView> implements TixianContact.Presenter{
    private DataHelper dataHelper;

    @Inject
    TixianPresenter() {
        // The DataHelper comes from the application component when the presenter is built, so that
        // component must exist before Dagger creates this presenter.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }
    @Override
    public void loadData() {
        InfoReq infoReq = new InfoReq();
        // InfoReq is sent with no fields set here, so the request carries only what its own
        // constructor fills in.
        addSubscribe(dataHelper.myTixian(infoReq)
                .compose(MyRxUtils.<TixianBean>handResult())
                .subscribeWith(new MySubscriber<TixianBean>(baseView,true) {
                    @Override
                    public void onNext(TixianBean value) {
                        baseView.setData(value);
                    }
                }));
    }

    @Override
    public void getRsa() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.getRsa( infoReq)
                .compose(MyRxUtils.<RsaBean>handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView,true) {
                    @Override
                    public void onNext(RsaBean value) {
                        // Any exception thrown while the view handles the RSA result is caught and
                        // dropped, so it never reaches the subscriber's error path.
                        try {
                            baseView.setRsa(value);
                        } catch (Exception e) {

                        }
                    }
                }));
    }

    @Override
    public void goTixian(double amount, String bankCardId, String payPwd) {
        GoTixianReq goTixianReq = new GoTixianReq();
        // Amount, card id and pay password are copied into the request unchanged; no range or
        // empty-value checks happen before sending.
        goTixianReq.setAmount(amount);
        goTixianReq.setBankCardId(bankCardId);
        goTixianReq.setPayPwd(payPwd);
        addSubscribe(dataHelper.goTixian( goTixianReq)
                .compose(MyRxUtils.<GoTixianBean>handResult())
                .subscribeWith(new MySubscriber<GoTixianBean>(baseView,true) {
                    @Override
                    public void onNext(GoTixianBean value) {
                        baseView.setGoTixian(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and the code-specific
                        // branch below only adds to it.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            String msg = apiException.getMsg();
                            String code = apiException.getCode();
                            // Only code "20010" has extra handling: the error's message is passed
                            // to the view as a URL. Any other ApiException code, and any
                            // non-ApiException error, gets only the base handling above.
                            switch (code) {
                                case "20010":
                                    baseView.setURL(msg);
                                    break;
                            }

                        }
                    }
                }));
    }

    @Override
    public void xuZhi() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.xuZhi( infoReq)
                .compose(MyRxUtils.<XuZhiBean>handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView,true) {
                    @Override
                    public void onNext(XuZhiBean value) {
                        baseView.setXuZhi(value);
                    }
                }));
    }

    @Override
    public void tiXianDetail(int id) {
        IdReq detailReq = new IdReq(id);
        detailReq.setId(id);
        addSubscribe(dataHelper.tiXianDetail( detailReq)
                .compose(MyRxUtils.<TixianDetailBean>handResult())
                .subscribeWith(new MySubscriber<TixianDetailBean>(baseView,false) {
                    @Override
                    public void onNext(TixianDetailBean value) {
                        baseView.setTixianDetail(value);
                    }
                }));
    }

    @Override
    public void getBanklist(int page, int pageSize) {
        CardListReq cardListReq = new CardListReq();
        // Page and pageSize are forwarded as given, with no bounds check on either.
        cardListReq.setPage(page);
        cardListReq.setPageSize(pageSize);
        addSubscribe(dataHelper.cardList(cardListReq)
                .compose(MyRxUtils.<CardListBean>handResult())
                .subscribeWith(new MySubscriber<CardListBean>(baseView,true) {
                    @Override
                    public void onNext(CardListBean value) {
                        baseView.setBankList(value);
                    }
                }));
    }
}
