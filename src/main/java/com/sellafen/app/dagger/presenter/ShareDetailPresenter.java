/*
 * Supplies a ShareDetailContact view with paged detail records and the channel dictionary.
 * dirDetail wraps channel, paging and time range into a DirDetailReq, sends it via
 * DataHelper.shareDetail and passes the DirDetailBean to setDirDetail, calling dirDetailFailed
 * after the default error handling. dict requests the "dict_channel" entries and passes them to
 * setDict. Both calls go through MyRxUtils.handResult and are registered with addSubscribe.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirDetailBean;
import com.sellafen.app.dagger.contact.ShareDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.DirDetailReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShareDetailPresenter extends BaseMvpPresenter<ShareDetailContact.IView> implements ShareDetailContact.Presenter {


    private DataHelper dataHelper;

    @Inject
    ShareDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void dirDetail(String channelName, int pageIndex, int pageSize, String endTime, String startTime) {


        // Arguments go to DirDetailReq in the order this method receives them, with paging kept as
        // int.
        DirDetailReq req = new DirDetailReq(channelName, pageIndex, pageSize, endTime, startTime);

        addSubscribe(dataHelper.shareDetail(req)
                .compose(MyRxUtils.<DirDetailBean>handResult())
                .subscribeWith(new MySubscriber<DirDetailBean>(baseView,true) {
                    @Override
                    public void onNext(DirDetailBean bean) {
                        baseView.setDirDetail(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after MySubscriber's own error handling so the view hears of the
                        // failure last.
                        baseView.dirDetailFailed();
                    }
                }));

    }

    @Override
    public void dict() {

        // The dictionary request holds one type only; with no onError override, failures reach
        // only MySubscriber's default handling.
        ZiReq req = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(new String("dict_channel"));
        req.setDictTypes(strings);

        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.<DictBean>handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView,false) {
                    @Override
                    public void onNext(DictBean bean) {

                        baseView.setDict(bean);
                    }
                }));
    }
}
