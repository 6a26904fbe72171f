/*
 * Runs a single count query for an account and shows the result on the view. The reply goes
 * through MyRxUtils.handStringResult() rather than handResult(), so the view receives a plain
 * String instead of a bean.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.dagger.contact.Page1Contact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.QueryNumReq;

import javax.inject.Inject;

public class Page1Presenter extends BaseMvpPresenter<Page1Contact.IView> implements Page1Contact.Presenter {

    /**
     * Initialised from the application component when the presenter is created, which needs
     * MyApplication's component in place first.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    Page1Presenter() {
    }

    @Override
    public void QueryNum(String accountNo, String queryType, String queryValue) {
        // The constructor takes queryValue before queryType, the reverse of this method's
        // parameter order. Keep this ordering if either signature changes.
        QueryNumReq numReq = new QueryNumReq(accountNo, queryValue, queryType);
        addSubscribe(dataHelper.queryNum(numReq).compose(MyRxUtils.handStringResult()).subscribeWith(new MySubscriber<String>(baseView, true) {
            @Override
            public void onNext(String s) {
                baseView.setNum(s);
            }
        }));
    }
}
