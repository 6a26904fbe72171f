package com.sellafen.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.AdressListActivity;
import com.sellafen.app.activity.CartActivity;
import com.sellafen.app.activity.CashierActivity;
import com.sellafen.app.activity.H5PayDemoActivity;
import com.sellafen.app.activity.MyOrderActivity;
import com.sellafen.app.activity.NewbuyActivity;
import com.sellafen.app.activity.OrderDetailActivity;
import com.sellafen.app.activity.ProductDetailActivity;
import com.sellafen.app.bean.MyOrderListBean;
import com.sellafen.app.dagger.module.HttpModule;
import com.sellafen.app.fragment.OrderPageFragment;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Shop to order: goods into the cart, a count changed, checkout to a picked address, the Alipay
 * step (which ends unpaid), and the order under its status, cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        String token = BackendServer.tokenFor("13800138000");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        HttpModule.setToken(token);
    }

    @Test
    public void cartCheckoutPayUnpaidAndCancel() {
        NewbuyActivity shop = Robolectric.buildActivity(NewbuyActivity.class).setup().get();
        StickyListHeadersListView goods = shop.findViewById(R.id.shl);
        ListView brands = shop.findViewById(R.id.leftList);
        AppTestSupport.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 6);
        assertEquals(4, brands.getAdapter().getCount());

        // The first goods of the second brand (蓝牙MPOS B2, 99.00), then the last (打印纸, 68.00).
        ProductDetailActivity detail = openGoods(shop, goods, 2);
        assertEquals("蓝牙MPOS B2", text(detail, R.id.tv));
        detail.findViewById(R.id.add_cart).performClick();
        AppTestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        ProductDetailActivity detail2 = openGoods(shop, goods, 5);
        assertEquals("￥68.00", text(detail2, R.id.tv_price));
        ShadowToast.reset();
        detail2.findViewById(R.id.add_cart).performClick();
        AppTestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        detail2.findViewById(R.id.tv_right_base_activity).performClick();
        CartActivity cart = launch(detail2, CartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        // The seed cart already holds two other goods; tick the two just added.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        RecyclerView.ViewHolder mpos = rowOf(rows, "蓝牙MPOS B2");
        tap(rows, mpos.getAdapterPosition(), R.id.cb);
        tap(rows, rowOf(rows, "POS打印纸（50卷）").getAdapterPosition(), R.id.cb);
        assertEquals("合计：￥167.0", text(cart, R.id.tv_total));
        // One more of the MPOS: the total follows by its price once the server has the count.
        ViewGroup counter = mpos.itemView.findViewById(R.id.custom_cart);
        counter.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> "合计：￥266.0".equals(text(cart, R.id.tv_total)));

        cart.findViewById(R.id.tv_sub).performClick();
        CashierActivity cashier = launch(cart, CashierActivity.class);
        AppTestSupport.waitFor(() -> "张伟 13800138000".equals(text(cashier, R.id.tv)));
        assertEquals("合计：￥266.0", text(cashier, R.id.tv_money));

        // Pick the second address from the address list.
        cashier.findViewById(R.id.rl_address).performClick();
        Intent pick = shadowOf(cashier).getNextStartedActivityForResult().intent;
        AdressListActivity list = Robolectric.buildActivity(AdressListActivity.class, pick).setup().get();
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        settleLayout();
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        shadowOf(cashier).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(text(cashier, R.id.tv1).contains("建国路88号"));

        cashier.findViewById(R.id.tv_pay).performClick();
        AppTestSupport.waitFor(() -> cashier.isFinishing());
        Intent payIntent = shadowOf(cashier).getNextStartedActivity();
        String orderNo = payIntent.getStringExtra("orderNo");

        // The pay page leads to Alipay's gateway; the stand-in SDK answers "not paid".
        H5PayDemoActivity pay = Robolectric.buildActivity(H5PayDemoActivity.class, payIntent).setup().get();
        WebView web = pay.findViewById(R.id.web);
        String gateway = Jsoup.parse(payIntent.getStringExtra("data")).select("form").attr("action");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gateway);
        AppTestSupport.waitFor(() -> pay.isFinishing());
        Intent detailIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(orderNo, detailIntent.getStringExtra("orderNo"));
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        AppTestSupport.waitFor(() -> orderNo.equals(text(order, R.id.vtv3)));
        assertEquals("等待买家付款", text(order, R.id.tv_tip));
        assertEquals("￥266.00", text(order, R.id.vtv));

        // My orders: the new order waits under 待付款; cancelling it moves it to closed.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        OrderPageFragment unpaid = page(orders, "0");
        RecyclerView unpaidRows = unpaid.getView().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> indexOf(unpaidRows, orderNo) >= 0);
        settleLayout();
        int at = indexOf(unpaidRows, orderNo);
        tap(unpaidRows, at, R.id.tv_lian);
        confirmDialog();
        AppTestSupport.waitFor(() -> indexOf(unpaidRows, orderNo) < 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView all = page(again, "").getView().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> indexOf(all, orderNo) >= 0);
        settleLayout();
        RecyclerView.ViewHolder closed = all.findViewHolderForAdapterPosition(indexOf(all, orderNo));
        assertEquals("已关闭", ((TextView) closed.itemView.findViewById(R.id.tv_state)).getText().toString());
    }

    // ---- helpers ----

    private static ProductDetailActivity openGoods(NewbuyActivity shop, StickyListHeadersListView goods, int position) {
        ListView list = goods.getWrappedList();
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(shop).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> text(detail, R.id.tv_price).startsWith("￥"));
        return detail;
    }

    private static <T extends Activity> T launch(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void settleLayout() {
        AppTestSupport.settle();
    }

    private static RecyclerView.ViewHolder rowOf(RecyclerView rv, String name) {
        settleLayout();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return rv.getChildViewHolder(row);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static OrderPageFragment page(MyOrderActivity activity, String status) {
        AppTestSupport.waitFor(() -> find(activity, status) != null);
        return find(activity, status);
    }

    private static OrderPageFragment find(MyOrderActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPageFragment && status.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return (OrderPageFragment) f;
            }
        }
        return null;
    }

    private static int indexOf(RecyclerView rv, String orderNo) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        for (int i = 0; adapter.getItem(i) != null; i++) {
            if (orderNo.equals(((MyOrderListBean.ListBean) adapter.getItem(i)).getOrderNo())) {
                return i;
            }
        }
        return -1;
    }

    /** A finger tap on a child view of a row, as the item-child click listener sees it. */
    private static void tap(RecyclerView rv, int position, int childId) {
        View child = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(childId);
        int[] at = new int[2];
        int[] base = new int[2];
        child.getLocationInWindow(at);
        rv.getLocationInWindow(base);
        float x = at[0] - base[0] + child.getWidth() / 2f;
        float y = at[1] - base[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.settle();
    }

    private static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
