/*
 * Backs the home screen. It loads the home data, the ad list, an upgrade check, share images and a
 * string value, and closes an item by id, each through one DataHelper call whose result goes to a
 * matching view setter. Most calls compose their observable with MyRxUtils.handResult, while max
 * and close use MyRxUtils.handStringResult. Each subscriber is bound to baseView and passed to
 * addSubscribe. loadData is the only call that overrides onError, so a failed home load is the one
 * case where the view gets a separate failure callback.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.HomeBean;
import com.sellafen.app.bean.MyAdListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.UpGradeBean;
import com.sellafen.app.dagger.contact.HomeContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.IdReq;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.UpGradeReq;

import javax.inject.Inject;

public class HomePresenter extends BaseMvpPresenter<HomeContact.IView> implements HomeContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    HomePresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void loadData() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.home(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<HomeBean>(baseView, true) {

                    @Override
                    public void onNext(HomeBean bean) {
                        baseView.setHome(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so that MySubscriber's own error handling still
                        // happens, and only after that does the view's loadDataFailed callback
                        // run.
                        super.onError(t);
                        baseView.loadDataFailed();
                    }
                }));
    }

    @Override
    public void adList() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.adList(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<MyAdListBean>(baseView, true) {

                    @Override
                    public void onNext(MyAdListBean bean) {
                        baseView.setAdList(bean);
                    }
                }));
    }

    @Override
    public void up() {
        // The platform string sent with the upgrade check is fixed to "android", so the view
        // passes nothing in.
        UpGradeReq req = new UpGradeReq("android");
        addSubscribe(dataHelper.upGrade(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<UpGradeBean>(baseView, false) {

                    @Override
                    public void onNext(UpGradeBean bean) {
                        baseView.setUp(bean);
                    }
                }));
    }

    @Override
    public void shareImgs() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.shareImgs(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<StrListBean>(baseView, true) {
                    @Override
                    public void onNext(StrListBean bean) {
                        baseView.setShareImgs(bean);
                    }
                }));
    }

    @Override
    public void max() {
        // Composed with handStringResult instead of handResult, so the emitted item is a String
        // that goes straight to setMac.
        addSubscribe(dataHelper.max()
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView, true) {
                    @Override
                    public void onNext(String mac) {
                        baseView.setMac(mac);
                    }
                }));
    }

    @Override
    public void close(int id) {
        // The id is forwarded unchecked; like max, this call is composed with handStringResult.
        IdReq req = new IdReq(id);
        addSubscribe(dataHelper.close(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.setClose(bean);
                    }
                }));
    }
}
