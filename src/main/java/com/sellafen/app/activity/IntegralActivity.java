/*
 * Shows the points-exchange goods list with paging, a channel filter and the user's point balance.
 * Goods requests go out through basePresenter.in_goods and come back in setGoods or
 * in_goodsFailed. mcurrentState allows one request at a time and decides whether a reply replaces
 * or extends mShowItem. The channel list comes from basePresenter.dict into setDict and feeds the
 * filter popup opened from the toolbar's right text; confirming a different channel reloads page
 * 1. A "bill" EventBus message also reloads page 1, and tapping a goods row opens
 * InProductActivity with that row's id.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.GoodsListBean;
import com.sellafen.app.dagger.contact.IntegralContact;
import com.sellafen.app.dagger.presenter.IntegralPresenter;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseMvpActivity<IntegralPresenter>  implements IntegralContact.IView {
    private View mToolbar;

    //商品
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based number of the last requested page; load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page=1;
    /**
     * Rows asked for per request; a reply shorter than this marks the end of the list.
     */
    private int pageSize=20;
    /**
     * Backing list handed to mAdapter; setGoods clears it for a reload and appends to it for
     * load-more.
     */
    private ArrayList<GoodsListBean.ListBean> mShowItem=new ArrayList<>();
    /**
     * Every request path checks for NONE first, and setGoods and in_goodsFailed are the only
     * places that set it back to NONE, so at most one goods request runs at a time.
     */
    private LOADSTATE mcurrentState=LOADSTATE.NONE;//默认状态没有在加载数据

    private enum LOADSTATE{
        NONE,//空转,没有在加载数据
        LOADING,//重新加载第一页数据
        MORE,//在底部加载更多数据

    }
    //筛选
    private BaseQuickAdapter pop_mAdapter;
    /**
     * Channel options for the filter popup, filled by setDict; each item's select flag marks the
     * current pick, and because the list outlives each popup, the pick shows again next time.
     */
    private ArrayList<DictBean.ListBeanX.ListBean>mPop_ShowItem=new ArrayList<>();

    //渠道
    private String channelName;
    /**
     * Shows the point balance from each goods reply.
     */
    private TextView mTv;

    @Override
    protected void initInject() {
          getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // initData serves the first load, reloads and load-more: a call while idle becomes a
        // reload (LOADING), while a load-more call arrives already in MORE and keeps it, so
        // setGoods appends.
        if (mcurrentState==LOADSTATE.NONE){
            mcurrentState=LOADSTATE.LOADING;
        }
        // channelName stays null until a channel is confirmed in the popup; page and pageSize are
        // sent as they stand.
        basePresenter.in_goods(channelName,page,pageSize);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        // Paired with the unregister in onDestroy, so onPostEventBus gets messages only while this
        // activity exists.
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.toolbar_base_activity);
        setTitles("积分兑换");
        TextView view = (TextView) findViewById(R.id.tv_right_base_activity);
        view.setText("筛选");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        view.setCompoundDrawablePadding(4);
        mTv = (TextView) findViewById(R.id.tv);

       //商品
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder>(R.layout.item_goods_integral, mShowItem){

            @Override
            protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
                helper.setText(R.id.tv,item.getGoodsName());
                helper.setText(R.id.tv1,item.getSubTitle());
                // Price gets a points suffix; the old price is shown separately below.
                helper.setText(R.id.tv2,item.getPrice()+"积分");
                ImageView iv = (ImageView) helper.getView(R.id.iv);
                GlideUtil.loadImgCenterInside(IntegralActivity.this,iv,item.getTopicImgUrl());
                TextView tv_old = (TextView) helper.getView(R.id.tv_old);
                tv_old.setText(item.getOldPrice());
                // setFlags replaces all the paint's flags with strike-through alone, and it runs
                // on every bind, so recycled rows keep the style.
                tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };

        recyclerView.setAdapter(mAdapter);
        //recyclerView添加点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The tapped row's id is the only extra passed to InProductActivity.
               GoodsListBean.ListBean listBean= (GoodsListBean.ListBean) adapter.getItem(position);
               Intent mIntent=new Intent(IntegralActivity.this,InProductActivity.class);
               mIntent.putExtra("id",listBean.getId());
               startActivity(mIntent);

            }
        });
        //recyclerView添加自动加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Ignored while any request is in flight, so reaching the bottom during a
                        // reload or another load-more sends nothing; e.g. idle at page 2 becomes
                        // MORE and requests page 3.
                        if (mcurrentState==LOADSTATE.NONE){
                           mcurrentState=LOADSTATE.MORE;
                            page++;
                            initData();
                        }

                    }
                });

        // The channel list loads apart from the goods; until setDict runs, the filter popup has no
        // channels to show.
        loadData();
        // tv1 opens the points bill screen; the right toolbar text opens the channel filter.
        setOnClick(R.id.tv1, R.id.tv_right_base_activity);
    }


    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
     switch (v.getId()){
         case R.id.tv1:
        startActivity(new Intent(this, IntegralBillActivity.class));
            break;
         case R.id.tv_right_base_activity:
             // A new popup is built on every tap, but it binds the shared mPop_ShowItem, so the
             // earlier selection carries over.
             CommonPopupWindow comomPopupWindow = new CommonPopupWindow(this, R.layout.layout_pop_product, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                 // Code of the selected channel, caught in convert when a selected row is bound;
                 // stays null until such a row is bound.
                 private String mCode;

                 @Override
                 protected void initView() {
                     View view = getContentView();
                    view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dismiss();
                         }
                     });
                     view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // Only a changed channel reloads, and only while idle; otherwise the
                             // tap just closes the popup. Example: channelName null and a picked
                             // code X gives LOADING, page 1 and a request for X.
                             if (mCode != null && !mCode.equals(channelName)) {
                                 if (mcurrentState==LOADSTATE.NONE){
                                mcurrentState=LOADSTATE.LOADING;
                                 channelName = mCode;
                                 page = 1;
                                initData();
                                 }

                            }
                             dismiss();

                         }
                     });
                     RecyclerView pop_recyclerView = view.findViewById(R.id.pop_recyclerView);
                     // Three channel entries per row.
                     GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                     pop_recyclerView.setLayoutManager(layoutManager);
                     pop_recyclerView.setAdapter(pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {

                         @Override
                         protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                             TextView textView = helper.getView(R.id.tv);
                             if (item.isSelect()) {
                                 textView.setEnabled(true);
                                 // Binding a selected row is what sets mCode, so confirm reads
                                 // whichever row was last drawn as selected.
                                 mCode = item.getCode();
                             } else {
                                 textView.setEnabled(false);
                             }
                             helper.setText(R.id.tv, item.getCodeDesc());
                         }
                     });
                     pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                         @Override
                         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                             // Single selection: the tapped row is set, every other row is
                             // cleared, and the full rebind then lets convert pick up the new
                             // code.
                             for (int i = 0; i < mPop_ShowItem.size(); i++) {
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
                 }

                 @Override
                 protected void initEvent() {

                 }
             };
            PopupWindow popupWindow = comomPopupWindow.getPopupWindow();
             // Transparent background and no dismissal on outside touch, so the view with id view
             // and the confirm button are the ways to close it.
             popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
             popupWindow.setOutsideTouchable(false);
             popupWindow.setTouchable(true);
             comomPopupWindow.showAsDropDown(mToolbar, 0, 0);
             break;
     }

    }
    @Override
    public void setGoods(GoodsListBean bean) {
        // A reload (LOADING), including the initial load, replaces the rows. Load-more appends.
        if (mcurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        // The balance refreshes on every reply, load-more included.
        mTv.setText(bean.getPoint()+"");
        List<GoodsListBean.ListBean> list = bean.getList();
        // Rows are appended in reply order, and setNewData is given mShowItem itself so the
        // adapter redraws the combined list.
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a reply of 13 rows calls loadMoreEnd and stops paging; a reply of 20
        // calls loadMoreComplete so another load-more can fire.
        if (list.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.loadMoreComplete();
        }
        // Back to idle so the next load-more, reload or filter change can go ahead.
        mcurrentState=LOADSTATE.NONE;

    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void in_goodsFailed() {
        // Only load-more rewinds: e.g. page 3 fails, page drops to 2, and after loadMoreFail the
        // next load-more asks for page 3 again. A failed reload keeps page 1 and leaves the old
        // rows shown.
        if (mcurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean bean) {
        // Rebuilt on each reply; only groups named dict_channel add options, and other groups are
        // dropped.
        mPop_ShowItem.clear();
        List<DictBean.ListBeanX> list = bean.getList();
        for (DictBean.ListBeanX listBeanX : list) {
            String name = listBeanX.getName();
            if (name.equals("dict_channel")){
                mPop_ShowItem.addAll(listBeanX.getList());
            }
        }
        if (!mPop_ShowItem.isEmpty()) {
            // The first channel starts selected, so confirming the popup untouched applies that
            // channel while channelName is still null.
            mPop_ShowItem.get(0).setSelect(true);
        }
    }

/*---------------------------------------------------------------------------------刷新数据*/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message){
        // Constant-first equals accepts a null message text; a "bill" message reloads page 1 only
        // while idle and is otherwise dropped.
        if ("bill".equals(message.getMessage())){
            if (mcurrentState==LOADSTATE.NONE){
                mcurrentState=LOADSTATE.LOADING;
                page=1;
                initData();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_integral;
    }


}
