/*
 * Loads a paged share list with channel, order-type and time-range filters, plus the channel
 * dictionary used for those filters. loadData builds a TranDirQueryReq, sends it through
 * DataHelper.dirsShare, hands the DirShareBean to setData and calls loadDataFailed on error. dict
 * runs on its own, and its result goes to setDict.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirShareBean;
import com.sellafen.app.dagger.contact.DirShareContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.TranDirQueryReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DirSharePresenter extends BaseMvpPresenter<DirShareContact.IView> implements DirShareContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DirSharePresenter() {
    }

    @Override
    public void loadData(String startTime, String endTime, String orderType, String channel, int page, int pagesize) {
        // Uses the same request type as the profit list, with channel in the first position and
        // the start and end times in the last two.
        TranDirQueryReq tranDirQueryReq = new TranDirQueryReq(channel, orderType, page, pagesize, startTime, endTime);
        addSubscribe(dataHelper.dirsShare(tranDirQueryReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DirShareBean>(baseView, true) {
            @Override
            public void onNext(DirShareBean dirShareBean) {
                baseView.setData(dirShareBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The shared error handling runs first, then the view is told the share list
                // failed to load.
                baseView.loadDataFailed();
            }
        }));
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        // The single dictionary type requested, so the DictBean holds only channel entries.
        list.add(new String("dict_channel"));
        ziReq.setDictTypes(list);
        addSubscribe(dataHelper.dict(ziReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView, false) {
            @Override
            public void onNext(DictBean dictBean) {
                baseView.setDict(dictBean);
            }
        }));
    }
}
