/*
 * Fetches the order-status dictionary for the "my orders" screen and hands it to the view. dict()
 * builds a one-key request, sends it through DataHelper, and passes the result through
 * MyRxUtils.handResult(). The subscription is registered with addSubscribe, and the unpacked
 * DictBean is forwarded to baseView.setDict.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.MyOrderContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyOrderPresenter extends BaseMvpPresenter<MyOrderContact.IView> implements MyOrderContact.Presenter {

    /**
     * Read from the application component when the presenter is constructed, so MyApplication's
     * component must already exist before Dagger builds this presenter.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    MyOrderPresenter() {
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        // The list holds exactly one dictionary type, so the reply covers only this key.
        list.add(new String("dict_order_status"));
        ziReq.setDictTypes(list);

        // subscribeWith returns the same MySubscriber, so addSubscribe receives the live
        // subscription.
        addSubscribe(dataHelper.dict(ziReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView, false) {
            @Override
            public void onNext(DictBean dictBean) {
                baseView.setDict(dictBean);
            }
        }));
    }
}
