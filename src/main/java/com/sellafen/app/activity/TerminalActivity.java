/*
 * Shows terminal activation statistics for a date range and a sales channel: direct and affiliated
 * activation counts, a total return amount and a line chart. At startup the activity requests the
 * channel dictionary, which setDict stores in list1. Through initData it also requests the latest
 * end date; setMax stores it and calls getData. The presenter answers with setTerminal, which
 * fills the counters and the chart. The channel dialog and the double date picker update the
 * shared channel, mStartTime and mEndTime fields and call getData again, and tapping a summary row
 * passes those same fields on to TerminalSubActivity.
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

import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TerminlBean;
import com.sellafen.app.dagger.contact.TerminlContact;
import com.sellafen.app.dagger.presenter.TerminalPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.DayAxisValueFormatter;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.MyNumMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 终端激活界面
 */

public class TerminalActivity extends BaseMvpActivity<TerminalPresenter> implements TerminlContact.IView {


    private TextView mTv_start;
    private TextView mTv_end;
    private TimePickerView mTimePickerView;
    private TextView mTv_right;
    /**
     * Channel code sent with every terminal request; it stays empty until a channel is picked in
     * the selection dialog.
     */
    private String channel ="";
    private MyDialogView mMyDialogBuilder;

    private LineChart mChart;
    private ArrayList<LineData> showLine=new ArrayList<>();

    /**
     * Series list from the latest terminal response; only its first element is charted.
     */
    private List<TerminlBean.TerminalDataBean> mTerminalData;
    /**
     * Query range as dash-separated dates; mStartTime is set in initView, while mEndTime stays
     * null until setMax or the date dialog supplies it.
     */
    private String mStartTime;
    private String mEndTime;
    private TextView mTv;
    private TextView mTv_moneg_count;
    private TextView mTv_sub_count;
    /**
     * Channel options taken from the dict_channel group of the dictionary response and shown in
     * the channel dialog.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * Bounds and initial date for the double date picker, fixed in initView: the earliest date is
     * 2019-01-01, and both the latest and the default are the current date.
     */
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        setMyTitle("终端激活");
        mTv_right = findViewById(R.id.tv_right_base_activity);
        Drawable start=getResources().getDrawable(R.drawable.ic_choice);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(start,null,null,null);
        mTv_right.setCompoundDrawablePadding(4);

        // Only the start date is known here; the end date arrives later from the server through
        // setMax.
        mStartTime = TimeUtils.getStartTime();


        // The chart must be configured before setTerminal calls setData on mChart.
        initPie();


        mTv_start = (TextView) findViewById(R.id.tv1);
        mTv_end = (TextView) findViewById(R.id.tv2);

        // Dates are kept with dashes for requests and shown with slashes, so 2019-03-01 is
        // displayed as 2019/03/01.
        mTv_start.setText(mStartTime.replace("-","/"));




        mTv = findViewById(R.id.tv);

        mTv_moneg_count = findViewById(R.id.tv_money_count);
        mTv_sub_count = findViewById(R.id.tv_sub_count);


        setOnClick(new int[]{R.id.tv_right_base_activity,R.id.bt,R.id.iv_back,R.id.rl1,R.id.rl2,R.id.rl3,R.id.rl4});
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getCurData();

        defaultChooseDate = TimeUtil.getCurData();


