/*
 * Loads a goods item's detail by id through DataHelper.ingoodsdetail and gives the GoosDetailBean
 * to the view. It has the same shape as GoodsDetailPresenter.loadData, with the same response type
 * but a different DataHelper method.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.GoosDetailBean;
import com.sellafen.app.dagger.contact.GoodsInDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.IdReq;

import javax.inject.Inject;

public class GoodsInDetailPresenter extends BaseMvpPresenter<GoodsInDetailContact.IView>
        implements GoodsInDetailContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    GoodsInDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void loadData(int id) {
        // The int id is wrapped in an IdReq without any range check.
        IdReq req = new IdReq(id);
        // The observable goes through MyRxUtils.handResult before onNext, and the subscriber is
        // passed to addSubscribe on the base presenter.
        addSubscribe(dataHelper.ingoodsdetail(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<GoosDetailBean>(baseView, true) {

                    @Override
                    public void onNext(GoosDetailBean bean) {
                        baseView.setData(bean);
                    }
                }));
    }
}
