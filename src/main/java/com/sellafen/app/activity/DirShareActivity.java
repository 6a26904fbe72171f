/*
 * Shows a paged list of share amounts per date for one share type, with a header holding the
 * overall total and the chosen date range, and lets the user change the range or the channel.
 * Filters come from the launching intent, and every query goes through initData to the presenter,
 * whose answer arrives in setData or loadDataFailed. mCurrentState governs paging: LOADING
 * replaces the list from page 1, MORE appends the next page, and NONE marks idle. The paging,
 * channel and date triggers each start a request only from NONE.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirShareBean;
import com.sellafen.app.dagger.contact.DirShareContact;
import com.sellafen.app.dagger.presenter.DirSharePresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class DirShareActivity extends BaseMvpActivity<DirSharePresenter> implements DirShareContact.IView {
    private BaseQuickAdapter mAdapter;
    /**
     * One-based page number sent with each query; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Rows per page; a reply with fewer rows than this marks the last page.
     */
    private int pageSize = 20;
    /**
     * Backing list the adapter renders; setData clears it for fresh loads and appends to it for
     * load-more.
     */
    private ArrayList<DirShareBean.TransTypeQueryListsBean> mShowItem = new ArrayList<>();
    private TextView mTv_total;
    private DirShareBean.TransTypeQueryListsBean mHead_item;
    private String mType;
    private String mStartTime;
    private String mEndTime;
    private TextView mTv_right;
    private MyDialogView mMyDialogBuilder;
    private String channel;
    /**
     * Channel options taken from the dictionary's dict_channel group, handed to the channel dialog
     * each time it opens.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();
    private String channelName;
    private TextView mTv1;
    private TextView mTv2;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    /**
     * Starts as LOADING so the first reply replaces the list rather than appending to it.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.layout_dir_share;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        mTv_right = findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mStartTime = intent.getStringExtra("start");
        mEndTime = intent.getStringExtra("end");
        channel = intent.getStringExtra("channel");
        channelName = intent.getStringExtra("channelDes");
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<DirShareBean.TransTypeQueryListsBean, BaseViewHolder>
                (R.layout.item_profit_dir, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, DirShareBean.TransTypeQueryListsBean item) {
                TextView tvDate = helper.getView(R.id.tv);
                TextView tvTotal = helper.getView(R.id.tv1);
                Log.d("getAdapterPosition", "getAdapterPosition: " + helper.getAdapterPosition());
                // The test is against adapter position 100, so rows at any other position are
                // drawn plain, with the date's 年 and 月 turned into hyphens and 日 dropped, so a
                // date written as year年month月day日 becomes year-month-day.
                if (helper.getAdapterPosition() != 0 + 100) {
                    item.getRatiosAmount();
                    tvDate.getPaint().setFakeBoldText(false);
                    tvTotal.getPaint().setFakeBoldText(false);
                    tvDate.setText(item.getDate().replace("年", "-").replace("月", "-").replace("日", ""));
                    tvTotal.setText(item.getTransAmount());
                } else {
                    tvDate.setText(item.getDate());
                    tvTotal.setText(item.getTransAmount());
                    tvDate.getPaint().setFakeBoldText(true);
                    tvTotal.getPaint().setFakeBoldText(true);
                }

            }
        };
        rv.setAdapter(mAdapter);

        // The header carries the date-range button, the two range labels and the total amount, and
        // sits above all rows.
        View head = View.inflate(this, R.layout.layout_head, null);
        mAdapter.addHeaderView(head);
        head.findViewById(R.id.bt).setOnClickListener(this);
        TextView top_tv = head.findViewById(R.id.tv_t);
        top_tv.setText("分润统计");
        mTv1 = head.findViewById(R.id.tv1);
        mTv2 = head.findViewById(R.id.tv2);
        // The start and end extras must be present, since replace is called on them; hyphens are
        // shown as slashes.
        mTv1.setText(mStartTime.replace("-", "/"));
        mTv2.setText(mEndTime.replace("-", "/"));
        TextView tvHead2 = head.findViewById(R.id.tv_head2);
        tvHead2.setVisibility(View.GONE);
        View ll = head.findViewById(R.id.ll);
        // A missing type extra throws here; any value other than direct or aff leaves the default
        // title and background.
        if (mType.equals("direct")) {
            setMyTitle("直营分润");
        } else if (mType.equals("aff")) {
            setMyTitle("伙伴分润");
            ll.setBackground(getDrawable(R.drawable.ic_square_blue));
        }
        mTv_total = head.findViewById(R.id.tv_total);

        // Opens the detail page for the tapped row's day, passing the date in hyphen form plus the
        // current type and channel.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DirShareBean.TransTypeQueryListsBean item = (DirShareBean.TransTypeQueryListsBean) adapter.getItem(position);
                Intent intent = new Intent(DirShareActivity.this, ShareDetailActivity.class);
                String replace = item.getDate().replace("年", "-").replace("月", "-").replace("日", "");
                intent.putExtra("type", mType);
                intent.putExtra("date", replace);
                intent.putExtra("channel", channel);
                startActivity(intent);
            }
        });

        // Fires only when idle; the page is advanced before the request, and loadDataFailed steps
        // it back if the request fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });

        mHead_item = new DirShareBean.TransTypeQueryListsBean();
        mHead_item.setDate("日期");
        mHead_item.setTransAmount("分润总额(元)");
        // Fetches the channel dictionary; the reply lands in setDict.
        loadData();
        // Routes taps on the toolbar's right-hand view to onClick, where they open the channel
        // dialog.
        setOnClick(new int[]{R.id.tv_right_base_activity});

    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt:
                showCustomTimePicker();

                break;
            case R.id.tv_right_base_activity:
                // A new dialog is built on every tap, loaded with the current list1 contents.
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View view, String code) {

                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String code, String desc) {
                                Log.d("mMyOptions", "clickCom: " + code);
                                // The channel is stored even while a request is in flight; in that
                                // case no reload starts and the new value is only used by the next
                                // query.
                                channel = code;
                                if (mCurrentState == LOADSTATE.NONE) {
                                    mCurrentState = LOADSTATE.LOADING;
                                    page = 1;
                                    initData();
                                }
                                mMyDialogBuilder.dismiss();

                            }
                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object data) {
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
    protected void initData() {
        super.initData();
        // Queries with the current filters and page; setData then uses mCurrentState to decide
        // whether the reply replaces or extends the list.
        basePresenter.loadData(mType, mStartTime, mEndTime, channel, page, pageSize);
    }

    @Override
    public void setData(DirShareBean data) {
        mTv_total.setText("￥" + data.getTransAmount());
        List<DirShareBean.TransTypeQueryListsBean> transTypeQueryLists = data.getTransTypeQueryLists();
        // In LOADING state the new page replaces the list; in MORE it is appended after the rows
        // already shown.
        if (mCurrentState == LOADSTATE.LOADING)
            mShowItem.clear();
        mShowItem.addAll(transTypeQueryLists);
        mAdapter.setNewData(mShowItem);
        // A short page, say 12 rows against a pageSize of 20, tells the adapter no more pages
        // exist so load-more stops; a full page of 20 keeps load-more enabled.
        if (transTypeQueryLists.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Back to idle so the next paging, channel or date request can start.
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void loadDataFailed() {
        // Only a load-more failure rolls back the page; a failed fresh load keeps page at 1, where
        // every LOADING request sets it.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean data) {
        ArrayList<DictBean.ListBeanX> list = (ArrayList<DictBean.ListBeanX>) data.getList();
        list1.clear();
        for (DictBean.ListBeanX listBeanX : list) {
            // Every group named dict_channel contributes its entries, so entries from several such
            // groups are all kept.
            if (listBeanX.getName().equals("dict_channel")) {
                list1.addAll(listBeanX.getList());
            }
        }

        // Marks the entry matching the current channel so the dialog shows it as selected; flags
        // already set are never cleared here.
        for (DictBean.ListBeanX.ListBean listBean : list1) {
            if (listBean.getCode().equals(channel)) {
                listBean.setSelect(true);
            }
        }

    }

    public void showCustomTimePicker() {

        // The allowed range runs from a fixed earliest day up to the value from
        // TimeUtil.getCurData, which also seeds the default choice.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();

        // The dialog and its callbacks are created once and reused on later taps, so the bounds
        // computed above only reach it on that first creation.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(DirShareActivity.this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            // 设置成功回调
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    mStartTime = startTime;
                    mEndTime = endTime;
                    mTv1.setText(mStartTime.replace("-", "/"));
                    mTv2.setText(mEndTime.replace("-", "/"));
                    // Dates and labels update at once, but the reload from page 1 only starts when
                    // no request is in flight.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        page = 1;
                        initData();
                    }

                }
            });
            // 设置关闭监听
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