        // Requests the channel dictionary; the result comes back later in setDict.
        loadData();

    }

    private void loadData() {

        basePresenter.dict();


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            case R.id.tv_right_base_activity:



                // A new dialog is built on every tap and bound to the current list1, so a
                // dictionary loaded later is reflected.
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View view, String selectText) {

                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String sendText, String showText) {

                                Log.d("mMyOptions", "clickCom: "+sendText);
                                // Picking a channel replaces the filter, refetches with the
                                // current date range and then closes the dialog.
                                channel=sendText;
                                getData();
                                mMyDialogBuilder.dismiss();
                            }
                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object object) {
                                Log.d("mMyOptions", "dismiss: ");
                            }
                        })
                        .setData(list1)
                        .builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }



                break;

            case R.id.bt://时间选择器

                showCustomTimePicker();


                break;

            case R.id.iv_back:
                finish();
                break;

            // rl1 and rl3 share this branch, which opens the detail screen for direct activations
            // with the current filter; the channel label is the visible text of the toolbar
            // button.
            case R.id.rl1:

            case R.id.rl3:

                Intent directIntent=new Intent(this,TerminalSubActivity.class);
                directIntent.putExtra("type","direct");
                directIntent.putExtra("start",mStartTime);
                directIntent.putExtra("end",mEndTime);
                directIntent.putExtra("channel",channel);
                directIntent.putExtra("channelDes",mTv_right.getText().toString().trim());
                startActivity(directIntent);

                break;

            // rl2 and rl4 share this branch, which opens the same detail screen for affiliated
            // ("aff") activations.
            case R.id.rl2:

            case R.id.rl4:

                Intent affIntent=new Intent(this,TerminalSubActivity.class);
                affIntent.putExtra("type","aff");
                affIntent.putExtra("start",mStartTime);
                affIntent.putExtra("end",mEndTime);
                affIntent.putExtra("channel",channel);
                affIntent.putExtra("channelDes",mTv_right.getText().toString().trim());
                startActivity(affIntent);
                break;
            // Retry reloads the dictionary only when no channels were received, then repeats the
            // end-date request, and that request in turn refetches the statistics.
            case R.id.btn_retry:
                if(list1.size()==0){
                    loadData();
                }
                initData();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();


        // Requests the latest available end date; the statistics are loaded only after setMax
        // receives it and calls getData.
        basePresenter.max();
    }

    private void getData(){

        // Both dates and the channel are sent as they currently stand, so callers must set them
        // first.
        basePresenter.terminal(mStartTime,mEndTime,channel);
    }

    public void showCustomTimePicker() {




        // The dialog is created once and then reused, so its selection bounds remain those
        // computed in initView.
        if(mDoubleTimeSelectDialog==null) {

            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {

                    // A completed selection replaces both ends of the range, updates the two
                    // labels and reloads the statistics.
                    mStartTime = start;
                    mEndTime = end;

                    mTv_start.setText(mStartTime.replace("-", "/"));
                    mTv_end.setText(mEndTime.replace("-", "/"));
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
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_terminal;
    }

    @Override
    public void setTerminal(TerminlBean terminlBean) {


        // Concatenating with an empty string turns each value into text before it is displayed.
        mTv_sub_count.setText(""+terminlBean.getAffActiveNum());
        mTv.setText(""+terminlBean.getDirectActiveNum());

        mTv_moneg_count.setText("￥"+terminlBean.getTotalReturnAmount());

        // The full series list is kept, but only index 0 is drawn, and replacing the chart data
        // discards the previous line.
        mTerminalData = terminlBean.getTerminalData();
        LineDataSet lineDataSet=getLineDataSet(0);

        mChart.setData(new LineData(lineDataSet));
        mChart.invalidate();

    }

    @Override
    public void setDict(DictBean dictBean) {
        // The cast requires the bean to return an ArrayList; list1 is cleared first so that
        // repeated loads do not duplicate channels.
        ArrayList<DictBean.ListBeanX> list = (ArrayList<DictBean.ListBeanX>) dictBean.getList();
        list1.clear();
        for (DictBean.ListBeanX bean : list
                ) {

            // Only groups named dict_channel contribute, and several such groups would be
            // concatenated.
            if(bean.getName().equals("dict_channel")){
                //渠道
                list1.addAll(bean.getList());
            }
        }
        // Marks the first channel as preselected; the response must hold at least one dict_channel
        // item, because get(0) throws on an empty list.
        list1.get(0).setSelect(true);
    }

    @Override
    public void setMax(String end) {


        // The server's latest date becomes the end of the range, and the first statistics request
        // is made from here.
        mEndTime = end;
        mTv_end.setText(mEndTime.replace("-","/"));

        getData();

    }

    /**
     * Builds the plotted series from element i of mTerminalData. Each y value becomes a point
     * whose x is its index plus an offset that TimeUtils.ge derives from mStartTime. With an
     * offset of 5 and y = [3, 7], the points are (5,3) and (6,7).
     */
    private LineDataSet getLineDataSet(int i) {
        TerminlBean.TerminalDataBean bean = mTerminalData.get(i);
        ArrayList<Entry> entries = new ArrayList<>();
        List<String> x = bean.getX();
        List<Integer> y = bean.getY();

        // An empty x list yields an empty data set; x is checked only for its size, and y supplies
        // the values.
        if(x.size()!=0) {


            int ge=0;
            try {
                // If the start date cannot be parsed, the offset stays 0 and the points start at x
                // = 0.
                ge = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            for (int j = 0; j < y.size(); j++) {
                entries.add(new Entry(j+ge,y.get(j)));
            }
        }


        LineDataSet lineDataSet = new LineDataSet(entries, "");

        //设置线粗细
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.2f);
        //线颜色
        lineDataSet.setColor(getResources().getColor(R.color.chart_color));

        //圆点实心
        lineDataSet.setCircleColors(new int[]{getResources().getColor(R.color.chart_dot)});

        //圆点中间颜色
        lineDataSet.setCircleHoleColor(getResources().getColor(R.color.chart_dot));

        lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));


        //不绘制数据值
        lineDataSet.setDrawValues(false);



        return lineDataSet;
    }


    /**
     * Configures the line chart once: dragging is on and scaling off, a marker view appears on
     * tap, the x axis sits at the bottom, and only the left y axis is shown, starting at zero.
     */
    private void initPie() {



        mChart = findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);

        //绘制表格背景
        mChart.setDrawGridBackground(false);

        //是否可以拖动
        mChart.setDragEnabled(true);
        //是否可以缩放x、y轴
        mChart.setScaleEnabled(false);

        //设置图可用
        mChart.setEnabled(true);
        //设置点击图表点显示的markerview
        MyNumMarkerView mv=new MyNumMarkerView(this, R.layout.custom_marker_view);

        mv.setChartView(mChart);
        mChart.setMarker(mv);

        mChart.setBackgroundColor(getResources().getColor(R.color.rl_bg));


        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // A granularity of 1 keeps the x labels on whole units, matching the integer x positions
        // produced by getLineDataSet.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new DayAxisValueFormatter(mChart));


        //右侧y轴不可用
        mChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        //x轴动画
        mChart.animateX(750);

    }



}
