/*
 * Shows the user's points total and point history, loaded through the presenter's myIntegral and
 * delivered to setMyIntegral. The earn button asks the presenter for the rules, and setRule opens
 * them in WebActivity. The other two buttons open IntegralActivity and IntegralBillActivity. A
 * "bill" message on EventBus reruns initData, so the data is fetched again while this screen is
 * registered.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.MyIntegralBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.dagger.contact.MyIntegralContact;
import com.sellafen.app.dagger.presenter.MyIntegralPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIntegralActivity extends BaseMvpActivity<MyIntegralPresenter> implements MyIntegralContact.IView {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list for the adapter; each response replaces its contents and the same instance is
     * handed to setNewData.
     */
    private ArrayList<MyIntegralBean.PointListListBean> mShowItem = new ArrayList<>();
    /**
     * Placeholder view built once in initView with its own icon and text, attached as the empty
     * view when the history is empty.
     */
    private View mView;
    private TextView mTv;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initToolbar(true, true, false);
        setTitles("我的积分");
        mTv = findViewById(R.id.tv);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        mAdapter = new BaseQuickAdapter<MyIntegralBean.PointListListBean, BaseViewHolder>(R.layout.item_my_intergral,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, MyIntegralBean.PointListListBean item) {
                helper.setText(R.id.tv, item.getRemark());
                helper.setText(R.id.tv1, item.getAddTime());
                // A true changeType shows the points as a gain in the tv_3 color, and false shows
                // them as a loss in red. For example, 50 points shows as "+50" or "-50".
                boolean changeType = item.isChangeType();
                TextView view = helper.getView(R.id.tv2);
                if(changeType){
                    view.setTextColor(getResources().getColor(R.color.tv_3));
                    helper.setText(R.id.tv2,"+"+item.getPoint());
                }else{
                    view.setTextColor(getResources().getColor(R.color.tv_integral_red));
                    helper.setText(R.id.tv2,"-"+item.getPoint());
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Inflated without a parent, so the adapter can attach it as its empty view later.
        mView = View.inflate(this, R.layout.empty_place, null);
        ImageView iv = mView.findViewById(R.id.iv);
        TextView tv = mView.findViewById(R.id.tv);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_integral));
        tv.setText("暂无积分明细");
        setOnClick(R.id.tv_zhuan,
                R.id.tv_dui,
                R.id.tv_more);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // tv_zhuan fetches the rules, with the reply arriving in setRule; tv_dui opens
        // IntegralActivity; and tv_more opens IntegralBillActivity.
        if(i == R.id.tv_zhuan){
            basePresenter.rule();
        }else if(i == R.id.tv_dui){
            Intent intent = new Intent();
            intent.setClass(this,IntegralActivity.class);
            startActivity(intent);
        }else if(i == R.id.tv_more){
            Intent intent = new Intent(this,IntegralBillActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Also called from onPostEventBus, so each call issues a fresh request.
        basePresenter.myIntegral();
    }

    @Override
    public void setMyIntegral(MyIntegralBean data) {
        // Concatenating with an empty string turns the point value into text before it is set.
        mTv.setText(""+data.getPoint());
        List<MyIntegralBean.PointListListBean> pointListList = data.getPointListList();
        // BaseQuickAdapter shows the empty view only while its data is empty, so this view stays
        // hidden after a later non-empty response.
        if(pointListList.isEmpty()){
            mAdapter.setEmptyView(mView);
        }

        // The whole history is replaced on every response rather than appended.
        mShowItem.clear();
        mShowItem.addAll(pointListList);
        mAdapter.setNewData(mShowItem);
    }

    @Override
    public void setRule(XuZhiBean data) {
        Intent intent = new Intent(this, WebActivity.class);
        // The whole rules object is passed to WebActivity under the "data" extra.
        intent.putExtra("data",data);
        startActivity(intent);
    }
    /**
     * 收到 bill 消息时刷新积分数据
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage msg) {
        String message = msg.getMessage();
        if("bill".equals(message)){
            // Reruns the full load on the thread that posted the message.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
