/*
 * Lists team partners for a chosen date range, with sort order and paged loading, and offers to
 * dial a partner's mobile number or open their edit screen. The private LOADSTATE field lets only
 * one list request run at a time. NONE means idle, LOADING means page 1 is being fetched to
 * replace the list, and MORE means the next page is being fetched to append to it. A user action
 * starts a request only when the state is NONE. setInsTeamList and getInsListFailed both return
 * the state to NONE. initView asks the presenter for the sort dictionary, and setDict keeps the
 * dict_agent_order entries as the sort choices; initData requests the list for the current range,
 * sort and page.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.InsTeamBean;
import com.sellafen.app.dagger.contact.InsContact;
import com.sellafen.app.dagger.presenter.InsPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.AppUtils;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.MyDividerItemDecoration;
import com.sellafen.app.widget.SortDialog;

import java.util.ArrayList;
import java.util.List;

public class InsActivity extends BaseMvpActivity<InsPresenter> implements InsContact.IView {
    private RecyclerView mRecyclerView;
    private AlertDialog.Builder mBuilder;
    private String mEndTime;
    private String mStartTime;
    /**
     * Pages count from 1; a response shorter than pageSize means the last page has been reached.
     */
    private int page = 1;
    private int pageSize = 20;
    private BaseQuickAdapter mAdapter;
    private View mView;
    private ArrayList<InsTeamBean.AgentListsBean> mShowItem = new ArrayList<>();
    private TextView mTv_start;
    private TextView mTv_end;
    private TextView mTv_sort;
    private TextView mTv_total;
    /**
     * Stays null, and is sent as null, until a sort option is chosen.
     */
    private String mOrderType;
    /**
     * Starts as LOADING so that the first response replaces the list, and so that load-more, sort
     * and date changes wait until that response arrives.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private List<DictBean.ListBeanX.ListBean> sortItem = new ArrayList<>();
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
        initToolbar(true, true, false);
        setMyTitle("伙伴管理");
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtils.getEndTime();
        mTv_start = (TextView) findViewById(R.id.tv1);
        mTv_end = (TextView) findViewById(R.id.tv2);
        // Dates are kept with dashes for requests and shown with each dash replaced by a slash.
        mTv_start.setText(mStartTime.replace("-", "/"));
        mTv_end.setText(mEndTime.replace("-", "/"));

        mTv_sort = (TextView) findViewById(R.id.tv_sort);
        mTv_total = (TextView) findViewById(R.id.tv_total);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyDividerItemDecoration myDivider = new MyDividerItemDecoration
                (this, LinearLayoutManager.VERTICAL);
        myDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        mRecyclerView.addItemDecoration(myDivider);

        // The adapter is backed by mShowItem, so that list is the single source of the rows shown.
        mAdapter = new BaseQuickAdapter<InsTeamBean.AgentListsBean, BaseViewHolder>
                (R.layout.item_dir_mer, mShowItem) {

            @Override
            protected void convert(BaseViewHolder helper, InsTeamBean.AgentListsBean item) {
                helper.setText(R.id.tv, item.getOrganNum());
                helper.setText(R.id.tv_level, item.getLevelName());
                helper.setText(R.id.tv4, "新进机具: " + item.getNewMachinesNum());
                helper.setText(R.id.tv5, "新增商户: " + item.getNewMerNum());
                helper.setText(R.id.tv2, "新增伙伴: " + item.getNewAgentNum());
                helper.setText(R.id.tv1, "交易金额: " + item.getTransAmount());
                // Set to visible on every bind, so a recycled row never keeps a different
                // visibility.
                helper.getView(R.id.tv5).setVisibility(View.VISIBLE);
                TextView tv = helper.getView(R.id.tv3);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_phone);
                // setCompoundDrawables draws nothing without bounds; these bounds make the icon 50
                // wide and 48 high (50 minus 2), drawn to the right of the number.
                drawable.setBounds(0, 2, 50, 50);
                tv.setCompoundDrawables(null, null, drawable, null);
                tv.setText(item.getMobile());
                // Registering tv3 as a child-click target is what makes its taps reach the
                // OnItemChildClickListener below.
                helper.addOnClickListener(R.id.tv3);
            }


        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                final InsTeamBean.AgentListsBean item = (InsTeamBean.AgentListsBean) adapter
                        .getItem(position);
                final String mobile = item.getMobile();
                switch (view.getId()) {
                    case R.id.tv3:
                        // Each tap builds a new dialog showing the number; the positive button
                        // dials it through AppUtils.call.
                        mBuilder = new AlertDialog.Builder(InsActivity.this);
                        mBuilder.setMessage(mobile);
                        mBuilder.setPositiveButton("拨打", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //拨打电话
                                AppUtils.call(mobile, InsActivity.this);
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });

                        mBuilder.setNegativeButton("取消", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                        mBuilder.show();
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsTeamBean.AgentListsBean item = (InsTeamBean.AgentListsBean) adapter.getItem(position);
                // The row's sid is passed as the "id" extra to the edit screen.
                startActivity(new Intent(InsActivity.this, EditInsInfoActivity.class).putExtra("id", item.getSid()));
            }

        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

                // Only an idle screen asks for the next page; setting MORE first means the
                // response is appended. For example, after page 1 returns 20 items, reaching the
                // end requests page 2.
                if (mCurrentState==LOADSTATE.NONE) {
                    mCurrentState=LOADSTATE.MORE;
                    page++;
                    initData();
                }

            }
        });
        //加载数据
        loadData();

        // Inflated once and handed to the adapter whenever a fresh load comes back empty.
        mView = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = (ImageView) mView.findViewById(R.id.iv);
        TextView tv = (TextView) mView.findViewById(R.id.tv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_data));
        tv.setText("暂无任何数据");
        setOnClick(new int[]{R.id.bt, R.id.toolbar_back, R.id.tv_sort});
    }


    private void loadData() {
        //拉取数据字典
        basePresenter.dict();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt:
                showCustomTimePicker();
                break;

            case R.id.tv_sort:
                showDialog(new SortDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(int positon) {
                        // positon indexes sortItem, which holds only the dict_agent_order entries
                        // from the last setDict call.
                        DictBean.ListBeanX.ListBean bean = sortItem.get(positon);
                        // A new sort resets to page 1 in LOADING state, so the response replaces
                        // the rows; it is ignored while a request is in flight.
                        if (mCurrentState==LOADSTATE.NONE) {
                            mCurrentState=LOADSTATE.LOADING;
                            mOrderType = bean.getCode();
                            mTv_sort.setText(bean.getCodeDesc());
                            page = 1;
                            initData();
                        }
                    }
                }, sortItem);
                break;
            case R.id.toolbar_back:
                break;
        }
    }


    private void showDialog(SortDialog.SelectDialogListener listener, List<DictBean.ListBeanX.ListBean> l) {
        SortDialog selectDialog = new SortDialog(this, R.style.transparentFrameWindowStyle,
                listener, l);
        // Showing a dialog for an activity that is finishing can fail, so the dialog is skipped
        // then.
        if (!isFinishing()) {
            selectDialog.show();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ins;
    }

    @Override
    protected void initData() {
        super.initData();

        // Sends the current range, sort and page together, so every trigger must update these
        // fields before calling here.
        basePresenter.getInsList(mEndTime, mOrderType, page, pageSize, mStartTime);
    }

    @Override
    public void setInsTeamList(InsTeamBean bean) {
        mTv_total.setText("伙伴数量：" + bean.getTotalNum());
        List<InsTeamBean.AgentListsBean> items = bean.getAgentLists();
        // Only a non-append load with no items shows the empty view; an empty extra page just ends
        // paging.
        if (mCurrentState!=LOADSTATE.MORE && items.isEmpty()) {
            mAdapter.setEmptyView(mView);
        }
        //清空集合
        if (mCurrentState==LOADSTATE.LOADING) {
            // Only a LOADING response clears the rows; a MORE response adds its items after the
            // rows already shown.
            mShowItem.clear();
        }
        mShowItem.addAll(items);
        mAdapter.setNewData(mShowItem);
        //集合未填满,没有更多数据
        if (items.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {//集合已填满
            mAdapter.loadMoreComplete();
        }
        mCurrentState=LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void getInsListFailed() {
        // Only an append moves page forward, so only an append is rolled back; a failed LOADING
        // request leaves page at 1.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean bean) {//排序字典数据
        List<DictBean.ListBeanX> list = bean.getList();
        // Cleared first so that repeated dictionary loads do not duplicate options; if several
        // entries match, their lists are joined in order.
        sortItem.clear();
        for (DictBean.ListBeanX listBeanX : list) {
            if ("dict_agent_order".equals(listBeanX.getName())) {
                List<DictBean.ListBeanX.ListBean> li = listBeanX.getList();
                sortItem.addAll(li);
            }
        }
    }

    /**
     * The dialog is built once and then reused. The bounds are recomputed on every call but reach
     * the dialog only when it is first built, and the earliest allowed date is a fixed string.
     */
    public void showCustomTimePicker() {
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();

        if (mDoubleTimeSelectDialog == null) {


            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime,
                    allowedBiggestTime, defaultChooseDate);

            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog
                    .OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String chooseStartDate, String chooseEndDate) {
                    // A date change, like a sort change, is ignored while a request is in flight;
                    // otherwise it restarts from page 1 with the list replaced.
                    if (mCurrentState==LOADSTATE.NONE) {
                        mCurrentState=LOADSTATE.LOADING;
                        mStartTime = chooseStartDate;
                        mEndTime = chooseEndDate;
                        mTv_start.setText(mStartTime.replace("-", "/"));
                        mTv_end.setText(mEndTime.replace("-", "/"));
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
        // The check keeps a second tap from showing a dialog that is already open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE;
    }
}
