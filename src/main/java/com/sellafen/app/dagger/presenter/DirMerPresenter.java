/*
 * Serves a paged merchant-order list and the dictionary that labels its order types. dirMerList
 * copies its arguments into a DirMerListReq, sends it through DataHelper.dirMerlist and pushes the
 * DirMerListBean to the view, calling dirMerListFailed on error. dict requests the merchant-order
 * dictionary on its own; the two calls share only the DataHelper.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirMerListBean;
import com.sellafen.app.dagger.contact.DirMerContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.DirMerListReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DirMerPresenter extends BaseMvpPresenter<DirMerContact.IView> implements DirMerContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DirMerPresenter() {
    }

    @Override
    public void dirMerList(String endTime, String orderNo, String orderType, int page, int pagesize) {
        // Built with setters rather than a constructor, so any request field not set below keeps
        // whatever default DirMerListReq gives it.
        DirMerListReq dirMerListReq = new DirMerListReq();
        dirMerListReq.setStartTime(endTime);
        dirMerListReq.setEndTime(orderNo);
        dirMerListReq.setOrderType(orderType);
        dirMerListReq.setPage(page);
        dirMerListReq.setPageSize(pagesize);
        addSubscribe(dataHelper.dirMerlist(dirMerListReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DirMerListBean>(baseView, true) {
            @Override
            public void onNext(DirMerListBean dirMerListBean) {
                baseView.setDirMerList(dirMerListBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The base handling in super.onError runs first, then the view is told the list
                // failed to load.
                baseView.dirMerListFailed();
            }
        }));
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        // Asks for the merchant-order dictionary, not the channel dictionary that the other
        // presenters here request.
        strings.add(new String("dict_mer_order"));
        ziReq.setDictTypes(strings);
        addSubscribe(dataHelper.dict(ziReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView, false) {
            @Override
            public void onNext(DictBean dictBean) {
                baseView.setDict(dictBean);
            }
        }));
    }
}
