/*
 * Declares a view that receives a DictBean or a DirDetailBean, with dirDetailFailed for a failed
 * dirDetail, and a presenter offering dict and dirDetail, which takes key, k and ksy as Strings
 * and pages by int page and pageSize.
 */
package com.sellafen.app.dagger.contact;

import com.sellafen.app.base.BasePresenter;
import com.sellafen.app.base.BaseView;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirDetailBean;

public interface ShareDetailContact {

    interface IView extends BaseView {
       void setDict(DictBean dictBean);
       void setDirDetail(DirDetailBean dirDetailBean);
       /** The dirDetail request failed, so setDirDetail isn't called for it. */
       void dirDetailFailed();

    }

    interface Presenter extends BasePresenter<IView>{

        void dict();
        void dirDetail(String key,int page,int pageSize,String k,String ksy);
    }
}
