/*
 * Requests dictionary entries for the single type "dict_channel" and passes the resulting DictBean
 * to the view through setDict. The request is a ZiReq whose list of dictionary types is built
 * fresh on every call, so repeated calls never share or accumulate types.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.HuaboContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class HuaboPresenter extends BaseMvpPresenter<HuaboContact.IView> implements HuaboContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    HuaboPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        // To request more dictionary types in the same call, add more strings to this list before
        // it is set on the request.
        ArrayList<String> list =new ArrayList<>();
        list.add(new String("dict_channel"));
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
