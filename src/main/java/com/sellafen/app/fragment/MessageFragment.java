/*
 * Shows one paged list of messages, either "news" or "notice" chosen by the type argument from
 * newInstance. init sets up the adapter and requests page 1, and setData appends each page of up
 * to 10 items. A load-more trigger increments page only while the state is NONE, and setData or
 * loadDataFailed returns it to NONE. Tapping an item opens PayActivity with its id and type and
 * marks it read locally.
 */
package com.sellafen.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.activity.PayActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.bean.NoticesBean;
import com.sellafen.app.dagger.contact.MessageContact;
import com.sellafen.app.dagger.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContact.IView {

    /**
     * Stays null when type is neither 0 nor 1, and is passed as is to the presenter.
     */
    private String mType;
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter's backing list; it only grows, one page appended per successful reply.
     */
    private ArrayList<NoticesBean.ListBean> mShowItem = new ArrayList<>();
    /**
     * One-based page index, incremented before a load-more request and rolled back if it fails.
     */
    private int page = 1;
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    /**
     * MORE means a load-more request is in flight; while it is set, further load-more triggers are
     * ignored.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    private View mView;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        // getArguments returns null unless the fragment was created through newInstance or given
        // arguments, and getInt then throws NullPointerException.
        int type = getArguments().getInt("type");
        if (type == 0) {
            mType = "news";
        } else if (type == 1) {
            mType = "notice";
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // Pull-to-refresh is switched off, so paging through load-more is the only way to fetch
        // data.
        refresh.setEnabled(false);
        RecyclerView rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv.setAdapter(mAdapter = new BaseQuickAdapter<NoticesBean.ListBean, BaseViewHolder>(R.layout.item_message, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, NoticesBean.ListBean item) {
                View view = helper.getView(R.id.view_red);
                if (item.isRead()) {
                    // INVISIBLE keeps the red dot's space, so read and unread rows line up.
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv, item.getTitle());
                helper.setText(R.id.tv2, item.getSummary());
                helper.setText(R.id.tv1, item.getDate());

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticesBean.ListBean item = (NoticesBean.ListBean) adapter.getItem(position);

                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("data", "mes");
                intent.putExtra("id",item.getId());
                intent.putExtra("type",mType);
                startActivity(intent);
                // The read flag changes only in memory after PayActivity is launched;
                // notifyDataSetChanged redraws so the dot disappears.
                item.setRead(true);
                mAdapter.notifyDataSetChanged();

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {


                // With page 1 loaded, a scroll to the end sets MORE and requests page 2; a second
                // trigger before the reply finds MORE and does nothing.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }


        });

        // The empty view is inflated once here and attached only when the first page comes back
        // empty.
        mView = View.inflate(getContext(), R.layout.empty_place, null);
        ImageView iv = mView.findViewById(R.id.iv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_mess));
        TextView tv_msg = mView.findViewById(R.id.tv);
        if (type==0){
            tv_msg.setText("暂无系统公告");
        }else if (type==1){
            tv_msg.setText("暂无个人消息");
        }
        loadData();
    }

    private void loadData() {
        // The page size 10 must match the 10 in setData's last-page check.
        basePresenter.loadData(mType, page, 10);
    }

    @Override
    public void setData(NoticesBean bean) {
        List<NoticesBean.ListBean> tempList = bean.getList();
        // Only a non-load-more reply can set the empty view, so an empty later page leaves the
        // existing list on screen.
        if (mcurrentState != LOADSTATE.MORE) {


            if (tempList.size() == 0) {
                mAdapter.setEmptyView(mView);
            }
        }

        mShowItem.addAll(tempList);
        mAdapter.setNewData(mShowItem);

        // A short page marks the end: with 23 messages the pages hold 10, 10 and 3, and the third
        // calls loadMoreEnd; with exactly 20, page 3 returns 0 and ends it.
        if (tempList.size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mcurrentState = LOADSTATE.NONE;

    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void loadDataFailed() {
        if (mcurrentState == LOADSTATE.MORE) {
            // For example, when page 3 fails, page drops back to 2, and the next trigger
            // increments it to 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
        mcurrentState = LOADSTATE.NONE;
    }
    /**
     * Type 0 selects "news" with the system-notice empty text, and 1 selects "notice" with the
     * personal-message text.
     */
    public static MessageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutRes() {
        return R.layout.recyclerview;
    }

}
