/*
 * Fetches area data for a SeleAreaContact view: area(code) puts the code in an AreaReq, sends it
 * through DataHelper.area, and passes the resulting AreaBean to setArea. On failure the
 * subscriber's default handling runs first and then areaFailed notifies the view. The DataHelper
 * comes from the application component when the presenter is built.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.dagger.contact.SeleAreaContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AreaReq;

import javax.inject.Inject;

public class SeleAreaPresenter extends BaseMvpPresenter<SeleAreaContact.IView> implements SeleAreaContact.Presenter {

    private DataHelper dataHelper;


    @Inject
    SeleAreaPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();

    }


    @Override
    public void area(String code) {

        AreaReq req = new AreaReq();
        // The code is passed on unchanged; no null or empty check is made here.
        req.setCode(code);

        addSubscribe(dataHelper.area(req)
                .compose(MyRxUtils.<AreaBean>handResult())
                .subscribeWith(new MySubscriber<AreaBean>(baseView,false) {
                    @Override
                    public void onNext(AreaBean bean) {

                        baseView.setArea(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        baseView.areaFailed();
                    }
                }));
    }
}
