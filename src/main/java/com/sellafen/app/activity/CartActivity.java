/*
 * Displays the shopping cart as a list of goods rows, each with a checkbox and a quantity control.
 * The footer shows mTotal1, the running sum of the selected rows' totalAmount values. Quantity
 * changes go to the presenter and come back through setModify, which swaps in the updated row and
 * adjusts the total. Checkout passes the selected rows to CashierActivity. Delete asks for
 * confirmation, sends the selected goods ids, and on success reloads in LOADING state so that
 * setCartData replaces the rows rather than appending. A "cart" EventBus message triggers the same
 * kind of reload; registration in initView is paired with unregistration in onDestroy.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.CartBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.dagger.contact.CartContact;
import com.sellafen.app.dagger.presenter.CartPresenter;
import com.sellafen.app.tools.Arith;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.widget.CustomCartView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends BaseMvpActivity<CartPresenter> implements CartContact.IView {
    private static final String TAG = "CartActivity";
    private ArrayList<CartBean> mCartBeans;
    private BaseQuickAdapter adapter;
    /**
     * Paging for cartData: page starts at 1, and pageSize 50 also decides when setCartData ends
     * load-more.
     */
    private int page;
    private int pageSize;
    /**
     * Empty-cart placeholder inflated in initView and attached by setCartData when a page is
     * empty.
     */
    private View mView;
    private ArrayList<CartDataBean.ListBean> mShowItem;
    private enum LOADSTATE {
        NONE,//正常
        LOADING,//正在加载
        MORE,//刷新
    }
    /**
     * LOADING marks a reload whose reply must replace the rows; setDelete and the EventBus handler
     * set it, and setCartData and cartDataFailed reset it to NONE.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    private TextView mTotal;
    private SpannableStringBuilder mSpannableString;
    /**
     * Select-all checkbox; its listener rebuilds or clears the selection and the total.
     */
    private CheckBox mCb;
    private View mCover;
    /**
     * Sum of the selected rows' totals, recomputed each time delete is pressed.
     */
    private double deleteTotal;
    private AlertDialog.Builder mBuilder;
    /**
     * Running sum of totalAmount over the selected rows; row clicks and setModify update it step
     * by step, and checking select-all recomputes it from scratch.
     */
    private double mTotal1;

    private ArrayList<CartDataBean.ListBean> settlement;
    /**
     * Goods ids of the rows selected when delete was pressed; the dialog's confirm button sends
     * them as they are.
     */
    private ArrayList<Integer> delete;
    private ArrayList<Integer> deletePos;
    /**
     * Adapter position of the last row whose quantity changed; setModify falls back to it when no
     * row matches the goods id.
     */
    private int mAdapterPosition;

    public CartActivity() {
        page = 1;
        pageSize = 50;
        mShowItem = new ArrayList<>();
        settlement = new ArrayList<>();
        delete = new ArrayList<>();
        deletePos = new ArrayList<>();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mCartBeans = new ArrayList<>();

        initToolbar(true, true, true);
        setTitles("购物车");

        //注册 EventBus
        EventBus.getDefault().register(this);

        TextView mTextView = (TextView)findViewById(R.id.tv_right_base_activity);
        mTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_delete), null, null, null);
        mTextView.setCompoundDrawablePadding(4);
        setOnClick(new int[]{R.id.tv_sub, R.id.tv_right_base_activity,R.id.toolbar_back});

        mTotal = (TextView)findViewById(R.id.tv_total);
        mTotal1 = 0D;
        mCb = (CheckBox)findViewById(R.id.cb);
        setTotalPrice();


        // Checking selects every row and sums all row totals afresh. Unchecking clears the
        // selection only when every row is selected, because row clicks and setCartData also
        // uncheck this box in code and that must not wipe the other rows. setChecked fires this
        // listener only when the state actually changes.
        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("CartActivity", "onCheckedChanged: "+isChecked);
                if (isChecked) {
                    mTotal1 = 0D;
                    for (CartDataBean.ListBean bean : mShowItem) {
                        if (bean.isSelected() == false)
                            bean.setSelected(true);
                        mTotal1 = Arith.add(mTotal1, Arith.convertToDouble(bean.getTotalAmount(), 0));
                    }
                } else {
                    //全部选中之后的全部取消选中
                    if (isAllSeletcd()) {
                        for (CartDataBean.ListBean bean : mShowItem) {
                            bean.setSelected(false);
                        }
                        mTotal1 = 0D;
                    }
                }

               adapter.notifyDataSetChanged();
                setTotalPrice();

            }
        });

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Binds one cart row; the checkbox mirrors the bean's selected flag and is registered as a
        // child click target handled by the touch listener below.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<CartDataBean.ListBean, BaseViewHolder>(R.layout.item_goods_cart, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, CartDataBean.ListBean item) {
                helper.setText(R.id.tv_price, "￥" + item.getPrice());
                helper.setText(R.id.tv_name, item.getGoodsName());
                helper.setText(R.id.tv_des, item.getSubTitle());
                GlideUtil.loadImgCenterInside(CartActivity.this,(ImageView) helper.getView(R.id.iv), item.getTopicImgUrl());

                final CustomCartView actionView = (CustomCartView) helper.getView(R.id.custom_cart);
                actionView.setGoodsQuantity(item.getQuantity());
                CheckBox mCheckBox = (CheckBox)helper.getView(R.id.cb);
                helper.addOnClickListener(R.id.cb);
                if (item.isSelected()) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }

                actionView.setUpdateGoodsQuantityListener(new CustomCartView.UpdateGoodsQuantityListener() {
                    @Override
                    public void updateGoodsQuantity(int goodsQuantity, int btnOperation) {
                        Log.d(TAG, "updateGoodsQuantity: "+goodsQuantity+"type:"+btnOperation);
                        // The position is saved before the request; setModify finds the row again
                        // by goods id when the reply arrives.
                        mAdapterPosition = helper.getAdapterPosition();
                        // btnOperation -1 and 2 send a step of -1 or +1 with quantity 0; any other
                        // value sends goodsQuantity with step 0.
                        if (btnOperation == -1) {
                            basePresenter.modify(0, -1, item.getGoodsId());
                        } else if (btnOperation == 2) {
                            basePresenter.modify(0, 1, item.getGoodsId());
                        } else {
                            basePresenter.modify(goodsQuantity, 0, item.getGoodsId());
                        }
                    }
                });
            }
        });

        
        // The box's checked state decides the direction: a checked row is deselected and its total
        // subtracted, an unchecked one is selected and its total added, e.g. a total of 30 plus a
        // row of 12 gives 42.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCheckBox = (CheckBox)view.findViewById(R.id.cb);
                CartDataBean.ListBean mListBean =  (CartDataBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.cb) {
                    Log.d(TAG, "onSimpleItemChildClick: "+mCheckBox.isChecked());
                    if (mCheckBox.isChecked()) {
                        mListBean.setSelected(false);
                        // The row is cleared first so that when unchecking select-all fires its
                        // listener, isAllSeletcd is already false and the other rows keep their
                        // selection.
                        if (mCb.isChecked())
                            mCb.setChecked(false);
                        mTotal1 = Arith.sub(mTotal1, Arith.convertToDouble(mShowItem.get(position).getTotalAmount(), 0));
                    } else {
                        mListBean.setSelected(true);
                        mTotal1 = Arith.add(mTotal1, Arith.convertToDouble(mShowItem.get(position).getTotalAmount(), 0));
                        // Once this click completes the selection, checking select-all recomputes
                        // mTotal1 from all rows, which gives the same sum.
                        if (isAllSeletcd())
                            mCb.setChecked(true);
                    }
                    setTotalPrice();
                }
            }
        });

        //空界面
        mView = View.inflate(this, R.layout.empty_place, null);
        ImageView imageView2 = mView.findViewById(R.id.iv);
        TextView textView2 = mView.findViewById(R.id.tv);
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_cart));
        textView2.setText("暂无商品哦");
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.cartData(page, pageSize);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cart;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_retry:
                initData();
                break;
            case R.id.tv_sub:
                // The checkout list is rebuilt from the current selection on every press; with
                // nothing selected a tip is shown and no screen opens.
                settlement.clear();
                for (CartDataBean.ListBean listBean : mShowItem) {
                    if (listBean.isSelected())
                        settlement.add(listBean);
                }

                if (settlement.size() == 0) {
                    showTipMsg("您还未选择商品");
                    return;
                }
                Intent intent = new Intent(this, CashierActivity.class);
                intent.putExtra("isCart", true);
                intent.putParcelableArrayListExtra("goods", settlement);
                startActivity(intent);

                break;
            case R.id.tv_right_base_activity:
                // The ids are collected when delete is pressed and are sent only if the user
                // confirms the dialog.
                delete.clear();
                deleteTotal = 0D;
                for (int i = 0; i < mShowItem.size(); i ++) {
                    CartDataBean.ListBean listBean = mShowItem.get(i);
                    if (listBean.isSelected()) {
                        delete.add(listBean.getGoodsId());
                        deleteTotal = Arith.add(deleteTotal, Arith.convertToDouble(listBean.getTotalAmount(), 0));
                    }
                }
                mBuilder = new AlertDialog.Builder(this);
                mBuilder.setMessage("确定删除所选商品吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                basePresenter.cartDelete(delete);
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
                break;
        }
    }

    /**
     * Returns true when no row is unselected, and so also for an empty list, which makes
     * unchecking select-all after setCartData clears the rows a no-op.
     */
    private boolean isAllSeletcd() {
        boolean flag = true;
        for (CartDataBean.ListBean bean : mShowItem) {
            if (bean.isSelected() == false) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    @Override
    public void setCartData(CartDataBean bean) {
        List<CartDataBean.ListBean> pager = bean.getList();
        // An empty page only attaches the placeholder; the rest still runs, so a reload still
        // clears the old rows.
        if (pager.isEmpty())
            adapter.setEmptyView(mView);

        // On a reload the rows are cleared before select-all is unchecked, so its listener finds
        // nothing to change, and the total and footer are reset to zero before the new rows are
        // added.
        if (mcurrentState == LOADSTATE.LOADING) {//更新
            //清空
            mShowItem.clear();
            mCb.setChecked(false);
            mTotal1 = 0D;
            setTotalPrice();
        }
        mShowItem.addAll(pager);
        adapter.setNewData(mShowItem);
        // A page shorter than pageSize ends load-more, e.g. 12 rows against 50; a full page of 50
        // only completes the current load.
        if (pager.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        mcurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open.
     */
    @Override
    public void cartDataFailed() {
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setModify(CartDataBean.ListBean bean) {
        // If no row has this goods id, the position saved when the quantity changed is used.
        int position = mAdapterPosition;
        for (int i = 0; i < mShowItem.size(); i++) {
            if (mShowItem.get(i).getGoodsId() == bean.getGoodsId()) {
                position = i;
                break;
            }
        }
        CartDataBean.ListBean old = mShowItem.get(position);
        boolean selected = old.isSelected();
        double oldTotal = Arith.convertToDouble(old.getTotalAmount(), 0);
        // Selection is kept on the bean in the app, so it is copied to the replacement before
        // setData swaps the row.
        bean.setSelected(selected);
        if (selected) {//选中 修改价格
            // Any change swaps the old row total for the new one, e.g. 50 total, old row
            // 20, new 30 gives 60.
            mTotal1 = Arith.add(Arith.sub(mTotal1, oldTotal), Arith.convertToDouble(bean.getTotalAmount(), 0));
        }
        setTotalPrice();
        adapter.setData(position, bean);
    }

    @Override
    public void setDelete(NoDataBean bean) {
        Log.d("CartActivity", "setDelete: "+deletePos.toString());
        showTipMsg(bean.getMsg());

        // LOADING makes the reply replace the list, clear the selection and zero the total rather
        // than append.
        mcurrentState = LOADSTATE.LOADING;
        initData();//重新请求数据
    }


    /**
     * Rebuilds the footer text: the first three characters, the label before the currency sign,
     * are drawn at 12dp in color tv_3, and the amount keeps the view's own style.
     */
    private void setTotalPrice() {
        mSpannableString = new SpannableStringBuilder("合计：￥"+mTotal1);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_3));
        mSpannableString.setSpan(sizeSpan, 0, 3,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(colorSpan, 0, 3,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotal.setText(mSpannableString);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in initView so EventBus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING delivers on the poster's thread. A "cart" message reloads from page 1 only when no
     * reload is pending, so repeated messages do not stack requests.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("cart".equals(message.getMessage())) {
            if (mcurrentState == LOADSTATE.NONE) {
                mcurrentState = LOADSTATE.LOADING;
                page = 1;
                initData();
            }
        }
    }
}
