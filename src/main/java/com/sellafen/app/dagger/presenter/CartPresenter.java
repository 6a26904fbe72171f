/*
 * Sends three cart requests through DataHelper: loading a page of items, changing one item's
 * quantity, and deleting items by id. Each call builds its request, composes the observable with
 * MyRxUtils.handResult, subscribes with a MySubscriber bound to baseView and registers it through
 * addSubscribe. Only the page load overrides onError, so the other two rely on MySubscriber's
 * default handling when they fail.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.CartContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.GoodsIds;
import com.sellafen.app.req.ModifyCartNumReq;
import com.sellafen.app.req.PageSizeReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class CartPresenter extends BaseMvpPresenter<CartContact.IView> implements CartContact.Presenter {
    @Inject
    CartPresenter(){

    }
    /**
     * This is pulled from the app component during construction, so the component must exist
     * before the presenter is injected.
     */
    private DataHelper dataHelper= MyApplication.getAppComponent().getDataHelper();

    @Override
    public void cartData(int page,int pageSize) {
        // page and pageSize are sent unchanged. The numbering base, such as asking for page 1 with
        // size 10, is therefore decided entirely by the caller.
        PageSizeReq req=new PageSizeReq(page,pageSize);
        addSubscribe(dataHelper.cartData(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CartDataBean>(baseView,false) {
                    @Override
                    public void onNext(CartDataBean cartDataBean) {
                        baseView.setCartData(cartDataBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // MySubscriber's shared error handling runs before cartDataFailed, so the
                        // view reacts after it.
                        super.onError(t);
                        baseView.cartDataFailed();
                    }
                }));
    }

    @Override
    public void modify(int id, int gId, int num) {
        // id, gId and num go into ModifyCartNumReq in that order, and the reply is a single
        // CartDataBean.ListBean handed to setModify.
        ModifyCartNumReq req=new ModifyCartNumReq(id,gId,num);
        addSubscribe(dataHelper.modify(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CartDataBean.ListBean>(baseView,true) {
                    @Override
                    public void onNext(CartDataBean.ListBean listBean) {
                        baseView.setModify(listBean);
                    }
                }));
    }

    @Override
    public void cartDelete(ArrayList<Integer> ids) {
        // The ids are copied one by one into a new list before being set on GoodsIds, so the
        // request's list is separate from the caller's. For ids [3, 7] the request carries [3, 7].
        // An empty list sends an empty goodsIds list, and a null ids throws NullPointerException
        // at ids.size().
        GoodsIds goodsIds=new GoodsIds();
        ArrayList<Integer> list=new ArrayList<>();
        for (int i=0; i<ids.size(); i++){
            list.add((Integer) ids.get(i));
        }
        goodsIds.setGoodsIds(list);
        addSubscribe(dataHelper.cartDelete(goodsIds)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView,true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setDelete(noDataBean);
                    }
                }));
    }
}
