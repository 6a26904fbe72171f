/*
 * Loads a paged list of information for an account and passes the QueryInfoBean to the view. It
 * makes a single DataHelper call, unpacks it through MyRxUtils.handResult(), and registers it with
 * addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.QueryInfoBean;
import com.sellafen.app.dagger.contact.PageContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.QueryInfoReq;

import javax.inject.Inject;

public class PagePresenter extends BaseMvpPresenter<PageContact.IView> implements PageContact.Presenter {

    /**
     * Obtained from MyApplication's component when the presenter is constructed, so that component
     * must exist first.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    PagePresenter() {
    }

    @Override
    public void queryInfo(String accountNo, int page, int rows, String param) {
        // Page and rows are forwarded as given, with no bounds check, so page arithmetic stays
        // with the caller.
        QueryInfoReq queryInfoReq = new QueryInfoReq(accountNo, page, rows, param);
        addSubscribe(dataHelper.queryInfo(queryInfoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<QueryInfoBean>(baseView, true) {
            @Override
            public void onNext(QueryInfoBean s) {
                baseView.setQueryInfo(s);
            }
        }));
    }
}
