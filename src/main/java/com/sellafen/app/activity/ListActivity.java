/*
 * Shows a paged list of query results (serial number, channel name, active status) with a keyword
 * search box and a side drawer holding two single-choice filter grids, channel and status, filled
 * from the dictionary result. Every request goes through loadData, which sends the current
 * activeStatus, channelName, page, pageSize and keyWords to the presenter. Search, clear, filter
 * confirm and the first load reset page to 1 and set LOADING, while the adapter's load-more
 * increments page and sets MORE. mCurrentState works as a guard: new requests start only from
 * NONE, and setQuery or queryFailed return it to NONE. setQuery replaces the rows after a LOADING
 * request and appends them after a MORE request.
 */
package com.sellafen.app.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.QueryBean;
import com.sellafen.app.dagger.contact.ListContact;
import com.sellafen.app.dagger.presenter.ListPresenter;
import com.sellafen.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseMvpActivity<ListPresenter> implements ListContact.IView{
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list for mAdapter; setQuery clears or appends to this same list and then hands it
     * back to the adapter.
     */
    private ArrayList<QueryBean.ListBean> mShowItem=new ArrayList<>();
    /**
     * 渠道
     */
    private BaseQuickAdapter pop_mAdapter;
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem=new ArrayList<>();
    /**
     * 状态
     */
    private BaseQuickAdapter pop_mAdapter1;
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem1=new ArrayList<>();

    /**
     * One-based page number; every fresh query resets it to 1, and only load-more moves it
     * forward.
     */
    private int page=1;
    private int pageSize=20;
    private boolean open = false;
    private boolean isHave = false;
    private DrawerLayout mDrawerLayout;
    private View mLl;
    private EditText mEd;
    /**
     * Stays null until the first search or clear, so the first requests send a null keyword.
     */
    private String keyWords;
    /**
     * Code of the selected channel chip, recorded while that chip is bound; copied into
     * channelName only when the filter is confirmed.
     */
    private String mCode;
    private String mCode1;
    /**
     * Starts from the "channel" intent extra and is replaced by mCode once a filter is confirmed.
     */
    private String channelName;
    private String activeStatus;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        channelName=getIntent().getStringExtra("channel");
        initToolbar(false, true, true);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        mLl = findViewById(R.id.ll);
        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search starts only when no request is running; the keyboard is hidden and
                    // the action consumed either way.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        keyWords = mEd.getText().toString().trim();
                        page=1;
                        loadData();
                    }
                    showKeyboard(false);
                    return true;
                }
                return false;
            }
        });
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_line_divider);
        myDividerItemDecoration.setDrawable(drawable);
        recyclerview.addItemDecoration(myDividerItemDecoration);
        mAdapter = new BaseQuickAdapter<QueryBean.ListBean, BaseViewHolder>(R.layout.item_list,mShowItem){
            @Override
            protected void convert(BaseViewHolder helper, QueryBean.ListBean item) {
                // Binds serial number, channel name and active status of one result row.
                helper.setText(R.id.tv,item.getSerialNo());
                helper.setText(R.id.tv1,item.getChannelName());
                helper.setText(R.id.tv3,item.getActiveStatus());
            }
        };
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests that arrive while another request is running are dropped, and
                // page is not incremented for them.
                if(mCurrentState == LOADSTATE.NONE){
                    mCurrentState = LOADSTATE.MORE;
                    //加载更多数据
                    page++;
                    loadData();
                }
            }
        });
        // The first page loads in state LOADING, so a search or filter waits for it.
        mCurrentState = LOADSTATE.LOADING;
        loadData();

        setOnClick(new int[]{R.id.tv_right_base_activity,R.id.iv_back,R.id.iv,R.id.tv_comfirm,R.id.tv_close,R.id.iv_clear});

        RecyclerView pop_recyclerview = (RecyclerView) findViewById(R.id.pop_recyclerview);
        RecyclerView pop_recyclerview1 = (RecyclerView) findViewById(R.id.pop_recyclerview1);
        pop_recyclerview.setLayoutManager(new GridLayoutManager(this,2));
        pop_recyclerview1.setLayoutManager(new GridLayoutManager(this,2));
        pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product,mPop_ShowItem){
            @Override
            protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                TextView tv = helper.getView(R.id.tv);
                // The enabled state marks the selected chip; binding the selected one also records
                // its code in mCode.
                if(item.isSelect()){
                    tv.setEnabled(true);
                    mCode=item.getCode();
                }else{
                    tv.setEnabled(false);
                }
                helper.setText(R.id.tv,item.getCodeDesc());
            }
        };
        pop_recyclerview.setAdapter(pop_mAdapter);
        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Keeps a single selection: tapping position 2 of 4 items sets item 2 to selected
                // and items 0, 1 and 3 to unselected.
                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                    DictBean.ListBeanX.ListBean listBean = (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                    if(i==position){
                        listBean.setSelect(true);
                    }else{
                        listBean.setSelect(false);
                    }
                }
                // A full rebind redraws both the old and the new chip and refreshes mCode through
                // convert.
                pop_mAdapter.notifyDataSetChanged();
            }
        });

        pop_mAdapter1 = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product,mPop_ShowItem1){
            @Override
            protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                TextView tv = helper.getView(R.id.tv);
                if(item.isSelect()){
                    tv.setEnabled(true);
                    mCode1=item.getCode();
                }else{
                    tv.setEnabled(false);
                }
                helper.setText(R.id.tv,item.getCodeDesc());
            }
        };
        pop_recyclerview1.setAdapter(pop_mAdapter1);
        pop_mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection rule for the status grid; mCode1 is refreshed by the
                // rebind below.
                for (int i = 0; i < mPop_ShowItem1.size(); i++) {
                    DictBean.ListBeanX.ListBean listBean1 = (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                    if(i==position){
                        listBean1.setSelect(true);
                    }else{
                        listBean1.setSelect(false);
                    }
                }
                pop_mAdapter1.notifyDataSetChanged();
            }
        });
    }


    private void loadData() {
        // All list requests share this call, so the filter, keyword and paging fields must be set
        // before it runs.
        basePresenter.query(activeStatus,channelName,page,pageSize,keyWords);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv:
                hideInput();
                // setDict fills these lists without notifying the adapters, so the grids are
                // refreshed here before the drawer opens.
                pop_mAdapter.setNewData(mPop_ShowItem);
                pop_mAdapter1.setNewData(mPop_ShowItem1);
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.iv_clear:
                // Clearing only acts when there is text and no request is running; otherwise the
                // text is left as it is.
                if (!TextUtils.isEmpty(mEd.getText().toString())) {
                    if (mCurrentState == LOADSTATE.NONE) {
                        mEd.setText("");
                        keyWords = "";
                        mCurrentState = LOADSTATE.LOADING;
                        page=1;
                        loadData();
                    }
                }
                break;
            case R.id.tv_close:
                mDrawerLayout.closeDrawers();
                break;
            case R.id.tv_comfirm:
                // The drawer closes even when a request is running, in which case the chosen
                // filters are not applied.
                mDrawerLayout.closeDrawers();
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.LOADING;
                    // Status comes from the second grid and channel from the first, replacing any
                    // channel passed in the intent.
                    activeStatus=mCode1;
                    channelName=mCode;
                    page=1;
                    loadData();
                }
                break;
            case R.id.tv_back_base_activity:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Requests the dictionary that setDict turns into the two filter grids.
        basePresenter.dict();
    }

    /**
     * 设备查询结果
     * @param bean
     */
    @Override
    public void setQuery(QueryBean bean) {
        List<QueryBean.ListBean> list = bean.getList();
        Log.d("setQuery", "mCurrentState: " + mCurrentState);
        // LOADING marks the first page of a new query, so old rows are dropped; MORE appends to
        // them.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a page of 20 rows keeps load-more active, while a page of 7 rows ends
        // it.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Reset here, or in queryFailed when the query fails, so later searches, clears and
        // load-mores are accepted again.
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void queryFailed() {
        // Only a failed load-more rolls back: if page 3 fails, page returns to 2 and the next
        // load-more asks for 3 again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean bean) {
        // Both grids are rebuilt from scratch, so repeated dictionary results do not duplicate
        // chips.
        List<DictBean.ListBeanX> list = bean.getList();
        mPop_ShowItem.clear();
        mPop_ShowItem1.clear();
        for (DictBean.ListBeanX listBeanX : list) {
            // Groups are picked by name; groups matching neither name are ignored.
            if(listBeanX.getName().equals("dict_channel")){
                mPop_ShowItem.addAll(listBeanX.getList());
            }
            if(listBeanX.getName().equals("dict_terminal_manager_status")){
                mPop_ShowItem1.addAll(listBeanX.getList());
            }
        }
        // The first entry of each grid starts selected, so confirming without tapping uses the
        // first codes once those chips have been bound.
        mPop_ShowItem.get(0).setSelect(true);
        mPop_ShowItem1.get(0).setSelect(true);
    }
    /**
     * 加载状态
     */
    private enum LOADSTATE {
        /**
         * NONE means idle, LOADING a first page for a new query, MORE a following page.
         */
        NONE, LOADING,MORE
    }
    /**
     * Starts idle; initView switches it to LOADING before the first request.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    /**
     * 手动控制软键盘的显示
     *
     * @param isShow true:显示，false：隐藏
     */
    protected void showKeyboard(boolean isShow) {
        // Returns without action when the input method service is unavailable; with a focused view
        // it shows or hides the keyboard for that view, otherwise it toggles the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        //显示
        if (isShow) {
            //有焦点，将软件盘显示在焦点view上
            if (getCurrentFocus() != null) {
                imm.showSoftInput(getCurrentFocus(), 0);
            } else {
                //没有焦点，控制虚拟键盘的显示与隐藏
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            //隐藏
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    /**
     * 收起软件盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view, so nothing is hidden when it does not
        // exist yet.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
