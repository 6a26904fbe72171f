/*
 * Declares a view with seven setters, among them setURL taking a String and setRsa, which may
 * throw Exception, and a presenter offering loadData, goTixian, getBanklist, getRsa, xuZhi and
 * tiXianDetail.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.GoTixianBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.TixianBean;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.XuZhiBean;

public interface TixianContact {

    interface IView extends BaseView {
        void setData(TixianBean data);

        void setURL(String url);

        void setGoTixian(GoTixianBean goTixianBean);
        /**
         * Declared to throw Exception, so callers of setRsa must catch it or propagate it.
         */
        void setRsa(RsaBean data) throws Exception;
        void setBankList(CardListBean cardListBean);

        void setXuZhi(XuZhiBean xuZhiBean);
        void setTixianDetail(TixianDetailBean data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void loadData();
        /**
         * id and pad are both Strings, so passing them in reverse order still compiles.
         */
        void goTixian(double price, String id, String pad);
        void getBanklist(int page, int pageSize);
        void getRsa();
        void xuZhi();
        void tiXianDetail(int id);
    }
}
