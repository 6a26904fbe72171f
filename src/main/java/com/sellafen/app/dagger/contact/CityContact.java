/*
 * Requests the areas for a given area id and returns them to the view as an AreaBean.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.AreaBean;

public interface CityContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * The area id is a String here, while AddAdressContact.addAddress takes areaId as an int.
         */
        void city(String areaId);
        
    }

    interface IView extends BaseView {

        void setCity(AreaBean bean);
        
    }
    
}
