/*
 * Lists profit-share detail rows for one date, page by page, with a header holding the total; the
 * "type" extra picks the direct layout or the other one. The date, type and channel come from the
 * launching intent, and initData sends them with page and pageSize to the presenter. The reply
 * goes to setDirDetail, or to dirDetailFailed if the request fails. mCurrentState keeps one
 * request at a time: NONE is idle, LOADING is a first page that replaces the rows, and MORE is a
 * further page that is appended. A channel picked while a request runs is parked in
 * mChannelChanged and replayed when that request ends.
 */
package com.sellafen.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirDetailBean;
import com.sellafen.app.dagger.contact.ShareDetailContact;
import com.sellafen.app.dagger.presenter.ShareDetailPresenter;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailActivity extends BaseMvpActivity<ShareDetailPresenter> implements ShareDetailContact.IView {
    private TextView mTv_right;
    /**
     * 1-based page number sent with each request; every channel refresh resets it to 1.
     */
    private int page = 1;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 20;
    private BaseQuickAdapter mAdapter;
    private TextView mTv_total;
    private MyDialogView mMyDialogBuilder;

    private String time;
    private String queryType;

    private String channel;
    private View mEmpty_view;

    /**
     * NONE: no request in flight. LOADING: a first-page request whose reply replaces mShowItem.
     * MORE: a next-page request whose reply is appended.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    /**
     * Starts in LOADING, so the first reply replaces the empty list and load-more stays blocked
     * until that reply arrives.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;

    /**
     * Set when a channel is picked while a request is in flight. The next reply or failure clears
     * it and starts a page-1 reload.
     */
    private boolean mChannelChanged = false;

    /**
     * Backing list shared with the adapter; setDirDetail adds to it and then passes the same list
     * to setNewData.
     */
    private ArrayList<DirDetailBean.TransTypeDayQueryListsBean> mShowItem = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.layout_dir_share;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        mTv_right = findViewById(R.id.tv_right_base_activity);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTv_right.setCompoundDrawablePadding(4);

        // The type extra must be present because it is compared with equals below. Only the value
        // direct selects the direct layout and title, and any other value takes the other branch.
        queryType = getIntent().getStringExtra("type");
        // date is used both in the header text and as the time argument of every request.
        time = getIntent().getStringExtra("date");
        channel = getIntent().getStringExtra("channel");

        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // Both adapters bind the name and the transaction amount and differ only in row layout.
        if (queryType.equals("direct")) {
            rv.setAdapter(mAdapter = new BaseQuickAdapter<DirDetailBean.TransTypeDayQueryListsBean, BaseViewHolder>(R.layout.item_date, mShowItem) {
                @Override
                protected void convert(BaseViewHolder helper, DirDetailBean.TransTypeDayQueryListsBean item) {
                    helper.setText(R.id.tv, item.getName());
                    helper.setText(R.id.tv1, item.getTransAmount());
                }
            });
        } else {
            rv.setAdapter(mAdapter = new BaseQuickAdapter<DirDetailBean.TransTypeDayQueryListsBean, BaseViewHolder>(R.layout.item_profit_dir, mShowItem) {
                @Override
                protected void convert(BaseViewHolder helper, DirDetailBean.TransTypeDayQueryListsBean item) {
                    item.getRatiosAmount();
                    helper.setText(R.id.tv, item.getName());
                    helper.setText(R.id.tv1, item.getTransAmount());
                }
            });
        }


        // The header sits above the rows, holds the total label that setDirDetail fills, and shows
        // the date from the intent.
        View head = View.inflate(this, R.layout.layout_head_date, null);

        mAdapter.addHeaderView(head);
        mTv_total = head.findViewById(R.id.tv_total);
        View ll = head.findViewById(R.id.ll);
        TextView tv_date = head.findViewById(R.id.tv_date);
        tv_date.setText("时间：" + time);
        TextView tv_head = head.findViewById(R.id.tv_head);
        TextView tv_t = head.findViewById(R.id.tv_t);
        tv_t.setText("分润统计");

        if (queryType.equals("direct")) {
            setMyTitle("直营分润详情");
            ll.setBackground(getResources().getDrawable(R.drawable.ic_square));
        } else {
            setMyTitle("伙伴分润详情");
            tv_head.setText("伙伴名称");
            ll.setBackground(getResources().getDrawable(R.drawable.ic_square_blue));
        }

        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Load-more is honoured only when idle, so a scroll during a first load or another
                // page fetch is ignored.
                if (mCurrentState == LOADSTATE.NONE) {

                    mCurrentState = LOADSTATE.MORE;
                    // page is raised before the request and rolled back in dirDetailFailed if the
                    // request fails.
                    page++;
                    initData();

                }
            }

        });


        loadData();
        // The placeholder is added as a footer by setDirDetail when a non-MORE reply has no rows.
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = mEmpty_view.findViewById(R.id.iv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_data));
        TextView tv = mEmpty_view.findViewById(R.id.tv);
        tv.setText("暂无任何数据");
        // toolbar_back closes the screen; tv_right_base_activity opens the channel drop-down.
        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_right_base_activity});

    }

    /**
     * Channel options from the dict reply; setDict marks those whose code matches the channel from
     * the intent.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //左侧button
            case R.id.toolbar_back:
                finish();
                break;
            //右侧下拉框
            case R.id.tv_right_base_activity:

                //下拉显
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View layout, String shadowTag) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String number, String s) {
                                Log.d("mMyOptions", "clickCom: " + number);
                                channel = number;
                                // A channel change during a running request is kept in channel and
                                // fetched by a refresh once that request ends.
                                if (mCurrentState == LOADSTATE.NONE) {

                                    // When idle, a fresh first-page load for the new channel
                                    // starts at once.
                                    mCurrentState = LOADSTATE.LOADING;
                                    page = 1;
                                    initData();

                                } else {
                                    mChannelChanged = true;
                                }
                                mMyDialogBuilder.dismiss();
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
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends channel, page, pageSize, type and date; the reply arrives in setDirDetail or
        // dirDetailFailed.
        basePresenter.dirDetail(channel, page, pageSize, queryType, time);
    }

    @Override
    public void setDirDetail(DirDetailBean dirDetailBean) {
        mTv_total.setText(dirDetailBean.getTransAmount());

        List<DirDetailBean.TransTypeDayQueryListsBean> list = dirDetailBean.getTransTypeDayQueryLists();


        // For a first-page reply the footers are rebuilt, and the empty view is added only when
        // that page is empty. An empty later page never shows it.
        if (mCurrentState != LOADSTATE.MORE) {
            mAdapter.removeAllFooterView();
            if (list.isEmpty()) {
                mAdapter.addFooterView(mEmpty_view);
            }
        }
        // Only a first-page reply replaces the rows, while a MORE reply appends. Example: 20 rows
        // are loaded, then a MORE reply of 7 gives 27 rows.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }

        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);


        // A short page ends load-more. With pageSize 20, a reply of 20 rows allows another page,
        // and a reply of 19 or fewer stops further loads.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Going back to NONE here or in dirDetailFailed re-enables load-more and channel refresh.
        mCurrentState = LOADSTATE.NONE;
        // A channel change parked during this request now runs as a fresh page-1 load.
        if (mChannelChanged) {
            mChannelChanged = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
        }

    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void dirDetailFailed() {
        // Only a MORE request raised page, so only then is page lowered and the load-more footer
        // marked failed. Example: a failed page 3 goes back to 2, and the next scroll asks for 3
        // again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
        if (mChannelChanged) {
            mChannelChanged = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
        }
    }

    @Override
    public void setDict(DictBean dictBean) {
        List<DictBean.ListBeanX> list = dictBean.getList();
        ArrayList<DictBean.ListBeanX> list2 = (ArrayList<DictBean.ListBeanX>) list;
        list1.clear();
        for (int i = 0; i < list2.size(); i++) {
            DictBean.ListBeanX s = list2.get(i);
            // Every group named dict_channel is merged into the options.
            if (s.getName().equals("dict_channel")) {
                list1.addAll(s.getList());
            }
        }
        // Every option whose code equals the current channel is marked selected; if none match,
        // none is marked.
        for (DictBean.ListBeanX.ListBean l : list1) {
            if (l.getCode().equals(channel)) {
                l.setSelect(true);
            }
        }
    }


}
