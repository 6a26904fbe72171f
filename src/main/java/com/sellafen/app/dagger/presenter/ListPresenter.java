/*
 * Presenter for ListContact.IView that runs a paged, filtered query and loads two dictionary
 * types, each through one DataHelper call. Results pass through MyRxUtils.handResult, are
 * delivered by a MySubscriber bound to the view and registered with addSubscribe. A failed query
 * also triggers queryFailed after the base error handling.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.QueryBean;
import com.sellafen.app.dagger.contact.ListContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.QueryReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListPresenter extends BaseMvpPresenter<ListContact.IView> implements ListContact.Presenter {
    private DataHelper dataHelper;

    {
        // Instance initializer runs on every construction, so each presenter fetches its own
        // DataHelper from the application component before the constructor body.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Inject
    ListPresenter() {
    }

    @Override
    public void query(String chaneel, String status, int page, int pageSize,String pms) {
        // All five arguments go into QueryReq unchanged and unvalidated, in the order channel,
        // status, page, pageSize, pms.
        QueryReq req = new QueryReq(chaneel, status, page, pageSize,pms);
        addSubscribe(dataHelper.query(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<QueryBean>(baseView, true) {
                    @Override
                    public void onNext(QueryBean bean) {
                        baseView.setQuery(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps MySubscriber's handling; queryFailed then lets the
                        // view react to the failed query.
                        super.onError(t);
                        baseView.queryFailed();
                    }
                }));

    }

    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        // Both dictionary types are requested in one call, so setDict receives a single DictBean
        // covering dict_channel and dict_terminal_manager_status.
        list.add(new String("dict_channel"));

        list.add(new String("dict_terminal_manager_status"));
        req.setDictTypes(list);
        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView, false) {
                    @Override
                    public void onNext(DictBean bean) {
                        baseView.setDict(bean);
                    }
                }));

    }
}
