/*
 * Presenter with two independent calls: one sends a start and end bound to the income endpoint and
 * passes the unwrapped EarningBean to the view, and the other fetches a plain String value. The
 * DataHelper is taken once from the application component in the constructor, and every
 * subscription is registered through addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.EarningBean;
import com.sellafen.app.dagger.contact.TwoContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.EarningReq;

import javax.inject.Inject;

public class TwoPresenter extends BaseMvpPresenter<TwoContact.IView> implements TwoContact.Presenter{
    private DataHelper dataHelper = null;

    @Inject
    TwoPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void income(final String start, final String end) {
        // The constructor gets end first and start second, the reverse of this method's parameter
        // order.
        EarningReq earningReq = new EarningReq(end, start);
        addSubscribe(dataHelper.income(earningReq)
                .compose(MyRxUtils.<EarningBean>handResult())
                .subscribeWith(new MySubscriber<EarningBean>(baseView,true) {
                    @Override
                    public void onNext(EarningBean value) {
                        baseView.setIncome(value);
                    }
                }));
    }

    @Override
    public void max() {
        // This call sends no request bean and unwraps the reply with handStringResult, so the view
        // receives a raw String.
        addSubscribe(dataHelper.max()
                .compose(MyRxUtils.<String>handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView,true) {
                    @Override
                    public void onNext(String value) {
                        baseView.setMax(value);
                    }
                }));
    }
}
