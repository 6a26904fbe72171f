/*
 * Backs a filtered, paged profit-detail screen. dirDetail packs nine filter and paging values into
 * a ProfitDetailReq, sends it through DataHelper.dirProfitDetail and forwards the ProfitDetailBean
 * to the view, reporting errors through dirDetailFailed. dict fetches the channel and
 * transaction-type dictionaries in a single request so the view can fill its filter choices. Both
 * calls use the same DataHelper and can run in either order.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.ProfitDetailBean;
import com.sellafen.app.dagger.contact.DirDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.ProfitDetailReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DirDetailPresenter extends BaseMvpPresenter<DirDetailContact.IView> implements DirDetailContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    DirDetailPresenter() {
    }

    @Override
    public void dirDetail(String channel, String endTime, String keyWord, int page, int pageSize, String startTime, String transBuss, String transAmount, String tranType) {
        // The arguments are passed in exactly the order of this method's parameters, so a change
        // to either signature must keep the two aligned.
        ProfitDetailReq profitDetailReq = new ProfitDetailReq(channel, endTime, keyWord, page, pageSize, startTime, transBuss, transAmount, tranType);
        addSubscribe(dataHelper.dirProfitDetail(profitDetailReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<ProfitDetailBean>(baseView, true) {
            @Override
            public void onNext(ProfitDetailBean profitDetailBean) {
                baseView.setDirDetail(profitDetailBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Runs after the base error handling so the view learns that the detail load
                // failed.
                baseView.dirDetailFailed();
            }
        }));
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        // Both dictionary types go into one request, so a single DictBean carries both lists.
        strings.add(new String("dict_channel"));
        strings.add(new String("dict_trans_type"));
        ziReq.setDictTypes(strings);
        addSubscribe(dataHelper.dict(ziReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<DictBean>(baseView, false) {
            @Override
            public void onNext(DictBean dictBean) {
                baseView.setDict(dictBean);
            }
        }));
    }
}
