/*
 * Declares a view that accepts a HuoBoRecordBean and a presenter whose huaBoRecord takes nine
 * parameters, seven Strings plus the ints page and pageSize, so Strings swapped by mistake still
 * compile.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.HuoBoRecordBean;

public interface Page2Contact {

    interface IView extends BaseView {
        void setHuoBo(HuoBoRecordBean huoBoRecordBean);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        //插拔记录
        void huaBoRecord(String key , String t1, String t2
                ,int page, int pageSize, String type, String status
                ,String oSn, String id);
    }
}
