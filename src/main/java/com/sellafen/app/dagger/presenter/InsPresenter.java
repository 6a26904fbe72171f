/*
 * Loads a team list from begin time, end time, page, rows and search arguments, and the
 * "dict_agent_order" dictionary, passing each result to the view. getInsList passes its five
 * arguments to an AgentListReq, and its subscriber overrides onError so that the view hears of a
 * failed load through getInsListFailed after MySubscriber has handled the error. dict follows the
 * same pattern as HuaboPresenter.dict but requests a different dictionary type.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.InsTeamBean;
import com.sellafen.app.dagger.contact.InsContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AgentListReq;
import com.sellafen.app.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class InsPresenter extends BaseMvpPresenter<InsContact.IView> implements InsContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    InsPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void getInsList(String beginTime, String endTime, int page, int rows, String search) {
        // The arguments are passed to the AgentListReq constructor by position, so swapping
        // beginTime and endTime, or page and rows, still compiles but sends the wrong values. No
        // range check is made here, so page 0 or rows 0 is sent as given.
        AgentListReq req = new AgentListReq(beginTime,endTime,page,rows,search);
        addSubscribe(dataHelper.insTeamList(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<InsTeamBean>(baseView, true) {
                    @Override
                    public void onNext(InsTeamBean bean) {
                        baseView.setInsTeamList(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs before getInsListFailed, so both MySubscriber's
                        // default handling and the view's own failure callback take place.
                        super.onError(t);
                        baseView.getInsListFailed();
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        // A new list on every call holds only "dict_agent_order", so earlier requests never leak
        // types into later ones.
        ArrayList<String> list =new ArrayList<>();
        list.add(new String("dict_agent_order"));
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
