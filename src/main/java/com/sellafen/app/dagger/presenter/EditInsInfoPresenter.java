/*
 * Reads and updates one record. insInfo loads an InsInfoBean by id for the view to display, and
 * edItIns sends an EditInfoReq that the caller has already built, reporting the NoDataBean result
 * to the view. Nothing in this class links the two calls, so edItIns can be used without a prior
 * insInfo.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.InsInfoBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.EditInsInfoContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.EditInfoReq;
import com.sellafen.app.req.IdReq;

import javax.inject.Inject;

public class EditInsInfoPresenter extends BaseMvpPresenter<EditInsInfoContact.IView> implements EditInsInfoContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    EditInsInfoPresenter() {
    }

    @Override
    public void insInfo(int id) {
        IdReq idReq = new IdReq(id);
        // No onError override, so a failed load reaches only MySubscriber's default handling.
        addSubscribe(dataHelper.insInfo(idReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<InsInfoBean>(baseView, false) {
            @Override
            public void onNext(InsInfoBean insInfoBean) {
                baseView.setInsInfo(insInfoBean);
            }
        }));
    }

    @Override
    public void edItIns(EditInfoReq infoReq) {
        // The request is sent exactly as the caller built it; the view is called only when a
        // NoDataBean arrives in onNext.
        addSubscribe(dataHelper.editIns(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean noDataBean) {
                baseView.setEditIns(noDataBean);
            }
        }));
    }
}
