/*
 * Declares a view that receives a TixianRecordBean or a TixianDetailBean, with tiXianRecordFailed
 * for a failed tiXianRecord, and a presenter offering tiXianRecord, paged by int page and pageSize
 * with a String value, and tiXianDetail, which takes an int id.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.TixianRecordBean;

public interface TixianRecordContact {

    interface IView extends BaseView {
        void setRecord(TixianRecordBean tixianRecordBean);
        /** The tiXianRecord request failed, so setRecord isn't called for it. */
        void tiXianRecordFailed();
        /**
         * TixianContact's view declares the same setTixianDetail signature.
         */
        void setTixianDetail(TixianDetailBean data);
    }

    interface Presenter extends BasePresenter<IView>{
        /**
         * 加载数据
         */
        void tiXianRecord(int page, int pageSize,String value);
        void tiXianDetail(int id);
    }
}
