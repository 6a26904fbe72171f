/*
 * Shows one day's partner terminal activations as a paged list, with day totals in a header row
 * and a dialog for switching channel. initView reads the date and channel from the intent,
 * converts the date into the request format, builds the adapter and starts page one, while
 * initData asks the presenter for the dictionary that feeds the channel picker. Results come back
 * through setDateLsit or dateListFailed, and mCurrentState decides whether a result replaces the
 * list or is appended to it. The load-more callback, the picker and both result handlers share
 * page, channel and that state.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DateListBean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.DateTerminalContact;
import com.sellafen.app.dagger.presenter.DateTerminalPresenter;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class DateTerminalActivity extends BaseMvpActivity<DateTerminalPresenter> implements DateTerminalContact.IView {
    private TextView mTv_right;
    private String channel;
    private String mDate;
    private String mStringFromTime;
    private BaseQuickAdapter mAdapter;
    private int page = 1;
    private int pageSize = 20;
    private ArrayList<DateListBean.TerminalDayActiveListBean> mShowItem = new ArrayList<>();
    /**
     * NONE means idle, LOADING means a page-one request whose result replaces the list, and MORE
     * means a next-page request whose result is appended; both result handlers set it back to
     * NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }
    private TextView mTv_content;
    private TextView mTv_content1;
    private MyDialogView mMyDialogBuilder;
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();
    private View mEmpty_view;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mDate = getIntent().getStringExtra("date");
        channel = getIntent().getStringExtra("channel");
        // The intent carries the date in the displayed yyyy年MM月dd日 pattern, but the request needs
        // the dashed yyyy-MM-dd form.
        mStringFromTime = TimeUtils.getStringFromTime(TimeUtils.getTimeFromString(mDate, "yyyy年MM月dd日"), "yyyy-MM-dd");
        initToolbar(true, true, true);
        setMyTitle("伙伴激活详情");
        mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.ic_choice)
                , null, null, null);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<DateListBean.TerminalDayActiveListBean, BaseViewHolder>(R.layout.item_date, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, DateListBean.TerminalDayActiveListBean item) {
                helper.setText(R.id.tv, item.getOrganNum());
                helper.setText(R.id.tv1, item.getActiveNum() + "");
            }
        });
        // The header row holds the column titles, the day's total fields filled by setDateLsit,
        // and the date as received.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_head_active, null, false);
        mAdapter.addHeaderView(view);
        TextView tv_head = (TextView) view.findViewById(R.id.tv_head);
        tv_head.setText("伙伴名称");
        ((TextView) view.findViewById(R.id.tv_head1)).setText("终端激活(台)");
        ((TextView) view.findViewById(R.id.tv_head2)).setVisibility(View.GONE);
        mTv_content = (TextView) view.findViewById(R.id.contentTextView);
        mTv_content1 = (TextView) view.findViewById(R.id.contentTextView1);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        tv_date.setText(mDate);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests are ignored unless idle, so scrolling during the first load
                // or a channel reload neither bumps page nor starts a second request.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });
        // The state must be LOADING before the first request so that setDateLsit clears the list
        // instead of appending.
        mCurrentState = LOADSTATE.LOADING;
        loadData();
        // This placeholder becomes the footer when a fresh load returns no rows.
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_data));
        TextView tv = (TextView) mEmpty_view.findViewById(R.id.tv);
        tv.setText("暂无任何数据");
        setOnClick(new int[]{R.id.tv_right_base_activity, R.id.toolbar_back});
    }

    private void loadData() {
        basePresenter.dateList(channel, mStringFromTime, page, pageSize);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                // A new dialog is built on every tap, with its items taken from list1 as last
                // filled by setDict.
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View mRootView, String message) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String code, String name) {
                                // The chosen channel is stored even when a request is in flight,
                                // but the reload to page one only starts while the state is idle.
                                channel = code;
                                if (mCurrentState == LOADSTATE.NONE) {
                                    mCurrentState = LOADSTATE.LOADING;
                                    page = 1;
                                    loadData();
                                }
                                mMyDialogBuilder.dismiss();
                            }
                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object mCustomView) {
                            }
                        }).setData(list1).builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.dict();
    }

    @Override
    public void setDateLsit(DateListBean dateListBean) {
        // The totals are overwritten on every response, including appended pages.
        mTv_content.setText(dateListBean.getActiveNum() + "");
        mTv_content1.setText(dateListBean.getReturnAmount());
        List<DateListBean.TerminalDayActiveListBean> terminalDayActiveList = dateListBean.getTerminalDayActiveList();
        // Only fresh loads reset the footer, so an empty appended page does not show the
        // placeholder under existing rows.
        if (mCurrentState != LOADSTATE.MORE) {
            mAdapter.removeAllFooterView();
            if (terminalDayActiveList.isEmpty()) {
                mAdapter.addFooterView(mEmpty_view);
            }
        }
        // LOADING clears earlier rows before adding the new ones, and MORE keeps them.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(terminalDayActiveList);
        // The same list object is handed back, so the adapter redraws the combined rows.
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a page of 13 rows marks the end, while exactly 20 rows leaves loading
        // open, so one more request may return an empty page that then ends it.
        if (terminalDayActiveList.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void dateListFailed() {
        // Only a MORE request incremented page, so only that case rolls it back; a failed page 3
        // returns page to 2 and the next scroll asks for 3 again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean dictBean) {
        ArrayList<DictBean.ListBeanX> list = (ArrayList<DictBean.ListBeanX>) dictBean.getList();
        list1.clear();
        // Only dictionary groups named dict_channel feed the picker; if several match, their
        // entries are concatenated.
        for (DictBean.ListBeanX listBean : list) {
            if (listBean.getName().equals("dict_channel")) {
                list1.addAll(listBean.getList());
            }
        }
        // This marks the entry matching the current channel as selected; a null channel matches
        // none because equals(null) is false.
        for (DictBean.ListBeanX.ListBean bean : list1) {
            if (bean.getCode().equals(channel)) {
                bean.setSelect(true);
            }
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.layout_dir_share;
    }
}
