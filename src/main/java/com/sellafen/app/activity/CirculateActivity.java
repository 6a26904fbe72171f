/*
 * Lists goods in a two-column grid, fetched page by page from the presenter. initData requests the
 * current page, setGoods appends the reply and tells the adapter whether more pages exist, and
 * getCirculateGoodsFailed rolls back a failed next page. mCurrentState guards the load-more
 * callback, so only one next-page request is in flight at a time. Tapping an item opens
 * CirDetailActivity with its id, and the toolbar's right text opens CirRecordActivity.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.CycleBean;
import com.sellafen.app.dagger.contact.CirculateContact;
import com.sellafen.app.dagger.presenter.CirculatePresenter;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CirculateActivity extends BaseMvpActivity<CirculatePresenter> implements CirculateContact.IView {
    private BaseQuickAdapter mAdapter;
    private ArrayList<CycleBean.ListBean> mShowItem = new ArrayList<>();
    private static final String TAG = "CirculateActivity";

    private int page = 1;
    private int pageSize = 20;

    private enum LOADSTATE {
        NONE,LOADING,MORE
    }

    /**
     * NONE means no request is pending; MORE marks a next-page request in flight until setGoods or
     * the failure callback resets it.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_circulate;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        setMyTitle("循环送");
        TextView mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        mTv_right.setText("兑换记录");

        int dip2px = ScreenUtils.dip2px(this, 24);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Grid width left after 24 dp of margins; on a 1080 px screen where 24 dp is 72 px this
        // leaves 1008, so each image is 504 px square.
        final int i = screenWidth- dip2px;
        Log.d(TAG, "initView: "+i);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        mAdapter = new BaseQuickAdapter<CycleBean.ListBean,BaseViewHolder>(R.layout.item_cir,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, CycleBean.ListBean item) {

                helper.setText(R.id.tv,item.getGoodsName());
                helper.setText(R.id.tv1,item.getCyclePresentNum()+"");
                helper.setText(R.id.tv2,item.getFailNum()+"");
                helper.setText(R.id.tv3,item.getCanBuyNum()+"");

                ImageView iv = helper.getView(R.id.iv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i / 2, i / 2);
                iv.setLayoutParams(layoutParams);

                GlideUtil.loadImg(CirculateActivity.this,iv,item.getTopicImgUrl());
            }
        };

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CirculateActivity.this,CirDetailActivity.class);
                // The adapter item's id, not its position, is passed to the detail screen.
                intent.putExtra("id",((CycleBean.ListBean)mAdapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Repeat load-more callbacks are ignored while a page is pending, so page advances
                // once per request.
                if(mCurrentState ==LOADSTATE.NONE){
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });

        setOnClick(R.id.tv_right_base_activity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_right_base_activity:
                startActivity(new Intent(CirculateActivity.this,CirRecordActivity.class));
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.getCirculateGoods(page,pageSize);
    }

    @Override
    public void setGoods(CycleBean bean) {
        List<CycleBean.ListBean> list = bean.getList();
        if(mCurrentState !=LOADSTATE.MORE){
            if(list.isEmpty()){

            }
        }

        // Only the LOADING state replaces the list; in NONE or MORE the reply is appended.
        if(mCurrentState ==LOADSTATE.LOADING){
            mShowItem.clear();
        }

        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);

        // A short page is taken as the last one: with pageSize 20, a reply of 13 items ends
        // loading more, while exactly 20 leaves it open even if nothing follows.
        if(list.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else{
            mAdapter.loadMoreComplete();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void getCirculateGoodsFailed() {
        if (mCurrentState == LOADSTATE.MORE) {
            // If loading page 3 fails, page drops back to 2, so the next load-more asks for page 3
            // again.
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }
}
