/*
 * Fetches one goods item's detail by its numeric id and adds that item to the cart, passing each
 * response to the view. Both calls wrap the id in a request object, compose the DataHelper
 * observable with MyRxUtils.handResult, and hand a MySubscriber bound to baseView to addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddCartBean;
import com.sellafen.app.bean.GoosDetailBean;
import com.sellafen.app.dagger.contact.GoodsDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.GoodsIdReq;
import com.sellafen.app.req.IdReq;

import javax.inject.Inject;

public class GoodsDetailPresenter extends BaseMvpPresenter<GoodsDetailContact.IView> implements GoodsDetailContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    GoodsDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void loadData(int id) {
        // The id is sent unchecked; a zero or negative value goes to the server as it is.
        IdReq req = new IdReq(id);
        addSubscribe(dataHelper.goodsDetail(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<GoosDetailBean>(baseView, true) {

                    @Override
                    public void onNext(GoosDetailBean bean) {
                        baseView.setData(bean);
                    }
                }));
    }

    @Override
    public void adCart(int id) {
        // Cart additions wrap the id in GoodsIdReq instead of IdReq, and this subscriber passes
        // false as its flag where loadData passes true.
        GoodsIdReq req = new GoodsIdReq(id);
        addSubscribe(dataHelper.addCart(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddCartBean>(baseView, false) {

                    @Override
                    public void onNext(AddCartBean bean) {
                        baseView.setAddCart(bean);
                    }
                }));
    }
}
