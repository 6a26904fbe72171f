/*
 * Fetches a BenefitBean for a time range and channel, the channel dictionary, and a single max
 * string for a ShareContact view. Each request passes through a MyRxUtils transformer and a
 * MySubscriber registered with addSubscribe, and each result goes straight to its matching setter.
 * None of the three overrides onError, so failures get only MySubscriber's default handling and
 * the view receives no failure callback. All three subscribers pass false as MySubscriber's second
 * argument.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.BenefitBean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.ShareContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.BenefitReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class SharePresenter extends BaseMvpPresenter<ShareContact.IView> implements ShareContact.Presenter {


    private DataHelper dataHelper;

    @Inject
    SharePresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void share(String startTime, String endTime, String channelName) {

        // BenefitReq takes start, end and channel in the order they are received.
        BenefitReq req = new BenefitReq(startTime,endTime,channelName);
        addSubscribe(dataHelper.share(req)
                .compose(MyRxUtils.<BenefitBean>handResult())
                .subscribeWith(new MySubscriber<BenefitBean>(baseView,false) {
                    @Override
                    public void onNext(BenefitBean bean) {

                        baseView.setShare(bean);
                    }
                }));
    }

    @Override
    public void dict() {

        ZiReq req = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(new String("dict_channel"));
        req.setDictTypes(strings);

        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.<DictBean>handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView,false) {
                    @Override
                    public void onNext(DictBean bean) {

                        baseView.setDict(bean);
                    }
                }));
    }

    @Override
    public void max() {

        // The payload is a plain String, so handStringResult is used instead of handResult.
        addSubscribe(dataHelper.max()
                .compose(MyRxUtils.<String>handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView,false) {
                    @Override
                    public void onNext(String max) {

                        baseView.setMax(max);
                    }
                }));
    }
}
