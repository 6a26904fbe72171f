/*
 * Lists payout records for one month, with each row's type, bank name, status, date and amount
 * under a month total, fetched page by page through the injected presenter. The month picker and
 * scrolling to the list end both start requests. mCurrentState and mReloadPending make sure only
 * one request runs at a time. The presenter answers through setRecord or tiXianRecordFailed, which
 * move the state back to idle or start a queued reload. Tapping a row asks the presenter for that
 * record's detail, and setTixianDetail opens the detail screen with it.
 */
package com.sellafen.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.TixianRecordBean;
import com.sellafen.app.dagger.contact.TixianRecordContact;
import com.sellafen.app.dagger.presenter.TixianRecordPresenter;
import com.sellafen.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TixianRecordActivity extends BaseMvpActivity<TixianRecordPresenter> implements TixianRecordContact.IView {
    private TextView mTv_date;
    private TimePickerView mTimePickerView;
    private BaseQuickAdapter mAdapter;
    private View mEmpty_view;
    private TextView mTv1;
    private TextView mTv;
    /**
     * Backing list of the adapter: setRecord clears it or appends to it, and item clicks index
     * into it by adapter position.
     */
    private ArrayList<TixianRecordBean.ListResponseBean> mShowItem = new ArrayList<>();
    /**
     * One-based page number sent with each request; load-more raises it, a failed load-more lowers
     * it again, and a new month resets it to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Month filter in "yyyy-MM" form sent with each request; starts as the current month and is
     * replaced by each picker selection.
     */
    private String queDate = "";
    /**
     * NONE means no request is running, LOADING means the first page of a month is running and its
     * rows will replace the list, and MORE means a next page is running and its rows will be
     * appended. It starts as LOADING because initData sends the first request at once.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    /**
     * Set when a month is picked while a request is running, so that the month is reloaded once
     * that request ends instead of sending a second request in parallel.
     */
    private boolean mReloadPending = false;


    @Override
    protected void initView() {
        super.initView();
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText("提现记录");

        String currentMonth = TimeUtils.getCurrentMonth();
        Log.d("currentMonth", "initView: " + currentMonth);
        queDate = currentMonth;
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);

        mTv_date = findViewById(R.id.tv_date);
        mTv_date.setText(currentMonth);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<TixianRecordBean.ListResponseBean, BaseViewHolder>(R.layout.item_tixian_record, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, TixianRecordBean.ListResponseBean item) {
                int status = item.getStatusCode();
                helper.setText(R.id.tv, item.getTypeDes() + "至" + item.getBankName());

                TextView viewById = (TextView) helper.getView(R.id.tv1);
                // A status code of 0 shows the status text in red, and any other code uses the
                // tv_3 colour.
                if (status == 0) {
                    viewById.setTextColor(Color.RED);
                } else {
                    viewById.setTextColor(getResources().getColor(R.color.tv_3));
                }

                helper.setText(R.id.tv1, item.getStatusDes());
                helper.setText(R.id.tv2, item.getDate());
                // Concatenating with an empty string turns the amount into text for setText.
                helper.setText(R.id.tv4, item.getAmount() + "");

            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored unless idle, so a second scroll during a running request
                // cannot raise page twice or send the same page again.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = mShowItem.get(position).getId();
                // The detail arrives asynchronously in setTixianDetail.
                basePresenter.tiXianDetail(id);

            }
        });

        initTimePicker();

        // Inflated once and attached by setRecord when a first page comes back empty.
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView imageView = mEmpty_view.findViewById(R.id.iv);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_data));
        TextView textView = mEmpty_view.findViewById(R.id.tv);
        textView.setText("暂无任何数据");

        setOnClick(new int[]{R.id.tv_date, R.id.toolbar_back});


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_date:
                // The picker is built by initTimePicker in initView, so it exists before any click
                // can arrive.
                mTimePickerView.show();
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tixian_record;
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends page 1 for the current month; the state is already LOADING from its field
        // initializer.
        loadData();
    }

    /**
     * Reads page, pageSize and queDate from the fields, so callers set them first.
     */
    private void loadData() {
        basePresenter.tiXianRecord(page, pageSize, queDate);
    }

    @Override
    public void setRecord(TixianRecordBean tixianRecordBean) {
        // The month header is refreshed on every response, including appended pages.
        mTv.setText(tixianRecordBean.getTotalResponse().getTitle());
        mTv1.setText("提现总额：￥" + tixianRecordBean.getTotalResponse().getTotalAmount() + "元");

        List<TixianRecordBean.ListResponseBean> list = tixianRecordBean.getListResponse();

        // The empty placeholder is attached only when a first page, not an appended page, returns
        // no rows.
        if (!(mCurrentState == LOADSTATE.MORE) && list.isEmpty()) {
            mAdapter.setEmptyView(mEmpty_view);
        }

        if (mCurrentState == LOADSTATE.LOADING) {
            // Only a first page clears the list. With a MORE state, a second page of 20 rows after
            // a first page of 20 gives 40 rows.
            mShowItem.clear();
        }

        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // A short page marks the end. With pageSize 20, a page of 7 rows stops further load-more
        // calls, while exactly 20 rows leaves load-more open and the next page may come back
        // empty.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Back to NONE so the next scroll or date pick is accepted, unless a month was picked while
        // this page was loading; then that month is reloaded from page 1.
        if (mReloadPending) {
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            loadData();
        } else {
            mCurrentState = LOADSTATE.NONE;
        }

    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void tiXianRecordFailed() {
        if (mCurrentState == LOADSTATE.MORE) {
            // Undoes the increment made by the load-more listener, so a retry asks for the same
            // page again: a failed page 3 sets page back to 2, and the next scroll raises it to 3.
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
        if (mReloadPending) {
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            loadData();
        }
    }

    @Override
    public void setTixianDetail(TixianDetailBean tixianDetailBean) {
        Intent intent = new Intent(this, TixianDetailActivity.class);
        intent.putExtra("data", tixianDetailBean);
        // Passes the fetched detail bean together with a fixed type value of 1.
        intent.putExtra("type", 1);
        startActivity(intent);

    }

    /**
     * 日期选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Day 0 makes the lenient Calendar roll back to the last day of the month before month
        // index 1, so the range starts there.
        startDate.set(2019, 1, 0);
        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTv_date.setText(TimeUtils.getStringFromTime(date, "yyyy-MM"));
                // Both the label and the query use the same pattern, so they always show the same
                // month.
                queDate = TimeUtils.getStringFromTime(date, "yyyy-MM");
                // A date picked while a page is still loading is shown in the label and stored in
                // queDate; the reload runs once the pending page has arrived.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.LOADING;
                    page = 1;
                    loadData();
                } else {
                    mReloadPending = true;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.d("onTimeSelectChanged", "onTimeSelectChanged: ");
                    }
                })
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();


        // The bottom styling below applies only when the picker returns a dialog with a window.
        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {

            // Stretches the picker container across the full width and pins it to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim amount of 0.1 only slightly darkens the screen behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }


    /**
     * Request states used by the load-more listener, the picker callback and the two response
     * callbacks.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }


}
