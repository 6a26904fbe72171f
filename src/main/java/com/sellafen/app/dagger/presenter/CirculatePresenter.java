/*
 * Fetches one page of circulation goods and hands it to the view, decoding the reply with
 * MyRxUtils.handStringResult. On any error, the base MySubscriber handling runs first and then the
 * view's getCirculateGoodsFailed callback.
 */
package com.sellafen.app.dagger.presenter;

import android.util.Log;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CycleBean;
import com.sellafen.app.dagger.contact.CirculateContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.PageSizeReq;

import javax.inject.Inject;

public class CirculatePresenter extends BaseMvpPresenter<CirculateContact.IView> implements CirculateContact.Presenter {

    private DataHelper dataHelper;
    @Inject
    CirculatePresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void getCirculateGoods(int pageNum, int pageSize) {
        // pageNum and pageSize are sent unchanged, and no bounds are checked here.
        PageSizeReq req = new PageSizeReq(pageNum, pageSize);
        addSubscribe(dataHelper.cycleGoods(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<CycleBean>(baseView,true) {
                    @Override
                    public void onNext(CycleBean bean) {
                        // A fixed debug message is logged for each page received.
                        Log.d("rer", "onNext: s");
                        baseView.setGoods(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        baseView.getCirculateGoodsFailed();
                    }
                }));
    }
}
