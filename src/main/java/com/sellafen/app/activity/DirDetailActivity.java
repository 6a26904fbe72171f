/*
 * Shows a paged list of per-date transaction totals for one entry chosen by the caller. The list
 * is filtered by channel and date range, which arrive as Intent extras and can be changed on
 * screen. initView reads the extras, builds the list, header and scroll-driven toolbar fade, and
 * asks the presenter for the dictionary; initData sends the detail request with the current
 * filters and page. The load-more listener, the channel popup and the date picker all share page
 * and mCurrentState with the presenter callbacks setDirDetail and dirDetailFailed, so only one
 * detail request is in flight at a time.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.ProfitDetailBean;
import com.sellafen.app.dagger.contact.DirDetailContact;
import com.sellafen.app.dagger.presenter.DirDetailPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DirDetailActivity extends BaseMvpActivity<DirDetailPresenter> implements DirDetailContact.IView {

    /**
     * Sent as the last argument of every detail request; taken from the "type" extra.
     */
    private String queryType;
    private String time;
    private String channel;
    private String mStartTime;
    private String mEndTime;
    private String shopNoOrName;
    private String transType;
    private TextView mTv_right;
    private TextView mContent1;
    private MyDialogView mMyDialogBuilder;
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based page index: reset to 1 when a filter changes, raised by one for load-more, and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Also the full-page size: a reply with fewer rows than this ends paging.
     */
    private int pageSize = 20;
    /**
     * Guards paging: a new request starts only from NONE, and setDirDetail or dirDetailFailed puts
     * the state back to NONE, so taps or scrolls during a request are ignored rather than queued.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    /**
     * Backing list handed to the adapter; setDirDetail clears it for a fresh load and appends to
     * it for load-more.
     */
    private ArrayList<ProfitDetailBean.TransListBean> mShowItem = new ArrayList<>();
    private View mEmpty_view;
    private String managerId;
    /**
     * Running sum of scroll deltas, used as the list's vertical offset for the toolbar fade.
     */
    private int totalScrollY;
    private TextView mTv_total;
    private TextView mTv1;
    private TextView mTv2;
    /**
     * Channel choices from the dictionary, filled by setDict and shown by the channel popup; stays
     * empty until that reply arrives.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> channelList = new ArrayList<>();
    private EditText mEd;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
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
        noState();
        setAndroidNativeLightStatusBar(this, true);
        // The "start" and "end" extras must be dash-separated year-month-day strings, since
        // setTime below splits them and reads three parts.
        queryType = this.getIntent().getStringExtra("type");
        time = this.getIntent().getStringExtra("date");
        channel = this.getIntent().getStringExtra("channel");
        mStartTime = this.getIntent().getStringExtra("start");
        mEndTime = this.getIntent().getStringExtra("end");
        shopNoOrName = this.getIntent().getStringExtra("shopNo");
        String title = this.getIntent().getStringExtra("name");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title + "交易详情");


        final View toolbar = findViewById(R.id.toolbar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, 1);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(myDividerItemDecoration);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row shows a date, its total amount and its transaction count from one
        // TransListBean.
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<ProfitDetailBean.TransListBean, BaseViewHolder>(R.layout.item_date, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, ProfitDetailBean.TransListBean item) {
                helper.setText(R.id.tv, item.getDate());
                helper.setText(R.id.tv1, item.getTotalAmount());
                helper.setText(R.id.tv2, item.getTransNum());
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.d("totalScrollY dy:", "" + dy);
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum falls back toward zero at the top
                // of the list.
                totalScrollY = totalScrollY + dy;
                Log.d("totalScrollY :", "" + totalScrollY);
                if (totalScrollY <= 0) {//变透明
                    // mutate() gives this toolbar its own drawable state, so the alpha change does
                    // not spread to other views sharing the same background drawable.
                    toolbar.getBackground().mutate().setAlpha(0);

                } else if (totalScrollY <= 200) {//渐变
                    // Linear fade over the first 200 pixels: an offset of 50 gives 50 * 255 / 200
                    // = 63.75, cast to alpha 63, and 200 gives the full 255.
                    float alpha = totalScrollY * 255.0F / 200.0F;
                    toolbar.getBackground().mutate().setAlpha((int) alpha);

                } else {//不透明
                    toolbar.getBackground().mutate().setAlpha(255);

                }


            }
        });

        // The header shows the total amount, the date range written by setTime and a button that
        // opens the date picker.
        View headerview = View.inflate(this, R.layout.head_profit, null);
        mTv_total = (TextView) headerview.findViewById(R.id.tv_total);
        ((TextView) headerview.findViewById(R.id.tip)).setText("日期");
        mTv1 = (TextView) headerview.findViewById(R.id.tv1);
        mTv2 = (TextView) headerview.findViewById(R.id.tv2);
        // Needs mStartTime and mEndTime, which were read from the extras above.
        setTime();
        headerview.findViewById(R.id.bt).setOnClickListener(this);
        mAdapter.addHeaderView(headerview);


        managerId = this.getIntent().getStringExtra("managerId");
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored unless idle, so a load-more while a first load or another page is
                // pending does not skip a page.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }

            }
        });
        // Only the channel dictionary is requested here; the detail list itself comes from
        // initData.
        loadData();

        // setDirDetail uses this as a footer, not as the adapter's empty view, when a fresh load
        // returns no rows.
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        TextView tv = (TextView) mEmpty_view.findViewById(R.id.tv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_data));
        tv.setText("暂无任何数据");
        setOnClick(R.id.iv_back, R.id.tv_select, R.id.bt);


    }


    private void loadData() {

        // The reply arrives through setDict.
        basePresenter.dict();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
                // A new popup is built on each tap from the current channelList, so its choices
                // and selection flags reflect the latest setDict.
                mMyDialogBuilder = new MyDialogBuilder(DirDetailActivity.this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View contentView, String contentStr) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String content, String extra) {
                                Log.d("mMyOptions", "clickCom: " + content);
                                // The channel is kept even while a request is pending, so the next
                                // request uses it, but no reload starts until the state is idle.
                                channel = content;
                                if (mCurrentState == LOADSTATE.NONE) {

                                    mCurrentState = LOADSTATE.LOADING;
                                    page = 1;
                                    initData();
                                }

                                // Closes the popup whether or not a reload started.
                                mMyDialogBuilder.dismiss();//点击之后控制消失
                            }
                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object contentStr) {
                                Log.d("mMyOptions", "dismiss: ");
                            }
                        }).setData(channelList).builder();


                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends every filter on each call; page and pageSize pick the slice, and callers set
        // mCurrentState first so the reply knows whether to replace or append.
        basePresenter.dirDetail(channel, mEndTime, managerId, page, pageSize, shopNoOrName, mStartTime, transType, queryType);

    }


    @Override
    public void setDirDetail(ProfitDetailBean profitDetailBean) {
        mTv_total.setText("￥"+profitDetailBean.getTotalAmount());
        List<ProfitDetailBean.TransListBean> transList = profitDetailBean.getTransList();
        // Footers are reset only for a fresh load, so a load-more reply never removes or adds the
        // empty-data footer.
        if (mCurrentState != LOADSTATE.MORE) {
            mAdapter.removeAllFooterView();
            if (transList.isEmpty()) {
                mAdapter.addFooterView(mEmpty_view,0);
            }
        }

        // A fresh load replaces the rows, while MORE keeps them and appends the next page.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();


        }
        mShowItem.addAll(transList);
        mAdapter.setNewData(mShowItem);


        // A short page means no more rows: with pageSize 20, a reply of 7 rows ends paging. A
        // reply of exactly 20 leaves load-more open, even if the next page turns out empty.
        if (transList.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {

            mAdapter.loadMoreComplete();
        }

        // Back to idle, which lets the next load-more, channel change or date change start a
        // request.
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void dirDetailFailed() {
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean dictBean) {
        ArrayList<DictBean.ListBeanX> allDict = (ArrayList<DictBean.ListBeanX>) dictBean.getList();

        // Rebuilt from scratch on each reply; every entry named "dict_channel" contributes its
        // items.
        channelList.clear();
        for (DictBean.ListBeanX listBeanX : allDict) {
            if (listBeanX.getName().equals("dict_channel")) {
                channelList.addAll(listBeanX.getList());
            }
        }
        Log.d("channel", "setDict: "+channel);
        // Marks the option whose code equals the channel from the Intent or the last popup choice,
        // so the popup can show it as selected.
        for (DictBean.ListBeanX.ListBean select : channelList) {

            if(select.getCode().equals(channel)){
                select.setSelect(true);
            }
        }
    }


    /**
     * Picks a new date range and reloads from page 1.
     */
    public void showCustomTimePicker() {
        // 通过自定义控件顶一个时间范围 （实现区间选择）
        // 时间范围是：  最小时间  —  最大时间
        // 最大时间范围可以通过TimeUtil工具类 设置
        allowedSmallestTime = "2018-01-01";
        // The bounds and default date are computed on each call but used only when the dialog is
        // first built; later calls show the same dialog instance.
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {//设置回调
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    // The header shows the new range at once, even when the reload below is
                    // skipped because a request is pending; later requests still use the stored
                    // range.
                    setTime();
                    if (mCurrentState == LOADSTATE.NONE) {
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
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


    /**
     * With a focused view it shows or hides the keyboard for that view, otherwise it toggles the
     * input method; returns without effect when the input method service is unavailable.
     */
    protected void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            if (getCurrentFocus() != null) {
                imm.showSoftInput(getCurrentFocus(), 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
    }

    /**
     * NONE is idle, LOADING is a first-page request whose reply replaces the list, and MORE is a
     * next-page request whose reply is appended.
     */
    private enum LOADSTATE {NONE, LOADING, MORE}

    /**
     * With start A-B-C and end D-E-F, mTv1 shows A when A equals D, otherwise A-D, and mTv2 shows
     * B/C-E/F. Each string needs at least three dash-separated parts, or the array reads throw.
     */
    private void setTime() {
        String[] startTime = mStartTime.split("-");
        String[] endTime = mEndTime.split("-");
        if (startTime[0].equals(endTime[0])) {
            mTv1.setText(startTime[0]);
        } else {
            mTv1.setText(startTime[0] + "-" + endTime[0]);
        }
        mTv2.setText(startTime[1] + "/" + startTime[2] + "-" + endTime[1] + "/" + endTime[2]);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // Layout resource for this screen; the saved state is not consulted.
        return R.layout.dir_detail;
    }
}
