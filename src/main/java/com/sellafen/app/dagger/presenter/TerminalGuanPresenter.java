/*
 * Requests terminal-management data for a TerminalGuanContact view: terminalGuan sends a freshly
 * constructed InfoReq with nothing set on it through DataHelper.terminalGuan, passes the stream
 * through MyRxUtils.handResult, and delivers the TerminalManagerBean to setTerminal. There is no
 * onError override, so failures get only MySubscriber's default handling.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.TerminalManagerBean;
import com.sellafen.app.dagger.contact.TerminalGuanContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.InfoReq;

import javax.inject.Inject;

public class TerminalGuanPresenter extends BaseMvpPresenter<TerminalGuanContact.IView> implements TerminalGuanContact.Presenter {


    private DataHelper dataHelper;

    @Inject
    TerminalGuanPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }


    @Override
    public void terminalGuan() {

        InfoReq req = new InfoReq();

        addSubscribe(dataHelper.terminalGuan(req)
                .compose(MyRxUtils.<TerminalManagerBean>handResult())
                .subscribeWith(new MySubscriber<TerminalManagerBean>(baseView,true) {
                    @Override
                    public void onNext(TerminalManagerBean bean) {

                        baseView.setTerminal(bean);
                    }
                }));
    }
}
