/*
 * Declares presenter calls that save, delete or fetch an address by int id. The view callbacks
 * receive an AddressListBean.ListBean, a NoDataBean or an AddressBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AddressBean;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.NoDataBean;

public interface AddAdressContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * Takes the id together with every address field in one call. areaId is an int here, while
         * CityContact passes its area id as a String.
         */
        void addAddress(int id, String address, int areaId, boolean defFlag, String name, String phone, String remark);

        void deleteAddress(int id);

        void addressDetail(int id);

    }

    interface IView extends BaseView {

        void setData(AddressListBean.ListBean data);

        void setDelete(NoDataBean delete);

        void setAddressDetail(AddressBean data);

    }

}
