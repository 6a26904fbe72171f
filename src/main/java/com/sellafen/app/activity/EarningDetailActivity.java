/*
 * Lists daily earnings for a date range in pages of 20, with the range totals in a list header and
 * a date button to change the range. The range comes from the "start" and "end" extras, and each
 * request goes through initData with the current page. mCurrentState and mRangePending stop these
 * paths from starting a second request while one is pending. Scrolling asks for the next page only
 * when idle, and a range picked mid-request is fetched once the reply or failure arrives. A reply
 * in LOADING state replaces the rows; one in MORE appends them.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.EarningDetailBean;
import com.sellafen.app.dagger.contact.EarningDetailContact;
import com.sellafen.app.dagger.presenter.EarningDetailPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class EarningDetailActivity extends BaseMvpActivity<EarningDetailPresenter> implements EarningDetailContact.IView {

    private TextView mTv_activity, mTv_return, mTv_benefit, mTv_total, mTv1, mTv2, mTv_right;

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    private String allowedSmallestTime;

    private String allowedBiggestTime;
    private String defaultChooseDate;
    private String mStartTime, mEndTime;
    private BaseQuickAdapter mAdapter;
    /**
     * page is 1-based and pageSzie is the row count per request; a reply shorter than pageSzie
     * ends paging.
     */
    private int page = 1, pageSzie = 20;
    private ArrayList<EarningDetailBean.IncomeDetailListsBean> mShowItem = new ArrayList<>();
    /**
     * Starts as LOADING so the first reply clears the list before adding rows.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    /**
     * Set when a range is picked while a request runs. The next reply is then discarded, or the
     * next failure is followed, by a page-1 request for the new range.
     */
    private boolean mRangePending;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("收益详情");
        mTv_right = findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        Intent intent = getIntent();
        // Both extras must be present, because the header text below calls replace on them.
        mStartTime = intent.getStringExtra("start");
        mEndTime = intent.getStringExtra("end");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<EarningDetailBean.IncomeDetailListsBean, BaseViewHolder>(R.layout.item_earings, mShowItem) {

            @Override
            protected void convert(BaseViewHolder helper, EarningDetailBean.IncomeDetailListsBean item) {
                // Turns the year and month markers of the date into dashes and drops the day
                // marker.
                helper.setText(R.id.tv, item.getDate().replace("年", "-").replace("月", "-").replace("日", ""));
                helper.setText(R.id.tv1, "总收益 ：￥" + item.getTotalAmount());
                helper.setText(R.id.tv2, item.getBenefitAmount());
                helper.setText(R.id.tv3, item.getReturnAmount());
                helper.setText(R.id.tv4, item.getActivityAmount());
            }
        };

        recyclerView.setAdapter(mAdapter);

        // The totals and the date button live in a header view, so they scroll with the rows; the
        // button's clicks reach onClick through setOnClickListener(this).
        View headView = View.inflate(this, R.layout.layout_head_earning, null);
        mAdapter.addHeaderView(headView);
        mTv_total = headView.findViewById(R.id.tv_total);
        headView.findViewById(R.id.bt).setOnClickListener(this);
        ((TextView) headView.findViewById(R.id.tv_t)).setText("收益统计");
        mTv1 = headView.findViewById(R.id.tv1);
        mTv2 = headView.findViewById(R.id.tv2);
        mTv1.setText(mStartTime.replace("-", "/"));
        mTv2.setText(mEndTime.replace("-", "/"));
        mTv_benefit = headView.findViewById(R.id.tv_benefit);
        mTv_return = headView.findViewById(R.id.tv_return);
        mTv_activity = headView.findViewById(R.id.tv_activity);


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Acts only when idle; while a first load, range load or page load is pending, the
                // request is ignored, not queued.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });

        setOnClick(new int[]{R.id.bt, R.id.tv_right_base_activity});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.bt:
                showCustomTimePicker();
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.layout_earning_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.incomeDetail(mStartTime, mEndTime, page, pageSzie);
    }

    @Override
    public void setIncomeDetail(EarningDetailBean earningDetailBean) {
        // This reply belongs to the range in effect before the new pick, so it is not shown; page
        // 1 of the new range is requested instead.
        if (mRangePending) {
            mRangePending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
            return;
        }
        mTv_total.setText(earningDetailBean.getTotalAmount());
        mTv_benefit.setText(earningDetailBean.getBenefitAmount());
        mTv_return.setText(earningDetailBean.getReturnAmount());
        mTv_activity.setText(earningDetailBean.getActivityAmount());
        List<EarningDetailBean.IncomeDetailListsBean> incomeDetailLists = earningDetailBean.getIncomeDetailLists();
        // The first load and a new date range (LOADING) clear the rows. Page loads (MORE) append.
        if(mCurrentState == LOADSTATE.LOADING) mShowItem.clear();
        mShowItem.addAll(incomeDetailLists);
        mAdapter.setNewData(mShowItem);
        // Example with pageSzie 20: 13 rows mark the end of the list, while 20 rows let the
        // adapter ask for another page.
        if (incomeDetailLists.size() < pageSzie) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Back to idle, which lets the next load-more or range pick start a request.
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again. A range
     * picked while it ran is fetched now, as after a reply.
     */
    @Override
    public void incomeDetailFailed() {
        // Example: page 3 fails and page drops back to 2, so the next load-more asks for page 3
        // again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
        if (mRangePending) {
            mRangePending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
        }
    }

    /**
     * The dialog and its listeners are built on the first call only; later calls reuse it with its
     * first bounds and show it only when hidden.
     */
    public void showCustomTimePicker() {
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startDate, String endDate) {
                    mStartTime = startDate;
                    mEndTime = endDate;
                    mTv1.setText(mStartTime.replace("-", "/"));
                    mTv2.setText(mEndTime.replace("-", "/"));
                    // A range picked while a request is pending is fetched once that request
                    // returns.
                    if (mCurrentState != LOADSTATE.NONE) {
                        mRangePending = true;
                    } else {
                        // When idle, the new range starts over from page 1 in LOADING state, so
                        // its reply replaces the rows.
                        mCurrentState = LOADSTATE.LOADING;
                        page = 1;
                        initData();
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
        if (!mDoubleTimeSelectDialog.isShowing())
            mDoubleTimeSelectDialog.show();
    }

    /**
     * NONE means no request is pending. LOADING marks a first-page request whose reply replaces
     * the rows. MORE marks a next-page request whose reply is appended.
     */
    private enum LOADSTATE{
        NONE,LOADING,MORE
    }

}
