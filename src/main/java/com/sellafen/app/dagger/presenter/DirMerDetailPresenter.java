/*
 * Fetches a single merchant detail record by id through DataHelper.dirMerDetail and passes the
 * resulting DirMerDetailBean to the view. Because there is no onError override, a failure gets
 * only MySubscriber's default handling and the view receives no failure callback.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DirMerDetailBean;
import com.sellafen.app.dagger.contact.DirMerDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.IdReq;

import javax.inject.Inject;

public class DirMerDetailPresenter extends BaseMvpPresenter<DirMerDetailContact.IView> implements DirMerDetailContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DirMerDetailPresenter() {
    }

    @Override
    public void dirMerDetail(int id) {
        IdReq idReq = new IdReq(id);
        idReq.setId(id);
        // Passes false as MySubscriber's second argument, whereas the paged list presenters here
        // pass true.
        addSubscribe(dataHelper.dirMerDetail(idReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DirMerDetailBean>(baseView, false) {
            @Override
            public void onNext(DirMerDetailBean dirMerDetailBean) {
                baseView.setDetail(dirMerDetailBean);
            }
        }));
    }
}
