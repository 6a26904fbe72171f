/*
 * Loads profit-screen data for a ProfitContact view: a paged transaction query, the channel
 * dictionary and a single maximum value, each fetched through the app-wide DataHelper. Every
 * method builds its request, runs the DataHelper call through a MyRxUtils transformer, and hands
 * the resulting MySubscriber to addSubscribe. Results go straight to baseView setters, and
 * failures of the transaction and max calls reach tranQueryFailed after the subscriber's default
 * error handling. No method depends on another's result, so they can be called in any order.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TransBean;
import com.sellafen.app.dagger.contact.ProfitContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.TransReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfitPresenter extends BaseMvpPresenter<ProfitContact.IView> implements ProfitContact.Presenter {


    /**
     * Taken from the application component at construction rather than passed into the
     * constructor.
     */
    private DataHelper dataHelper;

    /**
     * Reaches MyApplication.getAppComponent(), so the application component must exist before this
     * presenter is created.
     */
    @Inject
    ProfitPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void tranQuery(String channelName, String endTime, String startTime, int pageIndex, int pageSize) {

        // TransReq takes start, end and channel, in a different order from this method's
        // parameters; paging values become strings, e.g. pageIndex 2 and pageSize 20 give "2" and
        // "20".
        TransReq message = new TransReq(startTime,endTime,channelName, String.valueOf(pageIndex), String.valueOf(pageSize));
        addSubscribe(dataHelper.tranQuery(message)
                .compose(MyRxUtils.<TransBean>handResult())
                .subscribeWith(new MySubscriber<TransBean>(baseView,true) {
                    @Override
                    public void onNext(TransBean bean) {

                        baseView.setTrans(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's error handling runs first, then the view is told
                        // the query failed.
                        super.onError(t);
                        baseView.tranQueryFailed();
                    }
                }));
    }

    @Override
    public void dict() {

        // Asks for one dictionary type only, "dict_channel", whose entries the view receives
        // through setDict.
        ZiReq req = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(new String("dict_channel"));
        req.setDictTypes(strings);

        // No onError override here, so a dictionary failure gets only MySubscriber's default
        // handling and no view callback.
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

        // The payload is a bare String, which is why handStringResult is used instead of
        // handResult.
        addSubscribe(dataHelper.max()
                .compose(MyRxUtils.<String>handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView,true) {
                    @Override
                    public void onNext(String max) {
                        baseView.setMax(max);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure of max is reported through the same tranQueryFailed callback
                        // as the transaction query.
                        super.onError(t);
                        baseView.tranQueryFailed();
                    }
                }));

    }
}
