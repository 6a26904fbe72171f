/*
 * Shows a paged list of exchange records for a chosen date range, fetched through the injected
 * presenter in one of two modes picked by the "type" argument. init sets today's default range,
 * builds the adapter and fires the first request; the presenter answers through setCirList or
 * cirListFailed. A full reload comes from the date picker or an EventBus message, and a load-more
 * comes from the adapter. All of these share page, the date range and mShowItem, and mCurrentState
 * lets only one request run at a time, deciding whether its reply replaces or appends rows.
 */
package com.sellafen.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.activity.CirRecordActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.CycleListbean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.CirRecordContact;
import com.sellafen.app.dagger.presenter.CirRecordPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 操作记录相关的 fragment
 */
public class CirRecordFragment extends BaseMvpFragment<CirRecordPresenter> implements CirRecordContact.IView {
    /**
     * Tag for this fragment's log output.
     */
    private static final String TAG = "CirRecordFragment";

    /**
     * Read once in init; "1" selects the fail-list request and the "共失效" total label, any other
     * value the exchange list.
     */
    private String mType;
    private TextView mTv1, mTv2, mTv_total;
    /**
     * Sent with every request and shown in tv1/tv2; only a date-picker selection replaces them
     * after init.
     */
    private String mStartTime, mEndTime;
    private CirRecordActivity mCirRecordActivity;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    /**
     * Reset to 1 on each full reload and raised by one per load-more; cirListFailed lowers it
     * again after a failed load-more.
     */
    private int page = 1;
    /**
     * Also the end-of-data test: a reply with fewer rows than this stops further load-more calls.
     */
    private int pageSize = 20;

    /**
     * Backing list handed to the adapter; setCirList clears it on a full load and appends to it on
     * a load-more.
     */
    private ArrayList<CycleListbean.ExchangeListBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View mEmpty_view;
    private String defaultChooseDate;
    private String allowedBiggestTime;
    private String allowedSmallestTime;
    @Override
    protected int layoutRes() {
        return R.layout.recyclerview_cir;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();

        EventBus.getDefault().register(this);
        mCirRecordActivity = (CirRecordActivity) getActivity();

        // Requires arguments set as newInstance does; both loadData and setCirList branch on this
        // value.
        mType = getArguments().getString("type");
        Log.d(TAG, "mType: " + mType);

        // Default range runs from TimeUtils' start time to the current date from TimeUtil.
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getCurData();
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv1.setText(mStartTime);
        mTv2.setText(mEndTime);
        mTv_total = (TextView) findViewById(R.id.tv_total);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<CycleListbean.ExchangeListBean, BaseViewHolder>(R.layout.item_cir_record, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, CycleListbean.ExchangeListBean item) {
                helper.setText(R.id.tv, item.getGoodsName());
                helper.setText(R.id.tv1, item.getAddTime());
                helper.setText(R.id.tv2, item.getExchangeTotalNum() + "台");
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A new page is fetched only when no reload is running, so a date change and a
                // load-more cannot both append to the list. The state becomes MORE, so setCirList
                // appends rather than clears.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });

        // 无数据时展示
        mEmpty_view = View.inflate(getContext(), R.layout.empty_place, null);

        ImageView mIv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        TextView mTv = (TextView) mEmpty_view.findViewById(R.id.tv);
        mIv.setImageResource(R.drawable.ic_emp_data);
        mTv.setText("暂无任何数据");
        // mCurrentState starts as LOADING, so this first reply clears the list, and picker
        // selections, events and paging are ignored until it arrives.
        loadData();

        // Tapping the rl view opens the range picker.
        setOnClick(R.id.rl);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl) {
            showCustomTimePicker();
        }
    }

    /**
     * Sends the end time before the paging values and the start time last, with the channel taken
     * from the host activity.
     */
    private void loadData() {

        if (mType.equals("1")) {
            basePresenter.getCirFailList(mCirRecordActivity.channel, mEndTime, page, pageSize, mStartTime);
        } else {
            basePresenter.getCirList(mCirRecordActivity.channel, mEndTime, page, pageSize, mStartTime);
        }
    }

    @Override
    public void setCirList(CycleListbean listbean) {
        Log.d(TAG, "setCirList: " + listbean.getTotalNum());
        if (mType.equals("1")) {
            mTv_total.setText("共失效：" + listbean.getTotalNum() + "台");
        } else {
            mTv_total.setText("共兑换：" + listbean.getTotalNum() + "台");
        }
        List<CycleListbean.ExchangeListBean> exchangeList = listbean.getExchangeList();

        // The empty placeholder is set only on a first load or reload; an empty extra page leaves
        // the shown rows alone.
        if (mCurrentState != LOADSTATE.MORE && exchangeList.isEmpty()) {
            mAdapter.setEmptyView(mEmpty_view);
        }
        // The first load or a reload replaces the list. A load-more (MORE) appends the page to the
        // rows already shown.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(exchangeList);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a 20-row reply calls loadMoreComplete so more can load; a 7-row reply
        // calls loadMoreEnd and paging stops.
        if (exchangeList.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Resetting here re-enables reloads and paging; cirListFailed does the same when a
        // request fails.
        mCurrentState = LOADSTATE.NONE;


    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void cirListFailed() {
        // If page 3 fails, page drops back to 2, so the next load-more asks for page 3 again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean dict) {
        // nothing
    }

    /**
     * The type travels in the arguments bundle, which init reads.
     */
    public static CirRecordFragment newInstance(String type) {
        CirRecordFragment cirRecordFragment = new CirRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        cirRecordFragment.setArguments(args);
        return cirRecordFragment;
    }

    /**
     * 只能选择当前时间之前的时间跨度。
     */

    public void showCustomTimePicker() {
        // The smallest selectable date is fixed; the largest and the default are today.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        // The dialog and its listeners are built on the first open only; later opens reuse that
        // instance.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getContext(), allowedSmallestTime,
                    allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // A selection made while a request is running is dropped; LOADING makes its
                    // reply replace the rows.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        mStartTime = startTime;
                        mEndTime = endTime;
                        mTv1.setText(mStartTime);
                        mTv2.setText(mEndTime);
                        page = 1;
                        loadData();
                    }
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Keeps a second tap from showing the dialog again while it is open.
        if (!mDoubleTimeSelectDialog.isShowing())
            mDoubleTimeSelectDialog.show();
    }

    /**
     * Runs on the main thread because it touches views and load state. A "dui" message reloads
     * from page 1 with the current range, unless a request is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage sendEvent) {

        if ("dui".equals(sendEvent.getMessage())) {
            if (mCurrentState == LOADSTATE.NONE) {
                mCurrentState = LOADSTATE.LOADING;
                page = 1;
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs the register in init, which runs only once the page has been shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * NONE means idle, LOADING a full reload whose reply replaces the rows, MORE a load-more whose
     * reply is appended.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }
    /**
     * Starts as LOADING rather than NONE so the request made in init counts as a full load.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;

}
