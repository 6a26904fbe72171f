/*
 * Presenter for MessageContact.IView that loads one page of notices of a given type, passes the
 * result through MyRxUtils.handResult and delivers it to setData, or calls loadDataFailed after
 * the base error handling.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.NoticesBean;
import com.sellafen.app.dagger.contact.MessageContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.NoticesReq;

import javax.inject.Inject;

public class MessagePresenter extends BaseMvpPresenter<MessageContact.IView> implements MessageContact.Presenter {
    private DataHelper dataHelper;

    {
        // Runs before the constructor on each instance, taking DataHelper from the application
        // component.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Inject
    MessagePresenter() {
    }

    @Override
    public void loadData(String type, int page, int pageSize) {
        NoticesReq req = new NoticesReq();
        req.setType(type);
        req.setPage(page);
        req.setPageSize(pageSize);
        addSubscribe(dataHelper.notices(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoticesBean>(baseView, true) {
                    @Override
                    public void onNext(NoticesBean bean) {
                        baseView.setData(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps MySubscriber's handling; loadDataFailed then lets
                        // the view react to the failed page.
                        super.onError(t);
                        baseView.loadDataFailed();
                    }
                }));
    }
}
