/*
 * Loads a filtered, paged list of records for an account and hands the HuoBoRecordBean to the
 * view. It builds one request, makes one DataHelper call, unpacks it through
 * MyRxUtils.handResult(), and registers it with addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.HuoBoRecordBean;
import com.sellafen.app.dagger.contact.Page2Contact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.HuaboRecordReq;

import javax.inject.Inject;

public class Page2Presenter extends BaseMvpPresenter<Page2Contact.IView> implements Page2Contact.Presenter {

    /**
     * Read from the application component at construction time, so MyApplication must have built
     * it beforehand.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    Page2Presenter() {
    }

    @Override
    public void huaBoRecord(String accountNo, String beginDateTime, String endDateTime, int page, int rows, String operType, String status, String orderNo, String param) {
        // All nine arguments go to the constructor in the same order the method receives them.
        // Dates, paging and filters are not checked here, so empty values reach the server
        // unchanged.
        HuaboRecordReq huaboRecordReq = new HuaboRecordReq(accountNo, beginDateTime, endDateTime, page, rows, operType, status, orderNo, param);
        addSubscribe(dataHelper.huaboRecord(huaboRecordReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<HuoBoRecordBean>(baseView, true) {
            @Override
            public void onNext(HuoBoRecordBean s) {
                baseView.setHuoBo(s);
            }
        }));
    }
}
