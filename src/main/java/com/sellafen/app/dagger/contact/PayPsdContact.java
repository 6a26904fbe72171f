/*
 * Declares a view that receives a RsaBean or a NoDataBean, and a presenter offering getRsa,
 * checkPayPwd and resetPayPwd.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;

public interface PayPsdContact {

    interface IView extends BaseView {
        /**
         * Unlike setRsa in other contracts here, this one declares no checked exception.
         */
        void setRsa(RsaBean data);
        void setCheckPayPwd(NoDataBean data);
        void setResetPayPwd(NoDataBean data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void getRsa();
        void checkPayPwd(String key);
        /**
         * Six of its seven parameters are Strings, with only type an int, so Strings swapped by
         * mistake still compile.
         */
        void resetPayPwd(String key,String psd,int type,String psdId,String signature,String keySign,String ban);
    }
}
