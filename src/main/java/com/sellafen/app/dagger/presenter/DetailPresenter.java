/*
 * Loads one cycle detail record by numeric id and hands it to the view. The stream goes through
 * MyRxUtils.handStringResult rather than handResult before it is delivered as a CycDetailBean, and
 * there is no onError override.
 */
package com.sellafen.app.dagger.presenter;

import android.util.Log;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CycDetailBean;
import com.sellafen.app.dagger.contact.DetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.IdReq;

import javax.inject.Inject;

public class DetailPresenter extends BaseMvpPresenter<DetailContact.IView> implements DetailContact.Presenter {

    /**
     * Looked up from the application component at construction time, like every presenter in this
     * package.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DetailPresenter() {
    }

    @Override
    public void cycDetail(int id) {
        IdReq idReq = new IdReq(id);
        addSubscribe(dataHelper.cycleDetail(idReq).compose(MyRxUtils.handStringResult()).subscribeWith(new MySubscriber<CycDetailBean>(baseView, true) {
            @Override
            public void onNext(CycDetailBean cycDetailBean) {
                // Debug log only; the view update below does not depend on it.
                Log.d("rer", "onNext: s");
                baseView.setDetail(cycDetailBean);
            }
        }));
    }
}
