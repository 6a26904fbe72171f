/*
 * Shows a paged list of transaction totals for "direct" or "aff" mode, filtered by a date range
 * and a channel. initView reads the extras, builds the list with a header, and requests the
 * channel dictionary. initData either loads the first page at once when an "end" extra came in, or
 * first asks the presenter for the end date through max(), and setMax then loads the page. Replies
 * return through setData, setDict, setMax and loadDataFailed. mCurrentState gates every request: a
 * new channel or date range reloads from page 1 as LOADING, scrolling asks for the next page as
 * MORE, and each reply or failure sets it back to NONE.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.TranDirQueryBean;
import com.sellafen.app.dagger.contact.DirProfitContact;
import com.sellafen.app.dagger.presenter.DirProfitPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.MyDividerItemDecoration;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DirProfitActivity extends BaseMvpActivity<DirProfitPresenter> implements DirProfitContact.IView {
    private String mType;
    private String channel;
    private String channelName;
    private String mStartTime;
    private String mEndTime;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv_total;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    /**
     * Pages are numbered from 1. pageSize also marks the end: any reply shorter than 20 rows stops
     * further load-more requests.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * This list backs the adapter. A LOADING reply clears it before adding rows, and a MORE reply
     * appends to it.
     */
    private ArrayList<TranDirQueryBean.TransTypeDayQueryListsBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private TextView mTv_total1;
    private TextView mTv_total3;
    private View mEmpty_view;
    /**
     * NONE means idle, LOADING means a fresh first page whose reply replaces the list, and MORE
     * means an appended page. Any state other than NONE blocks new requests, as the first page
     * does until it arrives or fails.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    private TextView mTv_select;
    private MyDialogView mMyDialogBuilder;
    /**
     * Holds the channel options filled by setDict and handed to the selection dialog. When it is
     * empty, btn_retry knows the dictionary must be fetched again.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();

    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    /**
     * The running sum of every dy reported by the list. It drives the toolbar's fade.
     */
    private int totalScrollY;

    @Override
    protected void initView() {
        super.initView();
        noState();
        setAndroidNativeLightStatusBar(this, true);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        channelName = intent.getStringExtra("channelDes");
        // The opener's channel and range are used when it sends them; otherwise an empty channel,
        // today's default start, and an end that max() replaces.
        channel = intent.getStringExtra("channel") != null ? intent.getStringExtra("channel") : "";
        mStartTime = intent.getStringExtra("start") != null ? intent.getStringExtra("start") : TimeUtils.getStartTime();
        mEndTime = intent.getStringExtra("end") != null ? intent.getStringExtra("end") : TimeUtil.getCurData();
        final View toolbar = findViewById(R.id.toolbar);
        TextView tv_title = findViewById(R.id.tv_title);
        mTv_select = findViewById(R.id.tv_select);
        mTv_select.setText(channelName);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        MyDividerItemDecoration decoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(decoration);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<TranDirQueryBean.TransTypeDayQueryListsBean, BaseViewHolder>(R.layout.item_date1, mShowItem) {

            @Override
            protected void convert(BaseViewHolder helper, TranDirQueryBean.TransTypeDayQueryListsBean item) {

                helper.setText(R.id.tv, item.getName());
                helper.setText(R.id.tv1, item.getTransAmount() + "");
                helper.setText(R.id.tv2, item.getTransNum() + "");

                TextView v = helper.getView(R.id.tv2);
                v.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_mypage_more, null), null);
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.d("totalScrollY dy:", "" + dy);
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
                Log.d("totalScrollY :", "" + totalScrollY);
                // The toolbar fades in over the first 200 px of scroll. For example, 100 px gives
                // 100 * 255 / 200 = 127.5, which truncates to 127. Values at or below 0 clamp to
                // transparent and values past 200 clamp to 255. mutate() keeps the alpha change
                // off other users of the same drawable.
                if (totalScrollY <= 0) {
                    toolbar.getBackground().mutate().setAlpha(0);
                } else if (totalScrollY <= 200) {
                    toolbar.getBackground().mutate().setAlpha((int) (totalScrollY * 255f / 200));
                } else {
                    toolbar.getBackground().mutate().setAlpha(255);
                }
            }
        });


        View headView = View.inflate(this, R.layout.head_profit, null);
        TextView tip = headView.findViewById(R.id.tip);
        // A "type" extra is required here, since equals is called on it. Any value other than the
        // two handled ones keeps the layout's own title and tip.
        if (mType.equals("direct")) {
            tv_title.setText("直营交易");
        } else if (mType.equals("aff")) {
            tv_title.setText("伙伴交易");
            tip.setText("代理商名称");
        }

        mTv1 = headView.findViewById(R.id.tv1);
        mTv2 = headView.findViewById(R.id.tv2);

        // This call must follow the mTv1/mTv2 lookups above, because setTime writes into both.
        setTime();

        headView.findViewById(R.id.bt).setOnClickListener(this);
        mTv_total = headView.findViewById(R.id.tv_total);
        mAdapter.addHeaderView(headView);


        //设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The next screen receives the current range, channel and type along with the
                // row's ids. "aff" rows open DirDetailActivity, and every other type opens
                // DirectActivity.
                TranDirQueryBean.TransTypeDayQueryListsBean item = (TranDirQueryBean.TransTypeDayQueryListsBean) adapter.getItem(position);
                Intent intent = new Intent();
                if (mType.equals("aff"))
                    intent.setClass(DirProfitActivity.this, DirDetailActivity.class);
                else
                    intent.setClass(DirProfitActivity.this, DirectActivity.class);

                intent.putExtra("start", mStartTime);
                intent.putExtra("end", mEndTime);

                intent.putExtra("managerId", item.getManagerId() + "");
                intent.putExtra("shopNo", item.getShopNo());

                intent.putExtra("type", mType);
                intent.putExtra("channel", channel);


                intent.putExtra("name", item.getName());
                startActivity(intent);

            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while any request is pending. page is raised before the
                // call so the request asks for the next page.
                if (mCurrentState != LOADSTATE.NONE) {
                    return;
                }
                mCurrentState = LOADSTATE.MORE;
                page++;
                getData();
            }
        });

        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ((ImageView) mEmpty_view.findViewById(R.id.iv)).setImageResource(R.drawable.ic_emp_data);
        ((TextView) mEmpty_view.findViewById(R.id.tv)).setText("暂无任何数据");

        loadData();
        setOnClick(R.id.iv_back, R.id.bt, R.id.tv_select);
    }


    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_retry:
                // Retry refetches the dictionary only if no channels were loaded. It then reruns
                // initData, which again picks either a direct load or max() based on the "end"
                // extra.
                if (list1.size() == 0) {
                    loadData();
                }
                initData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View view, String tag) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String id, String name) {
                                Log.d("mMyOptions", "clickCom: " + id);
                                channel = id;
                                mTv_select.setText(name);

                                // The chosen channel and its label are stored even while a request
                                // is pending, but a page-1 reload starts only when idle. Otherwise
                                // the list stays as it is until a later request picks up the new
                                // channel.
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

                            }
                        }).setData(list1).builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        //根据筛选条件重新加载数据
        if (getIntent().getStringExtra("end") != null) {
            getData();
        } else {
            basePresenter.max();
        }
    }


    @Override
    public void setData(TranDirQueryBean transList) {
        // The header total is replaced on every reply, appended pages included.
        mTv_total.setText(transList.getTransAmount() + "");
        List<TranDirQueryBean.TransTypeDayQueryListsBean> transTypeDayQueryLists = transList.getTransTypeDayQueryLists();
        // Footers are cleared on each reply. The empty placeholder returns only when a fresh
        // (non-MORE) page comes back with no rows.
        mAdapter.removeAllFooterView();
        if (mCurrentState != LOADSTATE.MORE && transTypeDayQueryLists.isEmpty()) {
            mAdapter.setFooterView(mEmpty_view);
        }

        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(transTypeDayQueryLists);
        mAdapter.setNewData(mShowItem);

        // A full page of 20 rows calls loadMoreComplete, which allows another request. A page of,
        // say, 7 rows calls loadMoreEnd, and no further pages are asked for.
        if (transTypeDayQueryLists.size() < pageSize) {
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
    public void loadDataFailed() {
        // Only a failed next page rolls back. For example, if page 3 fails, page returns to 2, and
        // the next load-more asks for 3 again. A failed first page leaves page and the list as
        // they were.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }


    @Override
    public void setDict(DictBean dictBean) {
        // Only the entries named "dict_channel" are kept, and their sublists are merged into
        // list1. That replaces the options from any earlier reply.
        ArrayList<DictBean.ListBeanX> beans = (ArrayList<DictBean.ListBeanX>) dictBean.getList();
        list1.clear();
        for (DictBean.ListBeanX l : beans) {
            if (l.getName().equals("dict_channel")) {
                list1.addAll(l.getList());
            }
        }
        // Throws if no "dict_channel" entries came back. Otherwise the first channel is marked
        // selected, whichever channel is in use.
        list1.get(0).setSelect(true);
    }

    @Override
    public void setMax(String max) {
        // The end value must have year, month and day separated by "-", because setTime splits it
        // into three parts.
        mEndTime = max;
        mTv2.setText(mEndTime.replace("-", "/"));
        setTime();
        // Uses the current page and state, which begin as 1 and LOADING on the first load.
        getData();
    }


    private void getData() {
        // Every request sends the same type, range, channel and page size. Only page and the state
        // set beforehand differ between a reload and a load-more.
        basePresenter.loadData(mType, mStartTime, mEndTime, channel, page, pageSize);
    }


    /**
     * 自定义时间弹窗
     */
    public void showCustomTimePicker() {
        // These bounds are reassigned on every open but are only used when the dialog is first
        // built. After that, the same dialog is reused.
        allowedSmallestTime = "2018-01-01";//允许的最小日期 格式为2015-12-31
        allowedBiggestTime = TimeUtil.getCurData();//允许的最大日期 格式为2018-12-31
        defaultChooseDate = TimeUtil.getCurData();//默认选择的日期 格式为2018-12-31
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String dateStart, String dateEnd) {
                    // A range picked while a request is pending is dropped entirely: unlike a
                    // channel change, the stored dates stay unchanged.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                    } else {
                        return;
                    }
                    mStartTime = dateStart;
                    mEndTime = dateEnd;
                    setTime();
                    page = 1;
                    getData();
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            });
        }
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    /**
     * Dates are split on "-" into year, month and day. For example, start "a-b-c" and end "d-e-f"
     * show "a" as the year, or "a-d" when the years differ, and "b/c-e/f" as the span. A value
     * with fewer than three parts throws here.
     */
    private void setTime() {
        String[] s = mStartTime.split("-");
        String[] s1 = mEndTime.split("-");
        if (s[0].equals(s1[0])) {
            mTv1.setText(s[0]);
        } else {
            mTv1.setText(s[0] + "-" + s1[0]);
        }

        mTv2.setText(s[1] + "/" +
                s[2] + "-" + s1[1] + "/" +
                s1[2]);


    }
}
