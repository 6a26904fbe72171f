package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AddressListBean;

/**
 * Address list contract. loadData takes no paging arguments, so the whole list arrives in one
 * setList call.
 */
public interface AdressListContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

    }

    interface IView extends BaseView {

        void setList(AddressListBean list);
        /** The loadData request failed, so setList isn't called for it. */
        void loadDataFailed();

    }
}
