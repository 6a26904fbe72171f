/*
 * Binds a home view to its presenter, whose six request methods take no arguments except close,
 * which takes an int id. The view has one setter for each result bean, with setMac taking a
 * String, plus loadDataFailed, so an implementation must handle both the success and the failure
 * outcome of loadData.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.HomeBean;
import com.sellafen.app.bean.MyAdListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.UpGradeBean;

public interface HomeContact {

    interface IView extends BaseView {
        void setAdList(MyAdListBean myAdListBean);
        void setShareImgs(StrListBean strListBean);

        void setMac(String code);

        void setHome(HomeBean homeBean);
        /** The loadData request failed, so setHome isn't called for it. */
        void loadDataFailed();

        void setUp(UpGradeBean upGradeBean);

        void setClose(NoDataBean noDataBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void loadData();
        void max();
        void close(int id);
        void up();
        void adList();
        void shareImgs();
    }
}
