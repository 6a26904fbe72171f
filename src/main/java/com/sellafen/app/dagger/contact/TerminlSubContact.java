package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TerminalSubBean;

/**
 * Contract for the terminal sub screen.
 */
public interface TerminlSubContact {

    interface IView extends BaseView {
        void setMax(String max);
       void setTer(TerminalSubBean terminalSubBean);
       /** The terminalSub request, or the max request before it, failed, so setTer isn't called. */
       void terminalSubFailed();
        void setDict(DictBean dictBean);
    }

    interface Presenter extends BasePresenter<IView>{

        void max();
        /**
         * Loads data for the key and ksy values, their ids, the sort value and ksys.
         */
        void terminalSub(String key,String ksy,int keyId,int ksyId,String sort,String ksys);
        void dict();
    }
}
