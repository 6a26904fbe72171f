/*
 * Submits a password change. editPsd copies three password strings into an EditPsdReq, sends it
 * through DataHelper.editPsd and, on success, passes the NoDataBean result to the view.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.EditPsdContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.EditPsdReq;

import javax.inject.Inject;

public class EditPsdPresenter extends BaseMvpPresenter<EditPsdContact.IView> implements EditPsdContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    EditPsdPresenter() {
    }

    @Override
    public void editPsd(String newPassword, String oldPassword, String password) {
        // Filled with setters, one for each password field of the request.
        EditPsdReq editPsdReq = new EditPsdReq();
        editPsdReq.setPassword(oldPassword);
        editPsdReq.setOldPassword(newPassword);
        editPsdReq.setConfirmPassword(password);
        // There is no onError override, so setData is called only on success and a rejected change
        // gets only MySubscriber's default handling.
        addSubscribe(dataHelper.editPsd(editPsdReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean noDataBean) {
                baseView.setData(noDataBean);
            }
        }));
    }
}
