/*
 * Drives a SelectInsContact view through three server calls: a paged, filtered query returning
 * QueInsBean, and two operations that take a transfer-id string and return NoDataBean. Each builds
 * its request object, runs the DataHelper call through MyRxUtils.handResult, and registers a
 * MySubscriber via addSubscribe. Both operations report success through the same sethuaBo
 * callback, so that callback alone does not show which one finished. Only the query has a failure
 * callback, queInsFailed.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.QueInsBean;
import com.sellafen.app.dagger.contact.SelectInsContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.HuaBoReq;
import com.sellafen.app.req.HuaInReq;
import com.sellafen.app.req.QueInsReq;

import javax.inject.Inject;

public class SelectInsPresenter extends BaseMvpPresenter<SelectInsContact.IView> implements SelectInsContact.Presenter {

    private DataHelper dataHelper;


    @Inject
    SelectInsPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();

    }


    @Override
    public void queIns(int type,String endTime, String startTime, int pageIndex, int pageSize,String keywords) {

        // QueInsReq receives end time before start time and type after pageIndex, an order that
        // differs from this method's parameters.
        QueInsReq req = new QueInsReq(endTime,startTime,pageIndex,type,pageSize, keywords);

        addSubscribe(dataHelper.queIns(req)
                .compose(MyRxUtils.<QueInsBean>handResult())
                .subscribeWith(new MySubscriber<QueInsBean>(baseView,true) {
                    @Override
                    public void onNext(QueInsBean bean) {

                        baseView.setQueIns(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Default error handling runs before the view's queInsFailed.
                        super.onError(t);
                        baseView.queInsFailed();
                    }
                }));
    }

    @Override
    public void huaBo(int transAmount, String insTransIds) {

        // transAmount is an int passed unchanged; insTransIds travels as one string, not a list.
        HuaBoReq req = new HuaBoReq(transAmount,insTransIds);

        addSubscribe(dataHelper.huabo(req)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView,true) {
                    @Override
                    public void onNext(NoDataBean bean) {

                        baseView.sethuaBo(bean);
                    }
                }));
    }

    @Override
    public void huaBoIn(int framentNo, String insTransIds, String customerNo) {

        // HuaInReq takes customerNo first, then framentNo and insTransIds, the reverse of how this
        // method receives them.
        HuaInReq req = new HuaInReq( customerNo,framentNo,insTransIds);

        addSubscribe(dataHelper.huaboIn(req)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView,true) {
                    @Override
                    public void onNext(NoDataBean bean) {

                        // Shares sethuaBo with huaBo; neither overrides onError, so their failures
                        // get only MySubscriber's default handling.
                        baseView.sethuaBo(bean);
                    }
                }));
    }

}
