/*
 * Feeds a profit query screen through three independent requests. loadData sends a paged
 * TranDirQueryReq through DataHelper.dirProfit and passes the TranDirQueryBean to setData. dict
 * loads the channel dictionary for the filters. max fetches a single value as a String through
 * handStringResult and passes it to setMax. loadData and max both report errors through
 * loadDataFailed, so the view cannot tell from that callback which of the two failed.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TranDirQueryBean;
import com.sellafen.app.dagger.contact.DirProfitContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.TranDirQueryReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DirProfitPresenter extends BaseMvpPresenter<DirProfitContact.IView> implements DirProfitContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DirProfitPresenter() {
    }

    @Override
    public void loadData(String endTime, String orderNo, String orderType, String startTime, int page, int pagesize) {
        TranDirQueryReq tranDirQueryReq = new TranDirQueryReq(startTime, orderType, page, pagesize, endTime, orderNo);
        // Passes false as the MySubscriber flag, whereas max below passes true.
        addSubscribe(dataHelper.dirProfit(tranDirQueryReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<TranDirQueryBean>(baseView, false) {
            @Override
            public void onNext(TranDirQueryBean mericApiBean) {
                baseView.setData(mericApiBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                baseView.loadDataFailed();
            }
        }));
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        list.add(new String("dict_channel"));
        ziReq.setDictTypes(list);
        addSubscribe(dataHelper.dict(ziReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView, false) {
            @Override
            public void onNext(DictBean dictBean) {
                baseView.setDict(dictBean);
            }
        }));
    }

    @Override
    public void max() {
        // Because the stream goes through handStringResult, onNext receives a plain String, which
        // is passed unchanged to setMax.
        addSubscribe(dataHelper.max().compose(MyRxUtils.handStringResult()).subscribeWith(new MySubscriber<String>(baseView, true) {
            @Override
            public void onNext(String s) {
                baseView.setMax(s);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Uses the same loadDataFailed callback as loadData, so one view handler covers
                // both requests.
                baseView.loadDataFailed();
            }
        }));
    }
}
