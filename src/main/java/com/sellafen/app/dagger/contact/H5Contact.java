/*
 * Both nested interfaces add no members, so the view and the presenter carry only what BaseView
 * and BasePresenter declare.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;

public interface H5Contact {

    interface IView extends BaseView {

    }

    interface Presenter extends BasePresenter<H5Contact.IView>{


    }
}
