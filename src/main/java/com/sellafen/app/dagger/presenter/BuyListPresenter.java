/*
 * Sends three separate goods requests through DataHelper: a filtered goods list, the dict_channel
 * dictionary and a new-goods list. Each composes its observable with MyRxUtils.handResult,
 * subscribes with a MySubscriber bound to baseView and passes the subscription to addSubscribe.
 * None overrides onError, so failures go only to MySubscriber's own handling.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.GoodsListBean;
import com.sellafen.app.bean.NewGoodsBean;
import com.sellafen.app.dagger.contact.BuyListContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.GoodsListReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class BuyListPresenter extends BaseMvpPresenter<BuyListContact.IView> implements BuyListContact.Presenter {
    @Inject
    BuyListPresenter() {

    }

    /**
     * This is read from the app component while the constructor runs, so the component must be
     * initialized before this presenter is created.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Override
    public void loadData(String key, int type, int tag) {
        // key, type and tag are passed straight into GoodsListReq in that order, and no other
        // value is added to the request here.
        GoodsListReq req = new GoodsListReq(key, type, tag);
        addSubscribe(dataHelper.goodsList(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<GoodsListBean>(baseView, true) {
                    @Override
                    public void onNext(GoodsListBean listBean) {
                        baseView.setData(listBean);
                    }
                }));
    }

    @Override
    public void dict() {
        // Requests one dictionary type, dict_channel. Unlike the other two calls here, its
        // MySubscriber receives false as the second argument.
        ZiReq req=new ZiReq();
        ArrayList<String> list=new ArrayList<>();
        list.add(new String("dict_channel"));
        req.setDictTypes(list);
        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView,false) {
                    @Override
                    public void onNext(DictBean dictBean) {
                        baseView.setDict(dictBean);
                    }
                }));
    }

    @Override
    public void goods() {
        // newGoodsList is called without a request object, and the NewGoodsBean result goes to
        // setGoods.
        addSubscribe(dataHelper.newGoodsList()
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NewGoodsBean>(baseView, true) {
                    @Override
                    public void onNext(NewGoodsBean dictBean) {
                        baseView.setGoods(dictBean);
                    }
                }));
    }
}
