/*
 * Declares five independent requests: main data, level, an Ali token, an Ali code and share
 * images. Each request has its own view setter, typed FourBean, XuZhiBean, AliTokenBean,
 * AliCodeBean or StrListBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;
import com.sellafen.app.bean.FourBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.XuZhiBean;

public interface FourContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

        void level();

        void aliToken();

        /**
         * Unlike the other requests here, it needs an input, a token string.
         */
        void aliCode(String token);

        void shareImgs();

    }

    interface IView extends BaseView {

        void setData(FourBean bean);

        void setLevel(XuZhiBean xuZhiBean);

        void setAliToken(AliTokenBean stringMsg);

        void setAliCode(AliCodeBean stringMsg);

        void setShareImgs(StrListBean strings);
    }

}
