/*
 * Shows profit-share earnings for a date range and a channel as three totals and a line chart. At
 * start the start date comes from TimeUtils.getStartTime, the channel list is requested through
 * the presenter's dict call, and initData asks for the latest allowed end date; setMax stores that
 * date and sends the first share request. Each later change of channel (drop-down) or of dates
 * (double date picker) calls getData again with the current channel and range. setShare then
 * redraws the totals, and the chart from the first returned line. The four summary rows open
 * DirShareActivity with the same range and channel.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.sellafen.app.bean.BenefitBean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.ShareContact;
import com.sellafen.app.dagger.presenter.SharePresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.utils.ScreenUtils;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.DayAxisValueFormatter;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.MyMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseMvpActivity<SharePresenter> implements ShareContact.IView {
    /**
     * Built on the first date-picker click and reused afterwards, so its bounds and default date
     * stay those passed at that first creation.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;

    private String defaultChooseDate;
    private LineChart mChart;
    private TextView mTv_right;
    private MyDialogView mMyDialogBuilder;
    private TextView mTv_total;
    /**
     * Starts as the empty string and changes only when an entry in the drop-down is clicked; it is
     * sent with every share request and passed on to DirShareActivity.
     */
    private String channel = "";
    private TextView mTv_dir_benefit;
    private TextView mTv_aff_benefit;
    /**
     * Holds the lines of the last share response; setShare clears and refills it each time, and
     * only index 0 is drawn.
     */
    private List<BenefitBean.TransQueryLinesBean> mTransQueryLines = new ArrayList<>();
    /**
     * Start and end of the shown range in dash-separated form; the labels tv1 and tv2 show them
     * with each '-' replaced by '/'.
     */
    private String mStartTime;
    private String mEndTime;
    private TextView mTv1;
    private TextView mTv2;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }


    @Override
    protected void initView() {
        super.initView();

        initToolbar(true, true, true);
        setMyTitle("分润收益");

        //下拉框
        mTv_right = findViewById(R.id.tv_right_base_activity);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTv_right.setCompoundDrawablePadding(4);

        //圆角
        ScreenUtils.setClipViewCornerRadius(findViewById(R.id.scroll), ScreenUtils.dip2px(ShareActivity.this, 14));

        // Only the start date is set here; the end date stays null until setMax or the date picker
        // fills it, so getData depends on one of those running first.
        mStartTime = TimeUtils.getStartTime();
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv1.setText(mStartTime.replace("-", "/"));

        mTv_total = findViewById(R.id.tv_total);
        mTv_dir_benefit = findViewById(R.id.tv_dir_benefit);
        mTv_aff_benefit = findViewById(R.id.tv_aff_benefit);

        // The chart is configured before any data request, so mChart is assigned before setShare
        // can be called.
        initPie();

        loadData();

        setOnClick(new int[]{
                R.id.bt,
                R.id.rl1,
                R.id.rl2,
                R.id.rl3,
                R.id.rl4,

                R.id.iv_back,
                R.id.tv_right_base_activity
        });
    }

    /**
     * Channel options taken from the dict reply; the drop-down receives this list on every click,
     * so it shows whatever setDict last stored.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //左侧button
            case R.id.iv_back:
                finish();
                break;
            //右侧下拉框
            case R.id.tv_right_base_activity:
                //下拉显
                mMyDialogBuilder = new MyDialogBuilder(ShareActivity.this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View layout, String shadowTag) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String number, String s) {
                                Log.d("mMyOptions", "clickCom: " + number);
                                // The value passed back by the drop-down becomes the channel for
                                // getData and for the detail screens. It is stored before the
                                // refetch so that the refetch uses it with the current range.
                                channel = number;
                                mMyDialogBuilder.dismiss();
                                getData();
                            }
                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object o) {
                                Log.d("mMyOptions", "dismiss: ");
                            }
                        })
                        .setData(list1)
                        .builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;
            // On retry the channel list is requested again only if it is still empty. initData
            // then asks for the end date again, and the setMax reply refetches the shares.
            case R.id.btn_retry:
                if (list1.size()==0){
                loadData();
                }
                initData();
                break;
            //跳转直营分润
            case R.id.rl1:
            case R.id.rl3:
                // rl1 and rl3 open the direct view, and rl2 and rl4 open the aff view. Each passes
                // the current range, the channel code and the drop-down label text as channelDes.
                Intent intent = new Intent(this, DirShareActivity.class);
                intent.putExtra("type", "direct");
                intent.putExtra("start", mStartTime);
                intent.putExtra("end", mEndTime);
                intent.putExtra("channel", channel);
                intent.putExtra("channelDes", mTv_right.getText().toString().trim());
                startActivity(intent);
                break;
            //跳转伙伴分润
            case R.id.rl2:
            case R.id.rl4:
                Intent intent2 = new Intent(this, DirShareActivity.class);
                intent2.putExtra("type", "aff");
                intent2.putExtra("start", mStartTime);
                intent2.putExtra("end", mEndTime);
                intent2.putExtra("channel", channel);
                intent2.putExtra("channelDes", mTv_right.getText().toString().trim());
                startActivity(intent2);
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Only requests the channel dictionary; the reply arrives in setDict.
     */
    private void loadData() {
        //下拉列表
        basePresenter.dict();

    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the latest allowed end date; the reply in setMax starts the first share request.
        basePresenter.max();
    }

    private void getData() {
        // Arguments are passed in the order channel, end, start.
        basePresenter.share(channel, mEndTime, mStartTime);
    }

    @Override
    public void setShare(BenefitBean dirBean) {
        // Totals are shown as the strings the response carries, with no local formatting.
        mTv_total.setText(dirBean.getTotalBenefitAmount());
        mTv_dir_benefit.setText(dirBean.getDirectTransAmount());
        mTv_aff_benefit.setText(dirBean.getAffTransAmount());

        mTransQueryLines.clear();
        mTransQueryLines.addAll(dirBean.getTransQueryLines());
        // Only the first line is charted, so getLineDataSet(0) needs the response to hold at least
        // one line.
        LineDataSet lineDataSet = getLineDataSet(0);
        LineData lineData = new LineData(lineDataSet);
        mChart.setData(lineData);

        mChart.invalidate();
    }

    @Override
    public void setDict(DictBean dictBean) {
        List<DictBean.ListBeanX> list = dictBean.getList();
        ArrayList<DictBean.ListBeanX> list2 = (ArrayList<DictBean.ListBeanX>) list;
        list1.clear();
        for (int i = 0; i < list2.size(); i++) {
            DictBean.ListBeanX s = list2.get(i);
            // Every group named dict_channel adds its entries, so several such groups are merged
            // in response order.
            if (s.getName().equals("dict_channel")) {
                list1.addAll(s.getList());
            }
        }
        //初始化默认选中第一个
        if (!list1.isEmpty()) {
            // The first channel is marked selected by default; the channel field itself stays
            // unchanged until the user picks an entry.
            list1.get(0).setSelect(true);
        }
    }

    @Override
    public void setMax(String max) {
        // The reply becomes the end of the range and is shown with '/' separators. It then
        // triggers a share request with the start date set in initView.
        mEndTime = max;
        mTv2.setText(mEndTime.replace("-", "/"));
        getData();
    }

    private LineDataSet getLineDataSet(int position) {
        // x is used only to test for emptiness; the points come from y, so the number of points
        // equals the size of y.
        BenefitBean.TransQueryLinesBean transQueryLinesBean = mTransQueryLines.get(position);
        ArrayList<Entry> entries = new ArrayList<>();
        List<String> x = transQueryLinesBean.getX();
        List<Double> y = transQueryLinesBean.getY();
        int st = 0;
        if (x.size() != 0) {
            try {
                // st shifts every point along the X axis by the value TimeUtils.ge derives from
                // the start date. If parsing fails it stays 0 and points start at 0. Example: st =
                // 10 and y = [1.5, 2.0] give entries (10, 1.5) and (11, 2.0).
                st = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < y.size(); i++) {
                entries.add(new Entry(i + st, (float) (y.get(i) + 0)));
            }

        }
        // An empty entry list still produces a data set. The styling below takes line and dot
        // colours from resources and hides per-point value labels.
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.2f);
        lineDataSet.setColor(getResources().getColor(R.color.chart_color));
        lineDataSet.setCircleColors(new int[]{
                getResources().getColor(R.color.chart_dot)
        });
        lineDataSet.setCircleHoleColor(getResources().getColor(R.color.chart_dot));
        lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }


    private void initPie() {
        mChart = findViewById(R.id.chart1);

        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        // Dragging is on but scaling is off, so the user can pan along the data but not zoom.
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setNoDataText("暂无数据");

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        // Granularity 1 keeps X labels on whole steps, matching the one-unit spacing of the
        // entries built in getLineDataSet. DayAxisValueFormatter turns those x values into labels.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new DayAxisValueFormatter(mChart));

        MyMarkerView mv = new MyMarkerView(ShareActivity.this, R.layout.custom_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        YAxis leftAxis;       // Y-Achse

        // Only the left Y axis is drawn, and its minimum of 0 pins the bottom of the chart even
        // when every value is positive.
        mChart.getAxisRight().setEnabled(false);

        leftAxis = mChart.getAxisLeft(); // Y-Achse

        leftAxis.setLabelCount(5, false);

        leftAxis.setAxisMinimum(0);

        mChart.animateX(750);
    }



    public void showCustomTimePicker() {
        // The lower bound is fixed, while the upper bound and the default selection come from
        // TimeUtil.getCurData. They reach the dialog only when it is first created.
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);

            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {
                    // The picked range replaces both dates, updates both labels and refetches
                    // shares with the current channel.
                    mStartTime = start;
                    mEndTime = end;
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

        // Show is skipped while the dialog is already on screen, so repeated taps do not call show
        // again.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
