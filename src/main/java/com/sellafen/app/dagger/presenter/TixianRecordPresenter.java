/*
 * Presenter that loads a paged list of records and single-record details through DataHelper and
 * passes each unwrapped result to the bound view. The DataHelper is fetched once in the
 * constructor. The list call also reports failure to the view, so the view can react when a page
 * does not arrive.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.TixianRecordBean;
import com.sellafen.app.dagger.contact.TixianRecordContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.IdReq;
import com.sellafen.app.req.TixianRecordReq;

import javax.inject.Inject;

public class TixianRecordPresenter extends BaseMvpPresenter<TixianRecordContact.IView> implements TixianRecordContact.Presenter{
    private DataHelper dataHelper;

    @Inject
    TixianRecordPresenter() {
        // The application component must already exist when Dagger builds this presenter.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }
    @Override
    public void tiXianRecord(int page, int pageSize, String queryDate) {
        TixianRecordReq tixianRecordReq = new TixianRecordReq();
        tixianRecordReq.setPage(page);
        tixianRecordReq.setPageSize(pageSize);
        // queryDate is forwarded unchanged, including null or empty values.
        tixianRecordReq.setQueryDate(queryDate);
        addSubscribe(dataHelper.tixianRecord(tixianRecordReq)
                .compose(MyRxUtils.<TixianRecordBean>handResult())
                .subscribeWith(new MySubscriber<TixianRecordBean>(baseView,true) {
                    @Override
                    public void onNext(TixianRecordBean value) {
                        baseView.setRecord(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling runs first, then tiXianRecordFailed is called for
                        // every error type, not only API errors.
                        super.onError(t);
                        baseView.tiXianRecordFailed();
                    }
                }));
    }

    @Override
    public void tiXianDetail(int id) {
        IdReq detailReq = new IdReq(id);
        detailReq.setId(id);
        addSubscribe(dataHelper.tiXianDetail( detailReq)
                .compose(MyRxUtils.<TixianDetailBean>handResult())
                .subscribeWith(new MySubscriber<TixianDetailBean>(baseView,false) {
                    @Override
                    public void onNext(TixianDetailBean value) {
                        baseView.setTixianDetail(value);
                    }
                }));
    }
}
