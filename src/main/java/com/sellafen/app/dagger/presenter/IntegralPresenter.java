/*
 * Presenter that loads a page of goods and the channel dictionary for IntegralContact.IView, each
 * through one DataHelper call. The result passes through MyRxUtils.handResult and is subscribed
 * with a MySubscriber bound to the view. The subscription is registered with addSubscribe, and the
 * outcome goes back through one view callback; in_goods also reports failure separately.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.GoodsListBean;
import com.sellafen.app.dagger.contact.IntegralContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.GoodsListReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class IntegralPresenter extends BaseMvpPresenter<IntegralContact.IView> implements IntegralContact.Presenter {
    private DataHelper dataHelper;

    {
        // Runs before the constructor body, so every instance takes its DataHelper from the
        // application component, which must already be reachable when Dagger builds the presenter.
        dataHelper=MyApplication.getAppComponent().getDataHelper();
    }

    @Inject
    IntegralPresenter() {
    }

    @Override
    public void in_goods(String goodsType,int page,int pageSize) {
        // The type, page and pageSize go into the request as given; nothing is checked here.
        GoodsListReq req=new GoodsListReq(goodsType,page,pageSize);
        addSubscribe(dataHelper.in_goods(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<GoodsListBean>(baseView, false) {
                    @Override
                    public void onNext(GoodsListBean bean) {
                        baseView.setGoods(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so MySubscriber's own handling is kept, then
                        // in_goodsFailed tells the view the load failed.
                        super.onError(t);
                        baseView.in_goodsFailed();
                    }
                }));


    }


    @Override
    public void dict() {
        ZiReq req=new ZiReq();
        ArrayList<String> list=new ArrayList<>();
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
