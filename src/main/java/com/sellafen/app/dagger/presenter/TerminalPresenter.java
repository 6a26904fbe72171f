/*
 * Feeds a TerminlContact view with terminal data for a time range and channel, the channel
 * dictionary, and a single max string. terminal fills a TerminalReq through setters, dict asks for
 * the "dict_channel" type, and max reads a bare String via handStringResult; each result goes to
 * its own view setter. Every subscription is handed to addSubscribe, and none of the three
 * subscribers overrides onError, so a failure gets only MySubscriber's default handling and no
 * view callback.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TerminlBean;
import com.sellafen.app.dagger.contact.TerminlContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.TerminalReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class TerminalPresenter extends BaseMvpPresenter<TerminlContact.IView> implements TerminlContact.Presenter {


    private DataHelper dataHelper;

    @Inject
    TerminalPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void terminal(String startTime, String endTime, String channelName) {

        // Fields are set one by one; no check on null or empty values is made here before sending.
        TerminalReq req = new TerminalReq();
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        req.setChannelName(channelName);
        addSubscribe(dataHelper.terminal(req)
                .compose(MyRxUtils.<TerminlBean>handResult())
                .subscribeWith(new MySubscriber<TerminlBean>(baseView,false) {
                    @Override
                    public void onNext(TerminlBean bean) {

                        baseView.setTerminal(bean);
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

        // This max subscriber passes true to MySubscriber, while terminal and dict pass false.
        addSubscribe(dataHelper.max()
                .compose(MyRxUtils.<String>handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView,true) {
                    @Override
                    public void onNext(String max) {

                        baseView.setMax(max);
                    }
                }));
    }
}
