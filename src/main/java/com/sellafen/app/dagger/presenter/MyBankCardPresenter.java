/*
 * Presenter for MyBankCardContact.IView that pages through bank cards, fetches RSA data and
 * deletes a card, each through one DataHelper call passed through MyRxUtils.handResult and
 * registered with addSubscribe. Card list failures also reach loadDataFailed, and the RSA callback
 * catches errors thrown by the view. Deleting sends the card id with the pay password as given.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.CardListReq;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.dagger.contact.MyBankCardContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.DeleteBankReq;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class MyBankCardPresenter extends BaseMvpPresenter<MyBankCardContact.IView> implements MyBankCardContact.Presenter {
    private DataHelper dataHelper;

    {
        // Instance initializer: every presenter gets its DataHelper from the application component
        // before the constructor body.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Inject
    MyBankCardPresenter() {
    }

    @Override
    public void loadData(int page, int pageSize) {
        // Only page and pageSize are set on the request; no other filter is sent.
        CardListReq req = new CardListReq();
        req.setPage(page);
        req.setPageSize(pageSize);
        addSubscribe(dataHelper.cardList(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CardListBean>(baseView, true) {
                    @Override
                    public void onNext(CardListBean bean) {
                        baseView.setData(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, then loadDataFailed tells the view the page
                        // did not load.
                        super.onError(t);
                        baseView.loadDataFailed();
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
                        // Any exception thrown by setRsa is caught and printed here, so it does
                        // not propagate out of onNext into the subscription.
                        try {
                            baseView.setRsa(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }

    @Override
    public void deleteBank(String id, String payPwd) {
        DeleteBankReq req = new DeleteBankReq();
        // The id and payPwd are sent unchanged; the NoDataBean reply goes to setDeleteBank.
        req.setId(id);
        req.setPayPwd(payPwd);
        addSubscribe(dataHelper.deleteBank(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.setDeleteBank(bean);
                    }
                }));
    }
}
