/*
 * Sends three independent address requests through DataHelper: saving an address, loading one
 * address by id, and deleting one by id. Each call builds its request object, composes the
 * observable with MyRxUtils.handResult and subscribes with a MySubscriber, whose second argument
 * is false in all three calls. The subscriber is then passed to addSubscribe, and each result goes
 * straight to the matching view setter.
 */
package com.sellafen.app.dagger.presenter;

import com.sellafen.app.api.MyRxUtils;
import com.sellafen.app.api.MySubscriber;
import com.sellafen.app.base.BaseMvpPresenter;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddressBean;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.AddAdressContact;
import com.sellafen.app.http.DataHelper;
import com.sellafen.app.req.AddAddressReq;
import com.sellafen.app.req.AddressReq;
import com.sellafen.app.req.IdReq;

import javax.inject.Inject;

public class AddAdressPresenter extends BaseMvpPresenter<AddAdressContact.IView> implements AddAdressContact.Presenter {
    @Inject
    AddAdressPresenter() {

    }

    /**
     * This is resolved from the app component while the constructor runs, so the component has to
     * be set up before the presenter is injected.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Override
    public void addAddress(int addressId,String consignee, int gender, boolean isDefault, String mobile, String region, String street) {
        // All seven arguments go into AddAddressReq in the order they arrive, so any change to
        // that constructor's parameter order must be mirrored here.
        AddAddressReq req=new AddAddressReq(addressId,consignee,gender,isDefault,mobile, region,street);
        addSubscribe(dataHelper.addAddress(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressListBean.ListBean>(baseView,false) {
                    @Override
                    public void onNext(AddressListBean.ListBean listBean) {
                        // The save response is typed as AddressListBean.ListBean and passed to the
                        // view unchanged.
                        baseView.setData(listBean);
                    }

                }));
    }

    @Override
    public void addressDetail(int id) {
        AddressReq req=new AddressReq(id);
        addSubscribe(dataHelper.addressDetail(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressBean>(baseView,false) {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        baseView.setAddressDetail(addressBean);
                    }

                }));
    }

    @Override
    public void deleteAddress(int addressId) {
        IdReq req=new IdReq(addressId);
    addSubscribe(dataHelper.deleteAddress(req)
            .compose(MyRxUtils.handResult())
            .subscribeWith(new MySubscriber<NoDataBean>(baseView,false) {
                @Override
                public void onNext(NoDataBean noDataBean) {
                        // The view gets the NoDataBean only on success. onError is not overridden,
                        // so failures go to MySubscriber's default error handling.
                        baseView.setDelete(noDataBean);
                }

            }));
    }
}
