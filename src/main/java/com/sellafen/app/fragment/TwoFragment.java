/*
 * Shows earnings for a chosen date range: four amount fields and a line chart with one series per
 * tab, in tab order. init sets the range from TimeUtils.getStartTime() to today, then builds the
 * tabs and the chart. The date picker replaces mStartTime and mEndTime and reloads. The presenter
 * answers income requests through setIncome, which caches the series in mIncomeLines and draws the
 * one at mSelectedTab. Switching tabs redraws from that cache without a new request. Loading also
 * runs on each visibility gain and on a "login" EventBus message.
 */
package com.sellafen.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sellafen.app.R;
import com.sellafen.app.activity.EarningDetailActivity;
import com.sellafen.app.activity.ShareActivity;
import com.sellafen.app.activity.TerminalActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.EarningBean;
import com.sellafen.app.dagger.contact.TwoContact;
import com.sellafen.app.dagger.presenter.TwoPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.ScreenUtils;
import com.sellafen.app.utils.StringUtils;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.DayAxisValueFormatter;
import com.sellafen.app.widget.MyMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends BaseMvpFragment<TwoPresenter> implements TwoContact.IView {
    @Override
    protected int layoutRes() {
        return R.layout.fragment_two;
    }
    private static String TAG = "TwoFragment";
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    private LineChart mChart;
    private XAxis mXAxis;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;


    @Override
    protected void init() {
        super.init();

        View view = findViewById(R.id.scroll);
        // The guard lets init rerun from onVisible without registering twice, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // The range strings go into tv1/tv2 and to the presenter unchanged, so they must be in the
        // format both TimeUtils and the server accept.
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getCurData();
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv1.setText(mStartTime);
        mTv2.setText(mEndTime);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv4 = (TextView) findViewById(R.id.tv4);
        mTv5 = (TextView) findViewById(R.id.tv5);
        mTv6 = (TextView) findViewById(R.id.tv6);

        // R.string.corners must parse as a float in dp; it is converted to px to round the scroll
        // container's corners. A value that does not parse makes init throw NumberFormatException.
        ScreenUtils.setClipViewCornerRadius(view, ScreenUtils.dip2px(getContext(),
                Float.parseFloat(getContext()
                        .getResources()
                        .getString(R.string.corners))));

        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.xTab);
        //添加tab选项卡
        XTabLayout.Tab tab = tabLayout.newTab();
        tab.setText("收益总和");
        XTabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("分润收益");
        XTabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("返现收益");
        XTabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setText("活动收益");

        // Removing tabs first keeps a rerun of init from adding the four tabs twice; mSelectedTab
        // is reset to 0 to match the first tab.
        tabLayout.removeAllTabs();
        mSelectedTab = 0;
        tabLayout.addTab(tab);
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position is stored even before data exists, so the next setIncome draws this
                // tab. It indexes mIncomeLines directly, so the tab order must match the order of
                // the lines in the bean.
                mSelectedTab = tab.getPosition();
                if (mIncomeLines.size() == 0) return;
                LineDataSet set1 = getLineDataSet(tab.getPosition());
                LineData data = new LineData(set1);
                mChart.setData(data);
                mChart.invalidate();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Sets up mChart and mXAxis, which setIncome and getLineDataSet use.
        initPie();
        setOnClick(new int[]{R.id.bt, R.id.tv3,R.id.rl2,R.id.rl1,R.id.rl3});

    }


    private void loadData() {
       // Sends the current range; the reply comes back through setIncome.
       basePresenter.income(mStartTime, mEndTime);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt:
                showCustomTimePicker();
                break;
            // The total and the detail row both open EarningDetailActivity with the same start and
            // end extras.
            case R.id.tv3:
            case R.id.rl3:
                Intent intent = new Intent(getActivity(), EarningDetailActivity.class);
                intent.putExtra("start", mStartTime);
                intent.putExtra("end", mEndTime);
                startActivity(intent);
                break;
                case R.id.rl1:
                    startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
                case R.id.rl2:
                    startActivity(new Intent(getActivity(), TerminalActivity.class));
        }
    }

    private AlertDialog mAlertDialog;

    /**
     * Shared by the tab listener and setIncome, so a new date range is drawn on the tab the user
     * already chose.
     */
    private int mSelectedTab = 0;

    @Override
    public void setIncome(EarningBean bean) {
        mTv3.setText(StringUtils.turn2(bean.getTotalAmount()));
        mTv4.setText(StringUtils.turn(bean.getBenefitAmount(), "元"));
        mTv5.setText(StringUtils.turn(bean.getReturnAmount(), "元"));
        mTv6.setText(StringUtils.turn(bean.getActivityAmount(), "元"));
        mIncomeLines.clear();
        mIncomeLines.addAll(bean.getIncomeLines());
        if (mIncomeLines.size() == 0) return;
        LineDataSet set1 = getLineDataSet(mSelectedTab);
        LineData data = new LineData(set1);
        mChart.setData(data);
        mChart.invalidate();

    }


    /**
     * One entry per tab, replaced on each setIncome.
     */
    private List<EarningBean.IncomeLinesBean> mIncomeLines = new ArrayList<>();

    /**
     * pos indexes mIncomeLines, so it must be below its size; callers only check that the list is
     * not empty.
     */
    private LineDataSet getLineDataSet(int pos) {

        EarningBean.IncomeLinesBean linesBean = mIncomeLines.get(pos);

        ArrayList<Entry> values = new ArrayList<>();
        List<String> x = linesBean.getX();
        List<Double> y = linesBean.getY();
        // Points are built from y alone; x only decides whether any points are made and how many
        // labels appear. Each point's x is its index plus ge, the offset TimeUtils.ge derives from
        // mStartTime. For example, ge = 31 with three y values gives x = 31, 32 and 33 for
        // DayAxisValueFormatter to label. If parsing fails, ge stays 0.
        if (x.size() != 0) {
            // 按开始日期偏移x轴
            int ge = 0;
            try {
                ge = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "getLineDataSet: " + ge);

            for (int i = 0; i < y.size(); i++) {
                values.add(new Entry(i + ge, (float) (0 + y.get(i))));
            }

        }

        // With at most 8 points there is one label per point; longer ranges keep whatever label
        // count the axis already has.
        if (x.size() <= 8) {
            mXAxis.setLabelCount(x.size());
        }

        linesBean.getMax();


        LineDataSet set1;

        // 创建一个拥有x轴数据的数据集对象
        set1 = new LineDataSet(values, "");

        set1.setLineWidth(1.5f);
        set1.setCircleRadius(2.2f);
        set1.setColor(getResources().getColor(R.color.chart_color));
        set1.setCircleColors(new int[]{getResources().getColor(R.color.chart_dot)});
        set1.setCircleHoleColor(getResources().getColor(R.color.chart_dot));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        // Values are hidden on the line; MyMarkerView shows them when a point is tapped.
        set1.setDrawValues(false);
        return set1;
    }

    @Override
    public void setMax(String max) {

    }

    // 计算左轴最大值与刻度数
    private void setLeft(double max) {
        double val = max / 5.0;
        Log.d(TAG, "val: " + val);
        double pow = Math.floor(Math.log(val) / Math.log(10));
        Log.d(TAG, "exponnet: " + pow);
        double exp10 = Math.pow(10, pow);
        Log.d(TAG, "exp10: " + exp10);
        double f = val / exp10;
        Log.d(TAG, "f: " + f);
        int nf;
        if (f < 1.5) {
            nf = 1;
        } else if (f < 2.5) {
            nf = 2;
        } else if (f < 4) {
            nf = 3;
        } else if (f < 7) {
            nf = 5;
        } else {
            nf = 10;
        }
        Log.d(TAG, "nf: " + nf);

        val = nf * val;
        Log.d(TAG, "val: " + val);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum((float) val);
        leftAxis.setLabelCount(nf);
    }




    private void initPie() {
        // Configures the chart and its axes once per init; data is added later by setIncome.
        mChart = (LineChart) findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);

        // 拖拽以及缩放
        mChart.setDragEnabled(true);
        // The user can pan but not zoom.
        mChart.setScaleEnabled(false);

        mChart.setBackgroundColor(getResources().getColor(R.color.rl_bg));

        mXAxis = mChart.getXAxis();
        //x坐标位置
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制网格线
        mXAxis.setDrawGridLines(false);
        //绘制坐标线
        mXAxis.setDrawAxisLine(true);
        //设置最小间隔
        mXAxis.setGranularity(1f);

        MyMarkerView xMarkerView = new MyMarkerView(getContext(), R.layout.custom_marker_view);

        xMarkerView.setChartView(mChart);
        mChart.setMarker(xMarkerView);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart);

        mXAxis.setValueFormatter(xAxisFormatter);

        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis starts at 0 with about 7 labels; false lets the library round the label
        // positions instead of forcing exactly 7.
        leftAxis.setLabelCount(7, false);
        leftAxis.setAxisMinimum(0);

        mChart.animateX(750);
    }






    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;

    private String mStartTime;
    private String mEndTime;

    /**
     * The dialog is built on the first call with a fixed earliest date, and today as both the
     * latest allowed date and the default. Later calls reuse it, so those bounds stay as first
     * computed.
     */
    public void showCustomTimePicker() {

        // 不允许点击超过当前日期后的时间
        // 不允许滑动的最小时间
        allowedSmallestTime = "2019-01-01";
        // 不允许滑动的最大时间
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();

        if (null == mDoubleTimeSelectDialog) {

            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(getContext(), allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String dateStart, String dateEnd) {
                   // Apart from init, this is the only place the range changes; it is shown and
                   // then reloaded straight away.
                   mStartTime = dateStart;
                    mEndTime = dateEnd;
                    mTv1.setText(mStartTime);
                    mTv2.setText(mEndTime);
                    loadData();
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }

        // Guards against calling show on a dialog that is already showing.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }




    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("login".equals(message.getMessage())) {
            loadData();
        } else if ("logout".equals(message.getMessage())) {

        }

    }

    private boolean isUserVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The old hint is read before super replaces it, so only a real change while resumed
        // reaches onVisible or onInvisible.
        boolean isVisibleChange = (isVisibleToUser != getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleChange) {
            boolean isVisible = getUserVisibleHint();
            if (isVisible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    private void onVisible() {

        Log.d(TAG, "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        // When injection has not happened yet, init runs first so loadData does not call a null
        // presenter.
        if (basePresenter == null) {
            Log.d(TAG, "onVisible: init()");
            init();
        }
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        // Loads only when this is the visible page and not hidden.
        if (getUserVisibleHint()) {
            if (!isHidden()) {
                onVisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (!isHidden()) {
                onInvisible();
            }
        }
    }

    private void onInvisible() {
    }
}
