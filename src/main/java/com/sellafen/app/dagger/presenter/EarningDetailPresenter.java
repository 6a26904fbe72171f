/*
 * Loads one page of income detail for a given type and date. It builds an EarningDetailReq, sends
 * it through DataHelper.incomeDetail and passes the EarningDetailBean to the view, calling
 * incomeDetailFailed once the base error handling has run. It is the only request this presenter
 * makes.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.EarningDetailBean;
import com.sellafen.app.dagger.contact.EarningDetailContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.EarningDetailReq;

import javax.inject.Inject;

public class EarningDetailPresenter extends BaseMvpPresenter<EarningDetailContact.IView> implements EarningDetailContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    EarningDetailPresenter() {
    }

    @Override
    public void incomeDetail(String type, String date, int page, int pagesize) {
        // The request takes date first and type last, the reverse of the order of this method's
        // first two parameters.
        EarningDetailReq earningDetailReq = new EarningDetailReq(date, page, pagesize, type);
        addSubscribe(dataHelper.incomeDetail(earningDetailReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<EarningDetailBean>(baseView, false) {
            @Override
            public void onNext(EarningDetailBean earningDetailBean) {
                baseView.setIncomeDetail(earningDetailBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Called after super.onError, so the shared handling still happens before the view
                // reacts.
                baseView.incomeDetailFailed();
            }
        }));
    }
}
