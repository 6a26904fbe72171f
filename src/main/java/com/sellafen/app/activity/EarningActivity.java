/*
 * Shows an earnings summary and a line chart for a date range, and opens the detail, share and
 * terminal screens. The range starts at TimeUtils.getStartTime in initView. initData then asks the
 * presenter for the end date, and setMax stores it and requests income for the range. setIncome
 * fills the four amount views and redraws the chart from the first income line. Picking a new
 * range in the double date dialog replaces both dates and requests income again. The detail screen
 * gets the current range as the "start" and "end" extras.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.EarningBean;
import com.sellafen.app.dagger.contact.TwoContact;
import com.sellafen.app.dagger.presenter.TwoPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.StringUtils;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.DayAxisValueFormatter;
import com.sellafen.app.widget.MyMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class EarningActivity extends BaseMvpActivity<TwoPresenter> implements TwoContact.IView {

    private TextView mTv_activity, mTv_return, mTv_benefit, mTv_total, mTv1, mTv2, mTv_right;

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    private String allowedSmallestTime;

    private String allowedBiggestTime;
    private String defaultChooseDate;
    private static final String TAG = "EarningActivity";
    private String mStartTime, mEndTime;
    private XAxis mXAxis;
    private LineChart mChart;
    /**
     * Income lines from the latest reply; setIncome clears and refills the list before each chart
     * build, so replies never mix.
     */
    private List<EarningBean.IncomeLinesBean> mIncomeLines = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("我的收益");
        mTv_right = findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        // Only the start date is known here; mEndTime stays null until setMax or the date dialog
        // stores one.
        mStartTime = TimeUtils.getStartTime();
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv1.setText(mStartTime.replace("-", "/"));
        mTv_total = findViewById(R.id.tv_total);
        mTv_benefit = findViewById(R.id.tv_benefit);
        mTv_return = findViewById(R.id.tv_return);
        mTv_activity = findViewById(R.id.tv_activity);
        initPie();
        setOnClick(new int[]{R.id.rl1, R.id.rl2, R.id.rl3, R.id.tv_total});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.tv3:
            case R.id.tv_total:
            case R.id.rl3:
                // Hands the current range to the detail screen as strings; the end is whatever
                // setMax or the dialog last stored.
                Intent intent = new Intent(this, EarningDetailActivity.class);
                intent.putExtra("start", mStartTime);
                intent.putExtra("end", mEndTime);
                startActivity(intent);
                break;
            case R.id.rl1:
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.rl2:
                startActivity(new Intent(this, TerminalActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_two;
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the end date first; the income request waits for it in setMax, since income
        // needs both ends of the range.
        basePresenter.max();
    }

    private void getData() {
        basePresenter.income(mStartTime, mEndTime);
    }

    @Override
    public void setIncome(EarningBean earningBean) {
        // The total goes through turn2, while the other three amounts go through turn with a unit
        // suffix.
        mTv_total.setText(StringUtils.turn2(earningBean.getTotalAmount()));
        mTv_benefit.setText(StringUtils.turn(earningBean.getBenefitAmount(), "元"));
        mTv_return.setText(StringUtils.turn(earningBean.getReturnAmount(), "元"));
        mTv_activity.setText(StringUtils.turn(earningBean.getActivityAmount(), "元"));
        mIncomeLines.clear();
        mIncomeLines.addAll(earningBean.getIncomeLines());
        // Only the first income line is charted; getLineDataSet reads index 0, so the reply must
        // carry at least one line.
        LineDataSet l1 = getLineDataSet(0);
        LineData data = new LineData(l1);
        mChart.setData(data);
        // invalidate forces the chart to redraw with the new data set.
        mChart.invalidate();
    }

    @Override
    public void setMax(String endTime) {
        mEndTime = endTime;
        mTv2.setText(mEndTime.replace("-", "/"));
        // Each end date the presenter reports triggers one income request for the stored start
        // date.
        getData();
    }

    /**
     * Builds the chart series for one income line: each y value becomes an entry whose x is its
     * position plus an offset that TimeUtils.ge gives for the start date. Example: offset 10 and y
     * values 5.0 and 7.5 give entries (10, 5.0) and (11, 7.5). If the start date throws
     * ParseException, the offset stays 0 and points start at x 0.
     */
    private LineDataSet getLineDataSet(int entity_index) {
        EarningBean.IncomeLinesBean incomeLinesBean = mIncomeLines.get(entity_index);
        ArrayList<Entry> yVals1 = new ArrayList<>();
        final List<String> x = incomeLinesBean.getX();
        List<Double> y = incomeLinesBean.getY();
        int index = 0;
        // An empty label list leaves the series empty, whatever y holds.
        if (x.size() != 0) {
            try {
                index = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "getLineDataSet: " + index);
            for (int i = 0; i < y.size(); i++) {
                yVals1.add(new Entry(i + index, (float) (y.get(i) + 0)));
                //自增的对应X轴
            }
        }
        // With eight labels or fewer, the axis is set to that many labels; longer lists keep the
        // axis's earlier label count.
        if (x.size() <= 8) {
            mXAxis.setLabelCount(x.size());
        }
        incomeLinesBean.getMax();
        LineDataSet set1 = new LineDataSet(yVals1, "");
        set1.setLineWidth(1.5f); // 线的宽度
        set1.setCircleRadius(2.2f);// 大的圆点半径
        set1.setColor(getResources().getColor(R.color.chart_color));// 折线颜色
        set1.setCircleColors(new int[]{getResources().getColor(R.color.chart_dot)});
        set1.setCircleHoleColor(getResources().getColor(R.color.chart_dot));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);
        return set1;
    }

    /**
     * Sets up the line chart once. Dragging is on and scaling off, and the x axis sits at the
     * bottom with granularity 1, so labels fall on whole x values formatted by
     * DayAxisValueFormatter. The right axis is off, the left axis starts at 0 with 7 labels, and a
     * marker view shows touched points.
     */
    private void initPie() {
        mChart = findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setBackgroundColor(getResources().getColor(R.color.rl_bg));
        mXAxis = mChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setDrawAxisLine(true);
        mXAxis.setGranularity(1f);
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        final DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart);
        mXAxis.setValueFormatter(xAxisFormatter);
        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(7, false);
        leftAxis.setAxisMinimum(0f);
        mChart.animateX(750);
    }

    /**
     * Only the first call builds the dialog and its listeners, so the bounds computed here take
     * effect once; later calls reuse the dialog and show it only if it is hidden.
     */
    public void showCustomTimePicker() {
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startDate, String endDate) {
                    // A finished pick replaces both ends of the range, shows them with slashes
                    // instead of dashes, and refetches income.
                    mStartTime = startDate;
                    mEndTime = endDate;
                    mTv1.setText(mStartTime.replace("-", "/"));
                    mTv2.setText(mEndTime.replace("-", "/"));
                    getData();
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
}
