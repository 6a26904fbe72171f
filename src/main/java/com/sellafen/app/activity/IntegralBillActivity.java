/*
 * Shows the points bill for a date range and channel, with paging, income and expense totals, and
 * an empty-state view. Bill requests go through basePresenter.bill and come back in setBill or
 * billFailed. mcurrentState allows one request at a time and decides whether a reply replaces or
 * extends mShowItem. The date button opens a reusable two-date dialog, and the toolbar's right
 * text opens the channel popup fed by setDict; a new range or a changed channel reloads page 1
 * when idle.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.IntegralBillBean;
import com.sellafen.app.dagger.contact.BillContact;
import com.sellafen.app.dagger.presenter.BillPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class IntegralBillActivity extends BaseMvpActivity<BillPresenter> implements BillContact.IView {
    private View mToolbar;

    //账单
    private BaseQuickAdapter mAdapter;
    /**
     * Empty-state view, built in initView and attached by setBill only when a reply that is not a
     * load-more has no rows.
     */
    private View mEmpty_view;
    private int page = 1;
    private int pageSize = 20;
    private ArrayList<IntegralBillBean.PointListListBean> mShowItem = new ArrayList<>();
    /**
     * Starts in LOADING, not NONE, so the first setBill reply replaces the list and load-more
     * stays blocked until it arrives; initData here never changes the state itself.
     */
    private LOADSTATE mcurrentState = LOADSTATE.LOADING;
    private enum LOADSTATE {
        NONE,//空转,没有在加载数据
        LOADING,//重新加载第一页数据
        MORE,//在底部加载更多数据

    }

    //筛选
    private BaseQuickAdapter pop_mAdapter;
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem = new ArrayList<>();
    //时间
    private String mStartTime; //查询开始时间
    private String mEndTime;   //查询结束时间
    private String allowedSmallestTime; // 允许选择的最小时间
    private String allowedBiggestTime; // 允许选择的最大时间
    private String defaultChooseDate; //默认选中的时间
    /**
     * Created on first use in showCustomTimePicker and then kept, so the first call fixes its
     * bounds and listener.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    //渠道
    private String channelName;

    private TextView mTv;
    private TextView mTv1;
    /**
     * Date button; its text is the start and end time on two lines, kept in step with mStartTime
     * and mEndTime.
     */
    private Button mBt;



    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }



    @Override
    protected void initView() {
        super.initView();
        // The query range starts from these helper values until the user picks one in the dialog.
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getLastData();
        mToolbar = findViewById(R.id.toolbar_base_activity);
        initToolbar(true, true, false);
        setTitles("积分账单");
        TextView view = (TextView) findViewById(R.id.tv_right_base_activity);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        view.setCompoundDrawablePadding(4);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mBt = (Button) findViewById(R.id.bt);
        mBt.setText(mStartTime+"\n"+mEndTime);

        //账单
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<IntegralBillBean.PointListListBean, BaseViewHolder>(R.layout.item_bill, mShowItem) {

            @Override
            protected void convert(BaseViewHolder helper, IntegralBillBean.PointListListBean item) {
                helper.setText(R.id.tv, item.getRemark());
                helper.setText(R.id.tv1, item.getAddTime());

                // changeType true shows as income in tv_3 colour with a plus sign, false as
                // expense in red with a minus; e.g. point 50 with false shows -50.
                boolean changeType = item.isChangeType();
                TextView tv2 = (TextView) helper.getView(R.id.tv2);
                if (changeType) {
                    tv2.setTextColor(getResources().getColor(R.color.tv_3));
                    tv2.setText("+" + item.getPoint());
                } else {
                    tv2.setTextColor(getResources().getColor(R.color.tv_integral_red));
                    tv2.setText("-" + item.getPoint());
                }
            }
        };

        recyclerView.setAdapter(mAdapter);
        //recyclerView添加自动加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a request is in flight; e.g. idle at page 1 becomes MORE and
                // requests page 2.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }

            }
        });

       // Inflated once with no parent; setBill attaches it through setEmptyView.
       mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_integral));
        TextView tv = (TextView) mEmpty_view.findViewById(R.id.tv);
        tv.setText("暂无积分账单哦");
        loadData();
        // bt opens the date dialog; the right toolbar text opens the channel filter.
        setOnClick(R.id.tv_right_base_activity, R.id.bt);

    }


    private void loadData() {
        basePresenter.dict();

    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments go as channel, end time, page, pageSize, start time, so the end time comes
        // before the start time in this call.
        basePresenter.bill(channelName,mEndTime,page,pageSize,mStartTime);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt:
                showCustomTimePicker();

                break;
            case R.id.tv_right_base_activity:
                // A new popup is built on each tap but binds the shared mPop_ShowItem, so the last
                // selection shows again.
                CommonPopupWindow comomPopupWindow = new CommonPopupWindow(this, R.layout.layout_pop_product, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                    // Code of the selected channel, set in convert when a selected row is bound;
                    // null until then.
                    private String mCode;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });
                        view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Only a changed channel reloads, and only while idle; a pick made
                                // during a request is dropped and the popup still closes.
                                if (mCode != null && !mCode.equals(channelName)) {
                                    if (mcurrentState == LOADSTATE.NONE) {
                                        mcurrentState = LOADSTATE.LOADING;
                                        channelName = mCode;
                                        page = 1;
                                        initData();
                                    }

                                }

                                dismiss();

                            }
                        });
                        RecyclerView pop_recyclerView = view.findViewById(R.id.pop_recyclerView);
                        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                        pop_recyclerView.setLayoutManager(layoutManager);
                        pop_recyclerView.setAdapter(pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {

                            @Override
                            protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                                TextView textView = helper.getView(R.id.tv);
                                if (item.isSelect()) {
                                    textView.setEnabled(true);
                                    // Binding is what updates mCode, so confirm uses the row last
                                    // drawn as selected.
                                    mCode = item.getCode();
                                } else {
                                    textView.setEnabled(false);
                                }
                                helper.setText(R.id.tv, item.getCodeDesc());
                            }
                        });
                        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single selection: the tapped row is set, the rest are cleared,
                                // and the rebind refreshes mCode.
                                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                                    DictBean.ListBeanX.ListBean listBean = (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                                    if (i == position) {
                                        listBean.setSelect(true);
                                    } else {
                                        listBean.setSelect(false);
                                    }

                                }
                                pop_mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow = comomPopupWindow.getPopupWindow();
                // Transparent background with outside touches not dismissing; the view with id
                // view or the confirm button closes it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(true);
                comomPopupWindow.showAsDropDown(mToolbar, 0, 0);
                break;
        }

    }

    @Override
    public void setBill(IntegralBillBean bean) {
        // Totals refresh on every reply, load-more included, so they follow the latest response
        // for the range and channel.
        mTv.setText("收入: "+bean.getIncome()+"积分");
        mTv1.setText("支出: "+bean.getExpend()+"积分");

        List<IntegralBillBean.PointListListBean> pointListList = bean.getPointListList();
        //非加载更多时若无数据则显示空布局
        if (mcurrentState!=LOADSTATE.MORE&&pointListList.isEmpty()){
            mAdapter.setEmptyView(mEmpty_view);
        }

        // A reload replaces the rows; load-more appends to them.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }

        mShowItem.addAll(pointListList);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a 7-row reply calls loadMoreEnd and stops paging; a full 20 calls
        // loadMoreComplete.
        if (pointListList.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Back to idle so a load-more, date pick or channel change can start the next request.
        mcurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void billFailed() {
        // Only load-more rewinds: e.g. page 4 fails, page goes back to 3, and the retry after
        // loadMoreFail asks for page 4 again.
        if (mcurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean bean) {
        // Rebuilt on each reply from the dict_channel groups only.
        mPop_ShowItem.clear();
        List<DictBean.ListBeanX> list = bean.getList();
        for (DictBean.ListBeanX listBeanX : list) {
            String name = listBeanX.getName();
            if (name.equals("dict_channel")) {
                mPop_ShowItem.addAll(listBeanX.getList());
            }
        }
        if (!mPop_ShowItem.isEmpty()) {
            // The first channel starts selected, so an untouched confirm applies it while
            // channelName is null.
            mPop_ShowItem.get(0).setSelect(true);
        }
    }


    //时间选择器
    public void showCustomTimePicker() {
        // The bounds are recomputed on each call but reach the dialog only when it is first
        // created below.
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getLastData();
        defaultChooseDate = TimeUtil.getLastData();

        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    mBt.setText(mStartTime+"\n"+mEndTime);
                    // The range and button text update even while a request runs, but the reload
                    // fires only when idle; a range picked while busy stays in the fields and goes
                    // out with the next request.
                    if (mcurrentState == LOADSTATE.NONE) {
                        mcurrentState = LOADSTATE.LOADING;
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
        // Avoids calling show on a dialog that is already visible.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_integral_bill;
    }


}
