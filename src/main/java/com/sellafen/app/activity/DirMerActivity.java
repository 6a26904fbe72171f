/*
 * Lists merchants with their transaction amounts and counts for a date range, which defaults to
 * TimeUtils.getStartTime() through today, with a selectable sort order and paged loading. initView
 * builds the list and issues the first page request; initData asks for the dictionary, whose
 * "dict_mer_order" entries become the sort options. Load-more, sort choice and date choice start
 * requests through loadData only when mCurrentState is NONE, and setDirMerList or dirMerListFailed
 * return it to NONE. Tapping a row opens DirMerDetailActivity for that merchant.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirMerListBean;
import com.sellafen.app.dagger.contact.DirMerContact;
import com.sellafen.app.dagger.presenter.DirMerPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.MyDividerItemDecoration;
import com.sellafen.app.widget.SortDialog;

import java.util.ArrayList;
import java.util.List;

public class DirMerActivity extends BaseMvpActivity<DirMerPresenter> implements DirMerContact.IView {

    private BaseQuickAdapter mAdapter;
    private ArrayList<DirMerListBean.MerListsBean> mShowItem = new ArrayList<>();
    /**
     * A reply shorter than this ends paging.
     */
    private int pageSize=20;
    private int page=1;
    private enum LOADSTATE {NONE, LOADING, MORE}

    /**
     * Same rule as in the detail screen: requests start only from NONE, and setDirMerList and
     * dirMerListFailed set it back.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    private TextView mTv_total;
    /**
     * Start and end of the query range in dash-separated form, as sent to the presenter; shown
     * with slashes in mTv1 and mTv2.
     */
    private String mThisMonthstart;
    private String mThisMonthend;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv_sort;
    private View mView;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    /**
     * Sort code sent with each request; stays null until a sort option is picked.
     */
    private String mOrderType;
    /**
     * Sort options from the dictionary; SortDialog shows them, and the positions it reports index
     * into this list.
     */
    private List<DictBean.ListBeanX.ListBean> sortItem=new ArrayList<>();
    private RecyclerView mRecyclerView;

    @Override
    protected void initInject() {

        getActivityComponent().inject(this);


    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setMyTitle("商户管理");
        mTv_total = (TextView) findViewById(R.id.tv_total);

        mThisMonthstart = TimeUtils.getStartTime();
        mThisMonthend = TimeUtil.getCurData();
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        // Dashes become slashes only for display; the stored strings keep their dashes for the
        // request.
        mTv1.setText(mThisMonthstart.replace("-", "/"));
        mTv2.setText(mThisMonthend.replace("-", "/"));

        mTv_sort = (TextView) findViewById(R.id.tv_sort);


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, 1);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        mRecyclerView.addItemDecoration(myDividerItemDecoration);

        // Rows show shop name, current and historical transaction amounts, transaction count and
        // mobile number.
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<DirMerListBean.MerListsBean, BaseViewHolder>(R.layout.item_dir_mer, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, DirMerListBean.MerListsBean item) {
                helper.setText(R.id.tv, item.getShopName());
                helper.setText(R.id.tv1, "交易金额: " + item.getTransAmount());
                helper.setText(R.id.tv2, "历史交易金额: " + item.getTotalTransAmount());
                helper.setText(R.id.tv4, "交易笔数: " + item.getTransNum());
                helper.setText(R.id.tv3, item.getMobile());
                helper.getView(R.id.iv).setVisibility(View.VISIBLE);
            }


        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DirMerActivity.this, DirMerDetailActivity.class);
                // getItem takes the position the listener reports; the "id" extra carries the
                // merchant's sid to the detail screen.
                DirMerListBean.MerListsBean item = (DirMerListBean.MerListsBean) adapter.getItem(position);
                intent.putExtra("id", item.getSid());
                startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }

            }
        });
        // Marked as a fresh load so the first reply clears the list and paging waits for it.
        mCurrentState = LOADSTATE.LOADING;
        loadData();

        mView = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = (ImageView) mView.findViewById(R.id.iv);
        TextView tvEmpty = (TextView) mView.findViewById(R.id.tv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_data));
        tvEmpty.setText("暂无任何数据");
        setOnClick(R.id.bt,R.id.toolbar_back,R.id.tv_sort);

        // Picker bounds are a fixed earliest date and today, with today also as the default
        // choice; they are set before the picker can be opened.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
    }

    private void loadData() {
        // Sends the range, sort code and page; callers set mCurrentState first so setDirMerList
        // knows whether to replace or append.
        basePresenter.dirMerList(mThisMonthstart,mThisMonthend,mOrderType,page,pageSize);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_sort:
                showDialog(new SortDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(int position) {

                        DictBean.ListBeanX.ListBean listBean = sortItem.get(position);
                        // A sort pick made while a request is pending is dropped entirely: neither
                        // mOrderType nor the label changes.
                        if (mCurrentState == LOADSTATE.NONE) {
                            mCurrentState = LOADSTATE.LOADING;
                            mOrderType = listBean.getCode();
                            mTv_sort.setText(listBean.getCodeDesc());
                            page=1;
                            loadData();
                        }


                    }
                },sortItem);
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
        }
    }
    private void showDialog(SortDialog.SelectDialogListener listener,List<DictBean.ListBeanX.ListBean> sortItems) {
        SortDialog dialog = new SortDialog(this, R.style.transparentFrameWindowStyle, listener, sortItems);
        // The dialog is built either way but shown only while the activity is not finishing.
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dictionary reply arrives through setDict.
        basePresenter.dict();
    }

    @Override
    public void setDirMerList(DirMerListBean dirMerListBean) {

        mTv_total.setText("商户数量："+dirMerListBean.getTotalNum());

        List<DirMerListBean.MerListsBean> merListsBeans = dirMerListBean.getMerLists();
        // Only a fresh load sets the empty view, which the adapter shows when the list has no
        // rows.
        if (mCurrentState != LOADSTATE.MORE) {
            if (merListsBeans.isEmpty()) {
                mAdapter.setEmptyView(mView);
            }
        }
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(merListsBeans);
        mAdapter.setNewData(mShowItem);

        // With pageSize 20, a page of 12 rows calls loadMoreEnd, while a page of 20 calls
        // loadMoreComplete so another page may be requested.
        if (merListsBeans.size() < pageSize) {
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
    public void dirMerListFailed() {
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean dictBean) {
        List<DictBean.ListBeanX> allDict = dictBean.getList();

        // Every entry named "dict_mer_order" is appended to sortItem, after any items already
        // there.
        for (DictBean.ListBeanX listBeanX : allDict) {
            if("dict_mer_order".equals(listBeanX.getName())){
                List<DictBean.ListBeanX.ListBean> dictlist = listBeanX.getList();
                sortItem.addAll(dictlist);
            }
        }
    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_mer;
    }
    public  void showCustomTimePicker() {
        // Built once with the bounds set in initView and reused on later taps.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {//设置回调
                @Override
                public void onSelectFinished(String startTime, String endTime) {

                    // A range picked while a request is pending is dropped: the stored range, the
                    // labels and the list stay as they were.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mThisMonthstart = startTime;
                        mThisMonthend = endTime;
                        mTv1.setText(mThisMonthstart.replace("-", "/"));
                        mTv2.setText(mThisMonthend.replace("-", "/"));
                        mCurrentState = LOADSTATE.LOADING;
                        page=1;
                        loadData();
                    }
                    if (startTime.substring(0, 4).equals(endTime.substring(0, 4))) {

                    } else {

                    }
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
