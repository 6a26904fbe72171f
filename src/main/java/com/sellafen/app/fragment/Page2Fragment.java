package com.sellafen.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.activity.HuaboActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.HuoBoRecordBean;
import com.sellafen.app.dagger.contact.Page2Contact;
import com.sellafen.app.dagger.presenter.Page2Presenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 划拨记录: the transfer records of the tab's channel within a date range (from the first of the
 * month to today until the user picks another range), page by page. A transfer or a new channel
 * for this tab posts "initData", which reloads the list.
 */
public class Page2Fragment extends BaseMvpFragment<Page2Presenter> implements Page2Contact.IView {

    /**
     * The cast in init requires that the host activity is a HuaboActivity.
     */
    private HuaboActivity mActivity;
    /**
     * Starts at 1. reload resets it, and hideLoading steps it back when a further page fails.
     */
    private int page = 1;
    /**
     * A reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;
    private String mStartTime, mEndTime;
    private TextView mTv1, mTv2;

    private ArrayList<HuoBoRecordBean.ListBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View mEmpty_view;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    /**
     * LOADING replaces the list with the reply, MORE appends to it; a new load starts only from
     * NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mActivity = (HuaboActivity) getActivity();

        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getCurData();
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv1.setText(mStartTime);
        mTv2.setText(mEndTime);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<HuoBoRecordBean.ListBean, BaseViewHolder>(R.layout.item_huabo_record, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, HuoBoRecordBean.ListBean item) {
                helper.setText(R.id.tv_organ, "划拨给：" + item.getOrganName());
                helper.setText(R.id.tv_num, item.getTransferNum() + "台");
                helper.setText(R.id.tv_order_no, "划拨单号：" + item.getOrderNo());
                helper.setText(R.id.tv_time, "划拨时间：" + item.getCreateTime());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a first load or another page is still running.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    // Incremented before the request, so the request asks for the next page.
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
        mTv.setText("暂无划拨记录");

        setOnClick(R.id.ll_date);
        reload();
    }

    private void loadData() {
        // The tab's channel is read from the activity on each call; type, status, order number
        // and keyword are not filtered here.
        basePresenter.huaBoRecord(mActivity.channelName2, mStartTime, mEndTime, page, PAGE_SIZE, "", "", "", "");
    }

    private void reload() {
        // LOADING makes the reply replace the shown items instead of adding to them.
        mCurrentState = LOADSTATE.LOADING;
        page = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_date) {
            showCustomTimePicker();
        }
    }

    @Override
    public void setHuoBo(HuoBoRecordBean huoBoRecordBean) {
        // A missing list counts as empty.
        List<HuoBoRecordBean.ListBean> list = huoBoRecordBean.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only a first-page reply can show the empty view. An empty further page only ends
        // load-more.
        if (mCurrentState != LOADSTATE.MORE && list.isEmpty()) {
            mAdapter.setEmptyView(mEmpty_view);
        }
        if (mCurrentState != LOADSTATE.MORE) {
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // Fewer than PAGE_SIZE items ends load-more. A full page leaves it on for the next page.
        if (list.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * Also the end of a failed request (a successful one has already reset the state in
     * setHuoBo), so a failure doesn't block later loads; a failed page may be asked for again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // If page 3 fails, page goes back to 2, so the next load-more asks for page 3 again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * Dates from 2018-01-01 up to today; the dialog is built once and reused.
     */
    private void showCustomTimePicker() {
        if (mDoubleTimeSelectDialog == null) {
            // Both wheels start on today, not on the range shown in mTv1 and mTv2. Today is read
            // once, when the dialog is built.
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getContext(), "2018-01-01",
                    TimeUtil.getCurData(), TimeUtil.getCurData());
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // A range picked while a page is loading is dropped.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mStartTime = startTime;
                        mEndTime = endTime;
                        mTv1.setText(mStartTime);
                        mTv2.setText(mEndTime);
                        reload();
                    }
                }
            });
        }
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage msg) {
        // "initData" comes after a new channel was chosen for this tab, or after a transfer.
        if ("initData".equals(msg.getMessage())) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        // The check lets onDestroy run even when init never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
