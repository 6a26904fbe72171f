/*
 * Shows transaction totals, a line chart and a paged list of daily amounts for a date range and
 * product channel. At startup the presenter is asked for the channel dictionary (answered in
 * setDict) and for the end date (answered in setMax), and setMax fires the first page query. Query
 * results come back through setTrans or tranQueryFailed. mCurrentState lets only one query run at
 * a time. The header's tap targets open DirProfitActivity with the current range and channel.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TransBean;
import com.sellafen.app.dagger.contact.ProfitContact;
import com.sellafen.app.dagger.presenter.ProfitPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.DayAxisValueFormatter;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.MyMarkerView;

import io.reactivex.annotations.NonNull;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ProfitActivity extends BaseMvpActivity<ProfitPresenter> implements ProfitContact.IView {

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime, allowedBiggestTime, defaultChooseDate;
    private TextView mTv1, mTv2;
    private String mStartTime;
    private String mEndTime;
    private BaseQuickAdapter mAdapter;
    private View mEmpty_view;
    private LineChart mChart;
    private TextView mTv_total_num, mTv_total, mTv;
    private TextView mTv_money_count3;
    private TextView mTv_total1, mTv_total2, mTv_money_count, mTv_sub_count;

    private List<TransBean.TransQueryLinesBean> mTransQueryLines;
    private TextView mTv_select;
    /**
     * Channel id sent with every query and passed on to DirProfitActivity; it starts empty and is
     * replaced by the id picked in the product dialog.
     */
    private String channel = "";
    private MyDialogView mMyDialogBuilder;
    /**
     * A page shorter than pageSize marks the end of the list in setTrans; page counts from 1.
     */
    private int pageSize = 20;
    private int page = 1;
    /**
     * Request gate: NONE means idle, LOADING is a fresh query that replaces the list, MORE appends
     * the next page. New requests start only from NONE, and setTrans and tranQueryFailed return the
     * state to NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    /**
     * Backing list shared with the adapter: a fresh query clears it, and a MORE response appends
     * to it.
     */
    private ArrayList<TransBean.TransDateListBean> mShowItem = new ArrayList<>();
    /**
     * Channel options taken from the dictionary and handed to the product dialog; when it is
     * empty, retry fetches the dictionary again.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        setAndroidNativeLightStatusBar(this, true);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("交易查询");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final View toolbar = findViewById(R.id.toolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<TransBean.TransDateListBean, BaseViewHolder>(R.layout.item_terminal_guan, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, TransBean.TransDateListBean item) {
                helper.setText(R.id.tv, item.getDate());
                helper.setText(R.id.tv1, item.getTotalAmount());
                helper.setText(R.id.tv2, item.getDirectAmount());
                helper.setText(R.id.tv3, item.getIndirectAmount());
                TextView textView = helper.getView(R.id.tv3);
                textView.setCompoundDrawables(null, null, null, null);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Runs only when idle, and raises page before asking; tranQueryFailed lowers it again if
        // that page fails. Because mCurrentState starts as LOADING, scrolling cannot ask for more
        // until the first response has arrived.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    getData();
                }
            }
        });
        View head = View.inflate(this, R.layout.profit_head, null);
        mAdapter.setHeaderView(head);


        // Fades the toolbar in with scrolling: alpha is totalScrollY*255/200, clamped to 0 and
        // 255, so 100 px of scroll gives 127. mutate() keeps the alpha change from reaching other
        // drawables that share the same state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.d("totalScrollY dy:", dy + "");
                super.onScrolled(recyclerView, dx, dy);

                totalScrollY += dy;
                Log.d("totalScrollY :", totalScrollY + "");
//              在完全未滑动的情况下
                if (totalScrollY <= 0) {
                    //标题全透明
                    toolbar.getBackground().mutate().setAlpha(0);
//               在未达到渐变界定值之间
                } else if (totalScrollY <= 200) {
                    //当前透明的百分比等于滑动距离与
//                      顶部可以继续滑动的最大距离的比值。
                    toolbar.getBackground().mutate()
                            .setAlpha((int) (totalScrollY * 255f / 200f));
                } else {
//                      如果超过固定高度的位置，与上方的if构成一对相反条件，
//                      则自身是没有透明效果的。
                    toolbar.getBackground().mutate().setAlpha(255);
                }
            }
        });
        // The end date stands only until setMax replaces it with the server value, which is also
        // when mTv2 is first filled.
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getCurData();
        mTv1 = head.findViewById(R.id.tv1);
        mTv2 = head.findViewById(R.id.tv2);
        // Dates are kept with dashes for the queries and only shown with slashes, e.g. 2019-01-01
        // becomes 2019/01/01.
        mTv1.setText(mStartTime.replace("-", "/"));
        head.findViewById(R.id.bt).setOnClickListener(this);
        head.findViewById(R.id.rl1).setOnClickListener(this);
        head.findViewById(R.id.rl2).setOnClickListener(this);
        mTv_select = findViewById(R.id.tv_select);
        mTv_total = head.findViewById(R.id.tv_total);
        mTv = head.findViewById(R.id.tv);
        mTv_sub_count = head.findViewById(R.id.tv_sub_count);
        mTv_money_count = head.findViewById(R.id.tv_money_count);


        XTabLayout xTab = head.findViewById(R.id.xTab);
        xTab.addTab(xTab.newTab().setText("每日交易金额"));
        mChart = head.findViewById(R.id.chart1);
        // The chart is set up here and stays empty, showing its no-data text, until setTrans gives
        // it data.
        initPie();
        loadData();
        // Inflated once and reused as the footer whenever a fresh query returns no rows.
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        setOnClick(new int[]{R.id.bt, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.iv_back, R.id.tv_select});
    }

    private int totalScrollY;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Retry fetches the dictionary again only if it never filled list1. It then asks for
            // the end date, and setMax starts a new page-1 query.
            case R.id.btn_retry:
                //重试
                if (list1.size() == 0) {
                    loadData();
                }
                initData();
                break;
            case R.id.tv_select:
                // The dialog is rebuilt on each tap from the current list1. A choice made while a
                // query is running is dropped, although the dialog still closes.
                mMyDialogBuilder = new MyDialogBuilder(ProfitActivity.this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View view, final String isChoose) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String channelId, String channelName) {
                                Log.d("mMyOptions", "clickCom: " + channelId);
                                mMyDialogBuilder.dismiss();
                                if (mCurrentState == LOADSTATE.NONE) {
                                    // LOADING with page 1 makes setTrans replace the list instead
                                    // of appending to it.
                                    mCurrentState = LOADSTATE.LOADING;

                                    channel = channelId;
                                    mTv_select.setText(channelName);
                                    page = 1;
                                    getData();
                                }
                            }
                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object isChoose) {
                            }
                        }).setData(list1).builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;
            case R.id.rl1:
            case R.id.rl3:
                // Both targets open the direct detail view, and the pair below opens the "aff"
                // view. Each passes the current range, channel id and the shown channel label.
                Intent intent = new Intent(ProfitActivity.this, DirProfitActivity.class);
                intent.putExtra("type", "direct");
                intent.putExtra("start", mStartTime);
                intent.putExtra("end", mEndTime);
                intent.putExtra("channel", channel);
                intent.putExtra("channelDes", mTv_select.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.rl2:
            case R.id.rl4:
                Intent intent1 = new Intent(ProfitActivity.this, DirProfitActivity.class);
                intent1.putExtra("type", "aff");
                intent1.putExtra("start", mStartTime);
                intent1.putExtra("end", mEndTime);
                intent1.putExtra("channel", channel);
                intent1.putExtra("channelDes", mTv_select.getText().toString().trim());
                startActivity(intent1);
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
        }
    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.max();
    }

    /**
     * Sends whatever range, channel and page the fields hold, so callers set mCurrentState and
     * page before calling it.
     */
    private void getData() {
        basePresenter.tranQuery(mStartTime, mEndTime, channel, page, pageSize);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    @Override
    public void setTrans(final TransBean trans) {
        // The header totals and the chart refresh only on a fresh query; appended pages leave them
        // alone.
        if (mCurrentState != LOADSTATE.MORE) {
            mTv_total.setText(trans.getTotalBenefitAmount());
            mTv.setText(trans.getDirectTransAmount());
            mTv_sub_count.setText(trans.getAffTransAmount());
            mTransQueryLines = trans.getTransQueryLines();
            // Only the first series is drawn, and getLineDataSet reads index 0, so the response
            // must carry at least one line.
            LineDataSet set = getLineDataSet(0);
            LineData data = new LineData(set);
            mChart.setData(data);
            mChart.invalidate();
        }
        List<TransBean.TransDateListBean> dateList = trans.getTransDateList();
        // The footer is cleared on every response, and the empty view comes back only when a fresh
        // query has no rows.
        mAdapter.removeAllFooterView();
        if (mCurrentState != LOADSTATE.MORE) {
            if (dateList.isEmpty()) {
                Log.d("setTrans", "setTrans: " + dateList.size());
                mAdapter.setFooterView(mEmpty_view);
            }
        }

        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(dateList);
        mAdapter.setNewData(mShowItem);

        // For example, 13 rows end loading, while a full 20 leave it open for the next page.
        if (dateList.size() < pageSize) {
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
    public void tranQueryFailed() {
        // Only a MORE request has raised page. For example, a failed page 3 puts page back to 2,
        // so the next scroll asks for page 3 again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean bean) {
        // The cast needs getList to actually return an ArrayList.
        ArrayList<DictBean.ListBeanX> listBeans = (ArrayList<DictBean.ListBeanX>) bean.getList();
        list1.clear();
        // Only groups named "dict_channel" feed the options, and entries from several such groups
        // are joined in order.
        for (DictBean.ListBeanX listBeanX : listBeans) {
            if (listBeanX.getName().equals("dict_channel")) {
                list1.addAll(listBeanX.getList());
            }
        }
        // Marks the first option as the default choice, so at least one channel entry is needed or
        // get(0) throws.
        list1.get(0).setSelect(true);
        mTv_select.setText("全部产品");
    }


    /**
     * Starts a fresh page-1 query whatever the current state is; this is what triggers the first
     * query after startup and after retry.
     */
    @Override
    public void setMax(String time) {
        mEndTime = time;
        mTv2.setText(mEndTime.replace("-", "/"));
        mCurrentState = LOADSTATE.LOADING;
        page = 1;
        getData();
    }

    /**
     * Each y value becomes an Entry whose x is its index plus the offset from
     * TimeUtils.ge(mStartTime), which stays 0 if parsing throws. With an offset of 10 and three
     * values, the x values are 10, 11 and 12. xlist is only checked for emptiness, and when it is
     * empty the set has no points.
     */
    private LineDataSet getLineDataSet(int position) {
        TransBean.TransQueryLinesBean transQueryLinesBean = mTransQueryLines.get(position);
        ArrayList<Entry> values = new ArrayList<>();
        List<String> xlist = transQueryLinesBean.getX();
        List<Double> ylist = transQueryLinesBean.getY();
        if (xlist.size() != 0) {
            int pos = 0;
            try {
                pos = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < ylist.size(); i++) {
                // Adding to 0 unboxes the Double, so a null y value throws.
                float val = (float) (0 + ylist.get(i));
                values.add(new Entry(i + pos, val));
            }
        }

        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");

        set1.setLineWidth(1.5f);
        set1.setCircleRadius(0f);
        set1.setDrawCircles(false);
        set1.setColor(getResources().getColor(R.color.chart_color));
        set1.setCircleColors(new int[]{getResources().getColor(R.color.chart_dot)});
        set1.setCircleHoleColor(getResources().getColor(R.color.chart_dot));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);
        return set1;
    }

    /**
     * Sets up the line chart: dragging without scaling, x labels at the bottom in steps of 1 and
     * formatted by DayAxisValueFormatter, and a left axis starting at 0 with about five labels.
     * The right axis is hidden, and a marker view shows touched values.
     */
    private void initPie() {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setNoDataText("暂无数据");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setValueFormatter(new DayAxisValueFormatter(mChart));

        MyMarkerView mv = new MyMarkerView(ProfitActivity.this, R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setLabelCount(5, false);
        //要显示的y坐标最小值
        leftAxis.setAxisMinimum(0f);
        mChart.animateX(750);
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    public void showCustomTimePicker() {
        //允许选择的最晚时间和最早时间；注意：时间格式一定要正确，否则日历选择控件可能不会正常显示
        allowedSmallestTime = "2019-01-01";
        //时间选择控件的最晚时间
        allowedBiggestTime = TimeUtil.getCurData();
        //默认选中的日期 默认是‘allowedBiggestTime’
        defaultChooseDate = TimeUtil.getCurData();
        // The dialog is built once and reused, so its bounds stay the ones from the first opening,
        // and later openings keep that day as the latest choice.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime,
                    defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String date1, String date2) {
                    // A range picked while a query is running is dropped, and the shown dates stay
                    // unchanged.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        page = 1;
                        mStartTime = date1;
                        mEndTime = date2;
                        mTv1.setText(mStartTime.replace("-", "/"));
                        mTv2.setText(mEndTime.replace("-", "/"));
                        getData();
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
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
