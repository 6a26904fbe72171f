/*
 * Looks up area data for a region code through DataHelper.area and passes the AreaBean to the
 * view's setCity. Each call to city starts a new subscription registered with addSubscribe.
 * Earlier requests are not cancelled here, so replies for several codes may reach the view in any
 * order.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.dagger.contact.CityContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AreaReq;

import javax.inject.Inject;

public class CityPresenter extends BaseMvpPresenter<CityContact.IView> implements CityContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    CityPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }
    @Override
    public void city(String code) {
        AreaReq req = new AreaReq();
        // The code is sent as given, and null or empty values are not checked here.
        req.setCode(code);
        addSubscribe(dataHelper.area(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AreaBean>(baseView,false) {
                    @Override
                    public void onNext(AreaBean bean) {
                        baseView.setCity(bean);
                    }
                }));
    }
}
