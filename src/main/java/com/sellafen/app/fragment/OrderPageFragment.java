/*
 * Shows one tab of the user's orders, filtered by the status string given to newInstance, in a
 * RecyclerView with pull-to-refresh and load-more paging. Each load goes through the presenter's
 * orderList, and the presenter answers with setOrderList or orderListFailed. The mcurrentState
 * field blocks refresh and load-more while a request is pending, and page says which page to ask
 * for. Row buttons start payment, receipt confirmation, cancellation or a customer-service call.
 * Each action stores the tapped row's position in a field, so the matching presenter callback or
 * EventBus message can remove that row.
 */
package com.sellafen.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sellafen.app.R;
import com.sellafen.app.activity.H5PayDemoActivity;
import com.sellafen.app.activity.MyOrderActivity;
import com.sellafen.app.activity.OrderDetailActivity;
import com.sellafen.app.adpter.MyListViewAdapter;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.MyOrderListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.dagger.contact.OrderPageContact;
import com.sellafen.app.dagger.presenter.OrderPagePresenter;
import com.sellafen.app.utils.AppUtils;
import com.sellafen.app.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPageFragment extends BaseMvpFragment<OrderPagePresenter> implements OrderPageContact.IView {
    private static final String TAG = "OrderPageFragment";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Status filter read from the "type" argument and passed unchanged to every orderList request.
     */
    private String mStatus;
    /**
     * Backing list handed to the adapter; setOrderList clears it only for a LOADING response and
     * appends to it otherwise.
     */
    private ArrayList<MyOrderListBean.ListBean> mShowItem = new ArrayList<>();
    private MyOrderActivity mActivity;
    private BaseQuickAdapter mAdapter;
    private View mEmpty_view;
    private AlertDialog.Builder mBuilder;
    /**
     * Row of the order whose receipt is being confirmed; setOrderShou removes this row once the
     * presenter reports success.
     */
    private int mShouPos;
    /**
     * Order number from the last tapped action button; setOrder2Pay passes it to the payment
     * screen.
     */
    private String mOrderNo;
    /**
     * Row to remove after a payment event; -1 means no payment is pending, and onPostEventBus sets
     * it back to -1 after removing the row.
     */
    private int mPayPos = -1;

    /**
     * Starts at 1. Refresh resets it to 1, load-more raises it before asking, and a failed
     * load-more lowers it again.
     */
    private int page = 1;//页数
    /**
     * Also used as the end-of-data test: a response with fewer rows than this stops load-more.
     */
    private int pageSize = 20;

    /**
     * NONE is idle, LOADING is a first-page load whose rows replace the list, and MORE is a
     * next-page load whose rows are appended.
     */
    private enum LOADSTATE {NONE, LOADING, MORE}

    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    private int mType;
    /**
     * Row of the order being cancelled; setCancel removes this row.
     */
    private int cancelPos;

    /**
     * Puts the status filter under the "type" key, which init reads back into mStatus.
     */
    public static OrderPageFragment newInstance(String type) {
        OrderPageFragment f = new OrderPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int layoutRes() {
        return R.layout.recyclerview;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        // The arguments Bundle is read without a null check, so the fragment must be made through
        // newInstance.
        mStatus = getArguments().getString("type");
        // The cast needs the host to be MyOrderActivity; any other host throws ClassCastException
        // here.
        mActivity = (MyOrderActivity) getActivity();

        // Registered here and unregistered in onDestroy, so onPostEventBus gets payment results
        // while the fragment lives.
        EventBus.getDefault().register(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.chart_color));
        //设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//刷新监听
            @Override
            public void onRefresh() {
                // A pull while a load is pending is ignored. Otherwise the list restarts at page 1
                // in LOADING, so the response replaces the rows.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.LOADING;
                    page = 1;
                    loadData();
                }
            }
        });
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        DividerItemDecoration dividerItem = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_divider));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder>(R.layout.item_my_order, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
                helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo());
                String orderType = item.getOrderType();
                List<MyOrderListBean.ListBean.GoodsListBean> goodsList = item.getGoodsList();
                ListView listView = helper.getView(R.id.listView);
                // The nested goods list is made non-clickable and disabled, so it only shows goods
                // and does not react to taps itself.
                listView.setClickable(false);
                listView.setPressed(false);
                listView.setEnabled(false);

                // getOrderType() must not be null, since equals is called on it. Point orders show
                // the total in points (积分); all others show a ￥ amount.
                if (orderType.equals("point")) {
                    helper.setText(R.id.tv, item.getTotalAmount() + "积分");
                    helper.setText(R.id.tv1, "共计" + item.getQuantity() + "件商品 合计：");
                } else {
                    helper.setText(R.id.tv, "￥" + item.getTotalAmount());
                    helper.setText(R.id.tv1, "共计" + item.getQuantity() + "件商品 合计：");
                }
                // A new goods adapter is built each time a row is bound.
                MyListViewAdapter adapter = new MyListViewAdapter(goodsList, OrderPageFragment.this.getContext(), orderType);
                listView.setAdapter(adapter);
                TextView tv_state = helper.getView(R.id.tv_state);
                TextView tv_com = helper.getView(R.id.tv_com);
                TextView tv_lian = helper.getView(R.id.tv_lian);
                // Both buttons are registered as child views, so their taps reach the
                // OnItemChildClickListener below and not the row click.
                helper.addOnClickListener(R.id.tv_lian);
                helper.addOnClickListener(R.id.tv_com);
                // 0 is awaiting payment, with pay and cancel buttons. 1 is awaiting shipment, 3 is
                // completed and -2 is closed; these three show only contact. 2 is awaiting
                // receipt, with confirm-receipt and contact buttons.
                int statusCode = item.getStatusCode();
                if (statusCode == 0) {
                    tv_state.setText("待付款");
                    tv_com.setVisibility(View.VISIBLE);
                    tv_com.setText("去支付");
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_lian.setText("取消订单");
                } else if (statusCode == 1) {
                    tv_state.setText("待发货");
                    tv_com.setVisibility(View.GONE);
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_lian.setText("联系客服");
                } else if (statusCode == 2) {
                    tv_state.setText("待收货");
                    tv_com.setVisibility(View.VISIBLE);
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_com.setText("确认收货");
                    tv_lian.setText("联系客服");
                } else if (statusCode == 3) {
                    tv_state.setText("交易成功");
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_com.setVisibility(View.GONE);
                    tv_lian.setText("联系客服");
                } else if (statusCode == -2) {
                    tv_state.setText("已关闭");
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_com.setVisibility(View.GONE);
                    tv_lian.setText("联系客服");
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A button's meaning depends on the row's status. tv_com pays when the status is 0
                // and confirms receipt when it is 2. tv_lian cancels when the status is 0 and
                // opens the service dialog otherwise.
                MyOrderListBean.ListBean itemBean = (MyOrderListBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_com:
                        int statusCode = itemBean.getStatusCode();
                        mOrderNo = itemBean.getOrderNo();
                        if (statusCode == 0) {
                            // Saved before the request, so the payment-result event can later
                            // remove this row.
                            mPayPos = position;
                            basePresenter.order2Pay(mOrderNo);
                        } else if (statusCode == 1) {

                        } else if (statusCode == 2) {
                            // Set before the dialog appears; the presenter call runs only if the
                            // user confirms.
                            mShouPos = position;
                            orderShou(mOrderNo);

                        }

                        break;
                    case R.id.tv_lian:
                        if (itemBean.getStatusCode() == 0) {
                            // The cancel dialog needs confirming first; setCancel then removes the
                            // row at this position.
                            cancelPos = position;
                            orderCancel(itemBean.getOrderNo());
                        } else {
                            servicePhone();
                        }

                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail. Point orders add the extra "type" = 3; other orders send
                // only orderNo.
                MyOrderListBean.ListBean item = (MyOrderListBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                if ("point".equals(item.getOrderType())) {
                    intent.putExtra("type", 3);
                }
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//监听上拉加载
            @Override
            public void onLoadMoreRequested() {
                // Runs only when idle. For example, with page 2 shown, this asks for page 3 in
                // MORE, so the rows are appended.
                if ((mcurrentState == LOADSTATE.NONE)) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });


        // Built once and attached in setOrderList when a non-MORE response has no rows.
        mEmpty_view = View.inflate(getContext(), R.layout.empty_place, null);
        ImageView iv = (ImageView) mEmpty_view.findViewById(R.id.iv);
        iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_emp_order));

        // The first load uses LOADING, so it follows the same replace path as a refresh.
        mcurrentState = LOADSTATE.LOADING;
        loadData();

    }

    /**
     * Sends the current page, the fixed page size and the status filter. Callers set page and
     * mcurrentState first, because the response handlers read both.
     */
    private void loadData() {
        basePresenter.orderList(page, pageSize, mStatus);
    }

    @Override
    public void setOrderList(MyOrderListBean list) {
        List<MyOrderListBean.ListBean> showbeans = list.getList();
        Log.d("setOrderList", "setOrderList: " + showbeans.size());
        // The empty placeholder is set only for first-page or refresh responses; an empty MORE
        // page leaves the shown rows in place.
        if (mcurrentState != LOADSTATE.MORE) {
            if (showbeans.size() == 0) {
                mAdapter.setEmptyView(mEmpty_view);
            }
        }
        if (mcurrentState == LOADSTATE.LOADING) {//第一次网络请求,清空list
            mShowItem.clear();
        }
        // Stops the refresh spinner whether the response came from a pull or from load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {//现在是刷新状态,设置关闭刷新
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On LOADING the list was cleared first, so this replaces the rows; otherwise it appends
        // them. The initial load runs with state LOADING, so it also replaces the rows.
        mShowItem.addAll(showbeans);
        mAdapter.setNewData(mShowItem);
        // For example, 20 rows call loadMoreComplete so scrolling may ask again, and 7 rows call
        // loadMoreEnd. A page of exactly 20 followed by nothing costs one more request that
        // returns 0 rows.
        if (showbeans.size() < pageSize) {//没有下一页了
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Going back to NONE opens refresh and load-more again.
        mcurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void orderListFailed() {
        // Only a load-more failure moves page back. For example, if page 3 fails, page returns to
        // 2 and the next load-more asks for 3 again.
        if (mcurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        // Stops the spinner for any failed request, including a refresh or the first load.
        mSwipeRefreshLayout.setRefreshing(false);
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setOrderShou(NoDataBean bean) {
        // Shows the server's message, then removes the confirmed order from the list.
        showTipMsg(bean.getMsg());
        mAdapter.remove(mShouPos);

    }

    @Override
    public void setOrder2Pay(SubOrderBean bean) {
        // Passes the presenter's form text and the stored order number to the payment activity.
        Intent intent = new Intent(getContext(), H5PayDemoActivity.class);
        intent.putExtra("data", bean.getFormText());
        intent.putExtra("orderNo", mOrderNo);
        startActivity(intent);
    }

    @Override
    public void setCancel(NoDataBean bean) {
        // Shows the server's message, then removes the cancelled order from the list.
        showTipMsg(bean.getMsg());
        mAdapter.remove(cancelPos);

    }

    /**
     * Reads the "service" preference for the message and again when the call button is tapped. A
     * stored default is used if the preference is absent. Each call builds a new builder in
     * mBuilder.
     */
    private void servicePhone() {
        mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setMessage((String) SPUtils.get(getContext(), "service", "12345678901")).setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.call((String) SPUtils.get(getContext(), "service", "12345678901"), getContext());
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    /**
     * Confirmation dialog for receipt; only the confirm button calls the presenter, whose result
     * arrives in setOrderShou.
     */
    private void orderShou(String orderNo) {
        mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setMessage("确认收货").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                basePresenter.orderShou(orderNo);
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    /**
     * Delivered on the main thread, so changing the adapter here is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage msg) {
        // Only the message "9000", with a payment pending, removes a row; any other message is
        // ignored.
        if ("9000".equals(msg.getMessage()) && mPayPos >= 0) {
            Log.d("event", "onPostEventBus: " + mPayPos);
            mAdapter.remove(mPayPos);
            mPayPos = -1;
        }

    }

    /**
     * Only the confirm button sends cancelOrder; the answer arrives in setCancel.
     */
    private void orderCancel(String orderNo) {
        mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setMessage("确认取消该订单").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                basePresenter.cancelOrder(orderNo);
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除eventbus
        Log.d(TAG, "onDestroy: ");
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }


}
