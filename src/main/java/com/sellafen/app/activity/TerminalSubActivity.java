/*
 * Shows a paged list of terminal activations for a date range and a channel, in one of two modes
 * picked by the "type" extra ("direct" or "aff"), which set the header labels and what each row
 * shows. initView builds the list, the header and the empty view, and asks the presenter for the
 * channel dictionary. initData then either fetches the first page at once, when the opener sent an
 * end date, or first asks the presenter for the max date, whose setMax callback does the fetch.
 * The presenter answers through setTer, terminalSubFailed, setDict and setMax. A shared LOADSTATE
 * field lets only one list request run at a time: LOADING replaces the list, MORE appends a page,
 * and NONE means idle.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.sellafen.app.bean.TerminalSubBean;
import com.sellafen.app.dagger.contact.TerminlSubContact;
import com.sellafen.app.dagger.presenter.TerminalSubPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TerminalSubActivity extends BaseMvpActivity<TerminalSubPresenter> implements TerminlSubContact.IView {
    /**
     * Backing list handed to the adapter; setTer clears it for a LOADING response and appends to
     * it for a MORE response.
     */
    private ArrayList<TerminalSubBean.TerminalActiveListsBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * One-based page number. The load-more listener raises it before the request, a failed
     * load-more lowers it again, and a new date or channel resets it to 1.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size; setTer treats any response with fewer than 20 rows as
     * the last page.
     */
    private int pageSize = 20;
    /**
     * Running sum of every scroll dy since creation, used only to fade the toolbar in.
     */
    private int totalScrollY;
    // 自定义时间选择器滚轮
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * Both range ends must have at least three dash-separated parts, year first, because setTime
     * indexes split parts 0 to 2.
     */
    private String mStartTime;
    private String mEndTime;
    private TextView mTv1;
    private TextView mTv2;
    private String mType;
    private View mLl_head;
    private TextView mTv_right;
    private TextView mTv_total;
    private View mEmpty_view;
    private TextView mContentTextView;
    private TextView mContentTextView1;
    /**
     * Channel filter sent with every list request, and matched against dictionary codes in
     * setDict.
     */
    private String channel = "";//渠道

    private enum LOADSTATE {NONE, LOADING, MORE}

    private String channelDes;//渠道值
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    /**
     * Channel options taken from the dictionary and given to the channel popup; retry reloads the
     * dictionary only while this is empty.
     */
    private ArrayList<DictBean.ListBeanX.ListBean>  list1 = new ArrayList<>();
    /**
     * A new popup is built on each tv_select click and replaces this reference.
     */
    private MyDialogView mMyDialogBuilder;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        setAndroidNativeLightStatusBar(this, true);
        Intent intent = getIntent();
        // Required extra: the header setup and every row binding call equals on it.
        mType = intent.getStringExtra("type");

        // The opener's range and channel are used when it sends them; otherwise today's default
        // start, an end that max() replaces, and an empty channel. A choice in the picker
        // replaces them.
        mStartTime = intent.getStringExtra("start") != null ? intent.getStringExtra("start") : TimeUtils.getStartTime();
        mEndTime = intent.getStringExtra("end") != null ? intent.getStringExtra("end") : TimeUtil.getCurData();
        channel = intent.getStringExtra("channel") != null ? intent.getStringExtra("channel") : "";
        channelDes = intent.getStringExtra("channelDes");

        TextView tv_title = findViewById(R.id.tv_title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        View toolbar = findViewById(R.id.toolbar);

        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, RecyclerView.VERTICAL);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(myDividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<TerminalSubBean.TerminalActiveListsBean, BaseViewHolder>(R.layout.item_active, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, TerminalSubBean.TerminalActiveListsBean item) {
                helper.setText(R.id.tv, item.getName() + "\n" + item.getMobile());
                helper.setText(R.id.tv1, item.getDate());

                View tv1 = helper.getView(R.id.tv1);

                // In direct mode a row shows the date column and the serial number; otherwise the
                // date column is hidden and the third column shows the activation count.
                if (mType.equals("direct")) {
                    tv1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv2, item.getSerialNo());
                }else {
                    tv1.setVisibility(View.GONE);
                    helper.setText(R.id.tv2, ""+item.getActiveNum());
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.d("totalScrollY dy:", "" + dy);
                super.onScrolled(recyclerView, dx, dy);
                //dy 偏移量
                //dx,dy的偏移是相对上一次位置
                totalScrollY = totalScrollY + dy;
                Log.d("totalScrollY :", "" + totalScrollY);
                // Alpha ramps linearly over the first 200 px, e.g. totalScrollY 100 gives
                // (int)(255 * 100 / 200f) = 127. mutate() gives the toolbar its own drawable
                // state, so other users of the same drawable keep their alpha.
                if (totalScrollY <= 0) {
                    //完全透明
                    toolbar.getBackground().mutate().setAlpha(0);
                } else if (totalScrollY <= 200) {
                    //半透明
                    toolbar.getBackground().mutate().setAlpha((int) (255 * totalScrollY / 200f));
                } else {
                    //完全不透明
                    toolbar.getBackground().mutate().setAlpha(255);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires only from NONE, so a load-more that arrives while a refresh or another
                // page is pending is dropped.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    getData();
                }
            }
        });

        View headLayout = View.inflate(this, R.layout.head_profit, null);

        TextView textView = headLayout.findViewById(R.id.tip);
        TextView textView1 = headLayout.findViewById(R.id.tip1);
        TextView textView2 = headLayout.findViewById(R.id.tip2);
        TextView textView3 = headLayout.findViewById(R.id.title);
        mTv_total = headLayout.findViewById(R.id.tv_total);

        // Only "direct" and "aff" set labels; any other value keeps the layout's default texts.
        if (mType.equals("direct")){
            tv_title.setText("直营商户激活");
            textView3.setText("直营商户激活(台)");
            textView.setText("伙伴姓名");
            textView1.setText("激活时间");
            textView2.setText("终端编号");
        }else if (mType.equals("aff")){
            tv_title.setText("伙伴商户激活");
            textView3.setText("伙伴商户激活(台)");
            textView.setText("伙伴姓名");
            textView1.setText("激活商户数(户)");
            textView2.setVisibility(View.GONE);
        }

        mTv1 = headLayout.findViewById(R.id.tv1);
        mTv2 = headLayout.findViewById(R.id.tv2);

        // Shows the starting range before any response; without an "end" extra, setMax later
        // replaces the end shown here.
        setTime();

        headLayout.findViewById(R.id.bt).setOnClickListener(this);

        mAdapter.addHeaderView(headLayout);

        // The dictionary request runs on its own; its result only fills the channel options and
        // does not touch the list state.
        loadData();

        // Attached as a footer by setTer when a non-append response has no rows.
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView imageView = mEmpty_view.findViewById(R.id.iv);
        imageView.setImageResource(R.drawable.ic_emp_data);
        TextView textView5 = mEmpty_view.findViewById(R.id.tv);
        textView5.setText("暂无任何数据");

        //点击监听
        setOnClick(new int[]{R.id.iv_back, R.id.bt, R.id.tv_select});
    }

    /**
     * 加载接口数据
     */
    private void loadData() {
        basePresenter.dict();
    }

    @Override
    protected void initData() {
        super.initData();

        // LOADING makes the first response replace, not append to, the list.
        mCurrentState = LOADSTATE.LOADING;
        // An opener that sends an end date skips the max-date round trip.
        if (getIntent().getStringExtra("end") != null) {
            getData();
        } else {
            basePresenter.max();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_retry://重试
                // initData runs on every retry and sets LOADING again, so the response replaces
                // the list.
                if (list1.size() == 0) {
                    loadData();
                }
                initData();
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.tv_select:
                // clickCom stores the chosen channel even while a request is running; in that case
                // no new request starts and the channel takes effect with the next one.
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View topLayoutView, String cost) {

                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String channelCode, String channelPath) {
                                Log.d("mMyOptions", "clickCom: " + channelCode);
                                channel = channelCode;
                                if (mCurrentState == LOADSTATE.NONE) {
                                    mCurrentState = LOADSTATE.LOADING;
                                    page = 1;
                                    getData();
                                }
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
        }
    }

    @Override
    public void setTer(TerminalSubBean data) {
        // The total comes from getDirectActiveNum in both modes.
        mTv_total.setText(""+data.getDirectActiveNum());

        List<TerminalSubBean.TerminalActiveListsBean> terminalActiveLists = data.getTerminalActiveLists();
        // Footers are cleared on each response so the empty view shows only while the latest
        // non-append response is empty.
        mAdapter.removeAllFooterView();
        if (mCurrentState != LOADSTATE.MORE && terminalActiveLists.isEmpty()) {
            mAdapter.setFooterView(mEmpty_view);
        }
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(terminalActiveLists);
        mAdapter.setNewData(mShowItem);
        // E.g. a full page of 20 rows calls loadMoreComplete, so reaching the end asks for page +
        // 1; 7 rows call loadMoreEnd and stop further load-more requests.
        if (terminalActiveLists.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Resetting to NONE here or in terminalSubFailed is what re-enables the load-more, channel
        // and date triggers, since each of them only fires from NONE.
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void terminalSubFailed() {
        // Only an append failure changes the page and the adapter's load-more state; a failed
        // LOADING request leaves the old rows in place.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean data) {
        // Collects options from every entry named dict_channel, so several such entries are
        // concatenated in order.
        ArrayList<DictBean.ListBeanX> list = (ArrayList<DictBean.ListBeanX>) data.getList();
        list1.clear();
        for (DictBean.ListBeanX list2 : list) {
            if (list2.getName().equals("dict_channel")) {
                list1.addAll(list2.getList());
            }
        }

        // Marks as selected each option whose code equals the current channel; with the default
        // empty channel, only an option with an empty code would be marked.
        for (DictBean.ListBeanX.ListBean listBean : list1) {
            if (listBean.getCode().equals(channel)) {
                listBean.setSelect(true);
            }
        }

    }

    @Override
    public void setMax(String data) {
        // The server's max date replaces the default end before the first fetch.
        mEndTime = data;
        mTv2.setText(mEndTime.replace("-", "/"));

        setTime();

        // Runs with the LOADING state that initData set, so the response replaces the list.
        getData();
    }

    /**
     * Sends the current fields as they are; each caller sets the state and the page first.
     */
    private void getData() {
        basePresenter.terminalSub(mStartTime, mEndTime, page, pageSize, channel, mType);
    }

    /**
     * 自定义双时间选择器
     */
    private String allowedSmallestTime;//特殊的起始时间
    // 允许的最大时间（当前日期）
    private String allowedBiggestTime;
    // 当前日期
    private String defaultChooseDate;

    /**
     * The dialog is built only on the first call, so it keeps the bounds and default date of that
     * call; later calls just show it again.
     */
    public void showCustomTimePicker() {
        // 允许的最小时间
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        // 初始化双日期选择对话框
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {

                @Override
                public void onSelectFinished(String date1, String date2) {

                    mStartTime = date1;
                    mEndTime = date2;
                    setTime();

                    // When a request is already running, the new dates are still stored and shown,
                    // but no request is made until a later trigger.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        page = 1;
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

    /**
     * Writes the year line and the day-range line: the same year on both ends shows that year
     * alone, different years show "startYear-endYear". The second line is "MM/dd-MM/dd" built from
     * parts 1 and 2 of each end, e.g. start "Y-03-05" and end "Y-04-10" give "03/05-04/10".
     */
    private void setTime() {
        String[] split = mStartTime.split("-");
        String[] split1 = mEndTime.split("-");
        if (split[0].equals(split1[0])) {
            mTv1.setText(split[0]);
        } else {
            mTv1.setText(split[0] + "-" + split1[0]);
        }
        mTv2.setText(split[1] + "/" + split[2] + "-" + split1[1] + "/" + split1[2]);
    }
}
