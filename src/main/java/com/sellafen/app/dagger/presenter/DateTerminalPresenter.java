/*
 * Drives a date-filtered list screen and its channel dictionary. Each public method builds a
 * request object, sends it through the shared DataHelper, composes the stream with
 * MyRxUtils.handResult and subscribes a MySubscriber bound to the view. Results arrive in onNext
 * and are pushed straight to the view, and a failed list load also triggers a view callback. The
 * two calls do not depend on each other and can be made in either order.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DateListBean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.DateTerminalContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.DateListReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DateTerminalPresenter extends BaseMvpPresenter<DateTerminalContact.IView> implements DateTerminalContact.Presenter {

    /**
     * Resolved once, when the presenter is constructed, from the application component, so that
     * component must already exist before any presenter is created.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DateTerminalPresenter() {
    }

    @Override
    public void dateList(String date, String type, int page, int pagesize) {
        // The request constructor takes type last, after the paging values, which is not the order
        // of this method's parameters.
        DateListReq dateListReq = new DateListReq(date, page, pagesize, type);
        // addSubscribe hands the resulting subscription to the base presenter.
        addSubscribe(dataHelper.dateList(dateListReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DateListBean>(baseView, true) {
            @Override
            public void onNext(DateListBean dateListBean) {
                baseView.setDateLsit(dateListBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Calls super.onError first so the shared error handling still runs, then tells
                // the view the list load failed.
                baseView.dateListFailed();
            }
        }));
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        // Only the channel dictionary is asked for, so the DictBean passed to setDict holds just
        // that one type.
        strings.add(new String("dict_channel"));
        ziReq.setDictTypes(strings);
        addSubscribe(dataHelper.dict(ziReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView, false) {
            @Override
            public void onNext(DictBean dictBean) {
                baseView.setDict(dictBean);
            }
        }));
    }
}
