/*
 * Shows a paged list of transaction records and lets the user narrow it by date range, channel,
 * transaction type and a shop search term, starting from values in the launching Intent. initView
 * reads the extras, sets up the search box, the list adapter, load-more, the header and the empty
 * view, then asks the presenter for dictionary data; setDict fills the two lists that the filter
 * popup shows. Every filter change and every page request goes through initData to the presenter's
 * dirDetail, whose reply arrives in setDirDetail or dirDetailFailed. The shared mCurrentState
 * allows one request at a time: each trigger acts only on NONE, and both callbacks set NONE again.
 */
package com.sellafen.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sellafen.app.bean.ProfitDetailBean;
import com.sellafen.app.dagger.contact.DirDetailContact;
import com.sellafen.app.dagger.presenter.DirDetailPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.app.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DirectActivity extends BaseMvpActivity<DirDetailPresenter> implements DirDetailContact.IView {
    private View mLl;
    private TextView mTv1;
    private TextView mTv2;
    private BaseQuickAdapter mAdapter;
    /**
     * Read from the "type" extra and passed unchanged as the last argument of dirDetail.
     */
    private String queryType;
    private String time;
    private String channel;
    private String transType;
    private String mStartTime;
    private String mEndTime;
    private String shopNoOrName;
    /**
     * Not assigned in this class, so dirDetail receives whatever value this field holds.
     */
    private String managerId;
    /**
     * Reset to 1 by every new query, raised by load-more and lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * A reply with fewer rows than this ends load-more, so it must match the page size the server
     * uses.
     */
    private int pageSize = 20;
    /**
     * Backing list of mAdapter: setDirDetail clears it for a fresh query and appends to it for a
     * further page.
     */
    private ArrayList<ProfitDetailBean.TransListBean> mShowItem = new ArrayList<>();//集合
    /**
     * NONE means idle. LOADING means a fresh query that replaces the list, and MORE means the next
     * page is appended. setDirDetail and dirDetailFailed reset it to NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;//http请求状态
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    private View mEmpty_view;
    private TextView mTv_total;
    private EditText mEd;
    private BaseQuickAdapter pop_mAdapter;
    private BaseQuickAdapter pop_mAdapter1;
    /**
     * Transaction-type choices from the "dict_trans_type" dictionary, shown in the popup's second
     * grid.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem1 = new ArrayList<DictBean.ListBeanX.ListBean>();//交易类型
    /**
     * Channel choices from the "dict_channel" dictionary, shown in the popup's first grid; the
     * isSelect flags on these shared items carry the choice from one popup opening to the next.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1=new ArrayList<DictBean.ListBeanX.ListBean>();//按渠道区分

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        setAndroidNativeLightStatusBar(this, true);
        queryType = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("date");
        channel= getIntent().getStringExtra("channel");
        mStartTime = getIntent().getStringExtra("start");
        mEndTime = getIntent().getStringExtra("end");
        // Without a start extra, the range runs from TimeUtils.getStartTime to today's date, and
        // any end extra is overwritten.
        if (mStartTime==null){
            mStartTime = TimeUtils.getStartTime();
            mEndTime =TimeUtil.getCurData();
        }

        shopNoOrName = getIntent().getStringExtra("shopNo");
        mLl = findViewById(R.id.toolbar);
        mTv1 = (TextView) findViewById(R.id.tv1);//时间
        mTv2 = (TextView) findViewById(R.id.tv2);//时间

        // setTime splits both dates on "-", so each must have at least three parts by this point.
        setTime();

        mEd = (EditText) findViewById(R.id.ed);//搜索框
        mEd.setText(shopNoOrName);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search made while a request is running is dropped, but the keyboard is
                    // still hidden and the key event is still consumed.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        shopNoOrName = mEd.getText().toString().trim();
                        page = 1;
                        initData();
                    }
                    showKeyboard(false);
                    return true;
                }
                return false;
            }
        });
        RecyclerView view = (RecyclerView) findViewById(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<ProfitDetailBean.TransListBean, BaseViewHolder>(R.layout.item_direct, mShowItem) {


            @Override
            protected void convert(BaseViewHolder holder, ProfitDetailBean.TransListBean item) {
                holder.setText(R.id.tv, item.getShopName());
                holder.setText(R.id.tv1, "+ ￥" + item.getTotalAmount());
                holder.setText(R.id.tv2, item.getShopNo());
                holder.setText(R.id.tv3, item.getDate());
                String transType = item.getTransType();
                TextView tip = (TextView) holder.getView(R.id.tip);
                // Code "1" gets the credit-card label, "2" the debit-card label, and any other
                // code the scan label.
                if (transType.equals("1")) {
                    tip.setText("贷记卡");
                } else if (transType.equals("2")) {
                    tip.setText("借记卡");
                } else {
                    tip.setText("扫码");
                }
            }
        };
        view.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so that dirDetailFailed can step it back if
                // the request fails.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });

        // The header holds the total that setDirDetail writes on each reply; the empty view is
        // attached as a footer only when a fresh query returns no rows.
        View head = View.inflate(this, R.layout.head_direct, null);
        mTv_total = (TextView) head.findViewById(R.id.tv_total);
        mAdapter.setHeaderView(head);
        mEmpty_view = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.ic_emp_data);
        TextView tv = (TextView) mEmpty_view.findViewById(R.id.tv);
        tv.setText("暂无任何数据");
        // The filter grids stay empty until the dictionary reply reaches setDict.
        loadData();
setOnClick(new int[]{R.id.tv_select, R.id.iv_clear, R.id.bt, R.id.iv_back});
    }

    private void loadData() {
        basePresenter.dict();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id){
            case R.id.tv_select:
                // A new popup is built on each tap, but it binds the shared lists list1 and
                // mPop_ShowItem1, so earlier selections are shown again.
                CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.layout_pop_drop, -1, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // mCode records the selected channel code and mCode1 the selected
                    // transaction-type code, each written as its grid binds the selected row.
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        // Tapping this area closes the popup and leaves the filters unchanged.
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A code stays null while no row of its grid was bound as
                                // selected. An unchanged pair of codes closes the popup without a
                                // request.
                                if (TextUtils.equals(mCode1, transType)&&TextUtils.equals(mCode, channel)){

                                }else {
                                    // If a request is already running, the new choice is dropped
                                    // and the popup still closes.
                                    if (mCurrentState == LOADSTATE.NONE) {
                                        mCurrentState = LOADSTATE.LOADING;
                                        transType = mCode1;
                                        channel = mCode;
                                        page = 1;
                                        initData();
                                    }
                                }

                                dismiss();

                            }
                        });

                        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                        tv1.setText("交易类型");
                        RecyclerView pop_recyclerview1 = (RecyclerView) view.findViewById(R.id.pop_recyclerview);

                        RecyclerView pop_recyclerview2 = (RecyclerView) view.findViewById(R.id.pop_recyclerview1);

                        pop_recyclerview1.setLayoutManager(new GridLayoutManager(context, 3));
                        pop_recyclerview2.setLayoutManager(new GridLayoutManager(context, 3));

                        pop_recyclerview1.setAdapter( pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product, list1) {
                            @Override
                            protected void convert(BaseViewHolder holder, DictBean.ListBeanX.ListBean item) {
                                TextView tv = (TextView) holder.getView(R.id.tv);
                                // Because a click leaves exactly one row flagged, binding that row
                                // is what copies its code into mCode.
                                if (item.isSelect()) {
                                    tv.setEnabled(true);
                                    String code = item.getCode();
                                    mCode = code;
                                } else {
                                    tv.setEnabled(false);
                                }
                                holder.setText(R.id.tv, item.getCodeDesc());
                            }
                        });

                        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Selection is single: the tapped row is flagged, all others are
                                // cleared, and the refresh rebinds the rows so mCode follows the
                                // tap.
                                for (int i = 0; i < list1.size(); i++) {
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
                        pop_recyclerview2.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem1) {
                            @Override
                            protected void convert(BaseViewHolder holder, DictBean.ListBeanX.ListBean item) {
                                TextView tv = (TextView) holder.getView(R.id.tv);
                                if (item.isSelect()) {
                                    tv.setEnabled(true);
                                    String code = item.getCode();
                                    mCode1 = code;
                                } else {
                                    tv.setEnabled(false);
                                }
                                holder.setText(R.id.tv, item.getCodeDesc());
                            }
                        });

                        pop_mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Same single-choice rule as the channel grid; the rebind updates
                                // mCode1.
                                for (int i = 0; i < mPop_ShowItem1.size(); i++) {
                                    DictBean.ListBeanX.ListBean listBean = (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                                    if (i == position) {
                                        listBean.setSelect(true);
                                    } else {
                                        listBean.setSelect(false);

                                    }
                                }

                                pop_mAdapter1.notifyDataSetChanged();
                            }
                        });

                        pop_mAdapter.setNewData(list1);
                        pop_mAdapter1.setNewData(mPop_ShowItem1);

                    }

                    @Override
                    protected void initEvent() {

                    }


                };

                PopupWindow popupWindow1 = popupWindow.getPopupWindow();
                // A colour of 0 gives a transparent background; outside touches do not dismiss,
                // and the popup drops down below the toolbar.
                popupWindow1.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow1.setOutsideTouchable(false);
                popupWindow1.setTouchable(true);
                popupWindow.showAsDropDown(mLl, 0, 0);
                break;
            case R.id.iv_clear:
                // Clearing only acts when there is text, and it reloads from page 1 with an empty
                // search term.
                if (!TextUtils.isEmpty(mEd.getText().toString())) {
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        mEd.setText("");
                        shopNoOrName = "";
                        page = 1;
                        initData();

                    }
                }
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.iv_back:
                finish();
                break;




        }

    }

    @Override
    protected  void initData() {
        super.initData();
        // Sends every current filter; a filter that was never set is passed as null.
        basePresenter.dirDetail(channel,mEndTime,managerId,page,pageSize,shopNoOrName,mStartTime,transType,queryType);
    }

    @Override
    public void setDirDetail(ProfitDetailBean bean) {
        // The total is rewritten on every reply, including further pages.
        mTv_total.setText(bean.getTotalAmount());
        List<ProfitDetailBean.TransListBean> list = bean.getTransList();
        // The footer is removed first so that the empty view stays only when this reply is an
        // empty fresh query.
        mAdapter.removeAllFooterView();
        if (mCurrentState!=LOADSTATE.MORE){
            if (list.isEmpty()){
                mAdapter.setFooterView(mEmpty_view);
            }
        }
        // The list is cleared only on LOADING, which is also the state of the first load.
        if (mCurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a reply of 20 rows keeps load-more open and a reply of 7 ends it; a
        // total that is an exact multiple of 20 takes one more request that returns 0 rows.
        if (list.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else{
            mAdapter.loadMoreComplete();
        }
       // The state is reset last, so any trigger that fires during the updates above is still
       // ignored.
       mCurrentState=LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void dirDetailFailed() {
        // Example: if page 3 fails, page drops back to 2 and the next load-more asks for 3 again.
        // A failed fresh query keeps page 1 and the old rows.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }
    @Override
    public void setDict(DictBean bean) {
        // The dictionary groups are sorted by name into the two filter lists; groups with any
        // other name are ignored.
        ArrayList<DictBean.ListBeanX> list = (ArrayList<DictBean.ListBeanX>) bean.getList();
        list1.clear();
        mPop_ShowItem1.clear();
        for (DictBean.ListBeanX item : list) {
            if (item.getName().equals("dict_channel")) {
                list1.addAll(item.getList());
            }
            if (item.getName().equals("dict_trans_type")) {
                mPop_ShowItem1.addAll(item.getList());
            }

        }
        // The channel from the Intent is preselected; if channel is null, no row matches, mCode
        // stays null, and it compares equal to channel on confirm.
        for (DictBean.ListBeanX.ListBean item : list1) {
            if (item.getCode().equals(channel)) {
                item.setSelect(true);
            }
        }
        // The first transaction type is always preselected, so mCode1 takes its code once the grid
        // binds, while transType starts null; the first confirm therefore sends this code as the
        // filter.
        mPop_ShowItem1.get(0).setSelect(true);
    }

    /**
     * For a start of A-B-C and an end of D-E-F, tv1 shows A when A equals D and "A-D" otherwise,
     * and tv2 shows "B/C-E/F".
     */
    private void setTime() {
        String[] split = mStartTime.split("-");
        String[] end = mEndTime.split("-");
        if (split[0].equals(end[0])){
            mTv1.setText(split[0]);
        }else{
            mTv1.setText(split[0]+"-"+end[0]);
        }
        mTv2.setText(split[1]+"/"+split[2]+"-"+end[1]+"/"+end[2]);
    }

    /**
     * With a focused view it shows or hides the keyboard for that view; with no focus it falls
     * back to toggling the keyboard.
     */
    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (isShow) {
            if (getCurrentFocus() != null)
                imm.showSoftInput(getCurrentFocus(), 0);
            else
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            else
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;

    /**
     * 弹出日期选择器dialog
     */
    public void showCustomTimePicker() {
        // 只能选择2018-01-01到今天之间的日期
        allowedSmallestTime = "2018-01-01";
        // The upper bound and the default choice are both today's date from TimeUtil.getCurData.
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        // The dialog is created once and then reused, so it keeps the bounds it was built with,
        // even though these fields are set again on each call.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {

                    // A date range picked while a request is running is dropped, and neither the
                    // labels nor the dates change.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        mStartTime = startTime;
                        mEndTime = endTime;
                        setTime();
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
        // The check stops a second show call on a dialog that is already open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_direct;
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }


}
