/*
 * Serves a TerminlSubContact view with paged terminal detail rows, the channel dictionary and a
 * max string. terminalSub packs its arguments into a TerminalSubReq and sends it via
 * DataHelper.terminalSub; dict requests the "dict_channel" type; max reads a bare String through
 * handStringResult. Results go to setTer, setDict and setMax. Failures of terminalSub and max both
 * call terminalSubFailed after MySubscriber's default error handling, while dict failures reach no
 * view callback. All subscriptions are passed to addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import android.util.Log;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TerminalSubBean;
import com.sellafen.app.dagger.contact.TerminlSubContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.TerminalSubReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class TerminalSubPresenter extends BaseMvpPresenter<TerminlSubContact.IView> implements TerminlSubContact.Presenter {


    private DataHelper dataHelper;

    @Inject
    TerminalSubPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void terminalSub(String channelName, String endTime, int pageIndex, int pageSize, String startTime, String transDate) {

        // TerminalSubReq receives startTime and endTime first and channelName near the end,
        // reordering this method's parameters; transDate is passed alongside the range.
        TerminalSubReq req = new TerminalSubReq(startTime,endTime,pageIndex,pageSize,channelName,transDate);
        addSubscribe(dataHelper.terminalSub(req)
                .compose(MyRxUtils.<TerminalSubBean>handResult())
                .subscribeWith(new MySubscriber<TerminalSubBean>(baseView,false) {
                    @Override
                    public void onNext(TerminalSubBean bean) {

                        baseView.setTer(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        baseView.terminalSubFailed();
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
                        // Logs the number of dictionary entries under tag "er", e.g. "onNext: 5"
                        // for five entries, before handing the bean to the view.
                        Log.d("er", "onNext: "+bean.getList().size());
                        baseView.setDict(bean);
                    }

                }));
    }

    @Override
    public void max() {

        addSubscribe(dataHelper.max()
                .compose(MyRxUtils.<String>handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView,true) {
                    @Override
                    public void onNext(String max) {

                        baseView.setMax(max);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A max failure reuses terminalSubFailed, so the view handles both
                        // failures through one callback.
                        baseView.terminalSubFailed();
                    }
                }));
    }
}
