package com.sellafen.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.activity.HuaboActivity;
import com.sellafen.app.activity.SeletctInsActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.QueryInfoBean;
import com.sellafen.app.bean.TerminalDetailBean;
import com.sellafen.app.dagger.contact.PageContact;
import com.sellafen.app.dagger.presenter.PagePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择划拨: the terminals of the tab's channel that can be transferred, page by page and
 * optionally filtered by serial number. The user ticks terminals and taps 划拨, which opens the
 * partner picker with the ticked serial numbers; a finished transfer posts "init", which reloads
 * the list.
 */
public class PageFragment extends BaseMvpFragment<PagePresenter> implements PageContact.IView {

    /**
     * The cast in init requires that the host activity is a HuaboActivity.
     */
    private HuaboActivity mActivity;
    /**
     * One-based. A reload resets it to 1 and each further page adds one. A failed further page
     * takes it back.
     */
    private int page = 1;
    /**
     * A reply shorter than this ends paging. With 20 rows the next scroll asks for another page;
     * with 7 it stops. A last page of exactly 20 costs one more request, which comes back empty.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Serial number filter; empty lists every transferable terminal.
     */
    private String keywords = "";

    /**
     * This is the adapter's own backing list. Clearing or adding here changes the rows, and the
     * ticks live on its beans.
     */
    private ArrayList<QueryInfoBean.TerminalListBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View mEmpty_view;
    private EditText mEd_sn;
    private TextView mTv_total;
    private TextView mTv_selected;
    private CheckBox mCb_all;

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    /**
     * LOADING replaces the list with the reply, MORE appends to it; a new load starts only from
     * NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;

    /**
     * Every tab gets the same page; the channel comes from the activity.
     */
    public static PageFragment newInstance(int position) {
        return new PageFragment();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();

        // Registered here and unregistered in onDestroy. "init" messages only arrive once this has
        // run.
        EventBus.getDefault().register(this);
        mActivity = (HuaboActivity) getActivity();

        mEd_sn = (EditText) findViewById(R.id.ed_sn);
        mTv_total = (TextView) findViewById(R.id.tv_total);
        mTv_selected = (TextView) findViewById(R.id.tv_selected);
        mCb_all = (CheckBox) findViewById(R.id.cb_all);
        mEd_sn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<QueryInfoBean.TerminalListBean, BaseViewHolder>(R.layout.item_huabo_terminal, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, QueryInfoBean.TerminalListBean item) {
                CheckBox cb = helper.getView(R.id.cb);
                cb.setChecked(item.isSelect());
                helper.setText(R.id.tv_sn, "SN：" + item.getSerialNo());
                helper.setText(R.id.tv_channel, item.getChannelName());
                helper.setText(R.id.tv_status, item.getActiveStatus());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header is added, so the position is an index into mShowItem.
                QueryInfoBean.TerminalListBean item = mShowItem.get(position);
                item.setSelect(!item.isSelect());
                mAdapter.notifyDataSetChanged();
                showSelected();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Starting from NONE only keeps a further page from mixing with a running search
                // or reload.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    // Bumped before the request. hideLoading undoes it if the request fails.
                    page++;
                    loadData();
                }
            }
        });

        // 无数据时展示
        mEmpty_view = View.inflate(getContext(), R.layout.empty_place, null);
        ImageView mIv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        TextView mTv = (TextView) mEmpty_view.findViewById(R.id.tv);
        mIv.setImageResource(R.drawable.ic_emp_data);
        mTv.setText("暂无可划拨的终端");

        // Before the first reply this shows 0 and leaves select-all unticked.
        showSelected();
        setOnClick(R.id.tv_search, R.id.tv_transfer, R.id.cb_all);
        // Set before the request, so a search or load-more fired meanwhile is ignored.
        mCurrentState = LOADSTATE.LOADING;
        loadData();
    }

    private void loadData() {
        // The tab's channel is read from the activity on each call, so a channel chosen in the
        // filter popup applies from the next page on.
        basePresenter.queryInfo(mActivity.channelName, page, PAGE_SIZE, keywords);
    }

    /**
     * Starts over from page 1 with the typed serial number; ignored while a page is loading.
     */
    private void search() {
        if (mCurrentState != LOADSTATE.NONE) {
            return;
        }
        // Trimmed, so spaces alone count as empty and list every terminal.
        keywords = mEd_sn.getText().toString().trim();
        reload();
    }

    private void reload() {
        // LOADING makes setQueryInfo replace the rows instead of appending. reload skips the NONE
        // check, so it restarts even mid-load.
        mCurrentState = LOADSTATE.LOADING;
        page = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.cb_all:
                // Read after the click, so this is the box's new state.
                boolean all = mCb_all.isChecked();
                for (QueryInfoBean.TerminalListBean item : mShowItem) {
                    item.setSelect(all);
                }
                mAdapter.notifyDataSetChanged();
                showSelected();
                break;
            case R.id.tv_transfer:
                // Only rows already loaded can be ticked, so later pages are never included.
                String serialNos = getSelectedSerialNos();
                if (TextUtils.isEmpty(serialNos)) {
                    showTipMsg("请选择要划拨的终端");
                    return;
                }
                // Type 0 makes the partner picker transfer these serial numbers to the partner
                // chosen there.
                Intent intent = new Intent(getContext(), SeletctInsActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("serialNos", serialNos);
                startActivity(intent);
                break;
        }
    }

    /**
     * The ticked serial numbers joined with commas, e.g. "SN001,SN002"; "" when none is ticked.
     */
    private String getSelectedSerialNos() {
        // A comma goes only between entries, so one tick gives "SN001" with no separator.
        StringBuilder builder = new StringBuilder();
        for (QueryInfoBean.TerminalListBean item : mShowItem) {
            if (item.isSelect()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.getSerialNo());
            }
        }
        return builder.toString();
    }

    private void showSelected() {
        int count = 0;
        for (QueryInfoBean.TerminalListBean item : mShowItem) {
            if (item.isSelect()) {
                count++;
            }
        }
        mTv_selected.setText("已选" + count + "台");
        // An empty list leaves the box unticked; otherwise 0 of 0 would count as all.
        mCb_all.setChecked(!mShowItem.isEmpty() && count == mShowItem.size());
    }

    @Override
    public void setQueryInfo(QueryInfoBean queryInfoBean) {
        // The server's total, which may exceed the rows loaded so far.
        mTv_total.setText("可划拨终端：" + queryInfoBean.getTotalTransferNum() + "台");
        List<QueryInfoBean.TerminalListBean> terminalList = queryInfoBean.getTerminalList();
        // A null list counts as empty.
        if (terminalList == null) {
            terminalList = new ArrayList<>();
        }
        // The empty view is set only for a first page. An empty further page keeps the rows shown.
        if (mCurrentState != LOADSTATE.MORE && terminalList.isEmpty()) {
            mAdapter.setEmptyView(mEmpty_view);
        }
        // A reload replaces the rows (and with them the ticks); a further page is appended.
        if (mCurrentState != LOADSTATE.MORE) {
            mShowItem.clear();
        }
        mShowItem.addAll(terminalList);
        mAdapter.setNewData(mShowItem);
        // Compared with this reply's rows, not with the whole list.
        if (terminalList.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        showSelected();
        // Reset last, after the rows and counts are in place.
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setTerminalDetail(TerminalDetailBean bean) {
        // nothing: this screen only queries the transferable terminals
    }

    /**
     * Also the end of a failed request (a successful one has already reset the state in
     * setQueryInfo), so a failure doesn't block later searches; a failed page may be asked for
     * again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mCurrentState == LOADSTATE.MORE) {
            // If page 3 fails, this goes back to 2, so the next scroll asks for 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * Delivered on the main thread, where the state and views are changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage msg) {
        // "init" comes after a new channel was chosen for this tab, or after a transfer.
        if ("init".equals(msg.getMessage())) {
            // Keeps the current serial number filter.
            reload();
        }
    }

    @Override
    public void onDestroy() {
        // Guarded in case init, which registers, never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
