/*
 * Loads the paged circulation records, either the normal list or the failed list, and also loads
 * the channel dictionary for the records screen. Both list calls build the same CycleListReq from
 * the date range, page and status. They decode through MyRxUtils.handStringResult rather than
 * handResult, and report to the same view callbacks: setCirList on success and cirListFailed on
 * error. The dictionary lookup asks for the single type dict_channel and uses handResult.
 */
package com.sellafen.app.dagger.presenter;

import android.util.Log;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CycleListbean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.CirRecordContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.CycleListReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class CirRecordPresenter extends BaseMvpPresenter<CirRecordContact.IView> implements CirRecordContact.Presenter {

    private DataHelper dataHelper;
    @Inject
    CirRecordPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void getCirList(String startTime, String endTime, int pageNum, int pageSize,String status) {
        // The arguments are forwarded to CycleListReq unchanged, and no page or date checks happen
        // here.
        CycleListReq req =new CycleListReq(startTime, endTime, pageNum, pageSize,status);

        addSubscribe(dataHelper.cycleList(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<CycleListbean>(baseView,true) {
                    @Override
                    public void onNext(CycleListbean bean) {
                        // Debug log only, which writes the same fixed message for every page
                        // received.
                        Log.d("rer", "onNext: s");
                        baseView.setCirList(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs first, then cirListFailed is called on the view
                        // for every kind of error.
                        super.onError(t);
                        baseView.cirListFailed();
                    }
                }));
    }
    @Override
    public void getCirFailList(String startTime, String endTime, int pageNum, int pageSize,String status) {
        CycleListReq req =new CycleListReq(startTime, endTime, pageNum, pageSize,status);

        // The request and callbacks match getCirList and only the endpoint differs, so the
        // callback alone does not show which list answered.
        addSubscribe(dataHelper.cycleFailList(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<CycleListbean>(baseView,true) {
                    @Override
                    public void onNext(CycleListbean bean) {
                        Log.d("rer", "onNext: s");
                        baseView.setCirList(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        baseView.cirListFailed();
                    }
                }));
    }
    @Override
    public void dict() {
        ZiReq req = new ZiReq();
       // The request asks for exactly one dictionary type.
       ArrayList<String> list =  new ArrayList<>();
       list.add(new String("dict_channel"));
        req.setDictTypes(list);
        addSubscribe(dataHelper.dict(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView,false) {
            @Override
            public void onNext(DictBean bean) {
                baseView.setDict(bean);
            }
        }));
    }
}
