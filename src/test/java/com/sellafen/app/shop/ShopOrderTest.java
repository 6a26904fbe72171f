/*
 * Drives the shop screens end to end under Robolectric, against a backend started in setUp, with
 * the user set by a token. Each test builds an activity, waits through AppTestSupport.waitFor for
 * its network data and acts on its views. It then takes the intent that screen started and builds
 * the next screen from it with launch, so the screens are chained by hand, one step at a time.
 * Toasts, dialogs and started activities are read back through Robolectric shadows. The helpers
 * page, find and indexOf locate an order by its number inside a status tab's adapter.
 */
package com.sellafen.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.Arrays;

/**
 * Shop to order: goods into the cart, a count changed, checkout to a picked address, the Alipay
 * step (which ends unpaid), and the order under its status, cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    /**
     * Runs before each test: starts the backend, then logs in the default account so every
     * screen's requests carry its token.
     */
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        logIn("13800138000");
    }

    /**
     * Asks the backend for the token of this mobile number and stores it both in shared
     * preferences under "token" and in HttpModule, so screens reading either one see the same
     * user; a later call replaces the account set in setUp.
     */
    private static void logIn(String mobile) {
        String token = BackendServer.tokenFor(mobile);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        HttpModule.setToken(token);
    }

    @Test
    public void cartCheckoutPayUnpaidAndCancel() {
        NewbuyActivity shop = Robolectric.buildActivity(NewbuyActivity.class).setup().get();
        StickyListHeadersListView goods = shop.findViewById(R.id.shl);
        ListView brands = shop.findViewById(R.id.leftList);
        // The goods arrive asynchronously, so the test waits for all six rows before it relies on
        // positions in the list; the left list then holds four brands.
        AppTestSupport.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 6);
        assertEquals(4, brands.getAdapter().getCount());

        // The first goods of the second brand (蓝牙MPOS B2, 99.00), then the last (打印纸, 68.00).
        ProductDetailActivity detail = null;
        // Each pass opens the detail page from the intent the shop started and waits for a price
        // so the goods are loaded; the toast is reset before adding so the wait sees this pass's
        // toast, not the previous one.
        for (int position : new int[] {2, 5}) {
            goods.getWrappedList().performItemClick(null, position, position);
            detail = launch(shop, ProductDetailActivity.class);
            ProductDetailActivity shown = detail;
            AppTestSupport.waitFor(() -> text(shown, R.id.tv_price).startsWith("￥"));
            ShadowToast.reset();
            detail.findViewById(R.id.add_cart).performClick();
            AppTestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        // detail now holds the second detail page; its title-bar right button opens the cart.
        detail.findViewById(R.id.tv_right_base_activity).performClick();
        CartActivity cart = launch(detail, CartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        // The seed cart already holds two other goods; tick the two just added.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        RecyclerView.ViewHolder mpos = rowOf(rows, "蓝牙MPOS B2");
        tap(rows, mpos.getAdapterPosition(), R.id.cb);
        tap(rows, rowOf(rows, "POS打印纸（50卷）").getAdapterPosition(), R.id.cb);
        // Only the two ticked rows count: 99.00 + 68.00 = 167.0.
        assertEquals("合计：￥167.0", text(cart, R.id.tv_total));
        // The bar's own total carries the "合计：" label; there is no second one before it.
        assertEquals(Arrays.asList("全选", "合计：￥167.0", "结算"),
                AppTestSupport.texts((View) cart.findViewById(R.id.tv_total).getParent()));
        // One more of the MPOS: the total follows by its price once the server has the count.
        ViewGroup counter = mpos.itemView.findViewById(R.id.custom_cart);
        // The counter's third child is the one tapped to add one; two MPOS give 2 x 99.00 + 68.00
        // = 266.0, and the wait covers the server round trip.
        counter.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> "合计：￥266.0".equals(text(cart, R.id.tv_total)));

        // Checkout hands the ticked goods to the cashier, which loads the default address shown as
        // name and mobile.
        cart.findViewById(R.id.tv_sub).performClick();
        CashierActivity cashier = launch(cart, CashierActivity.class);
        AppTestSupport.waitFor(() -> "张伟 13800138000".equals(text(cashier, R.id.tv)));
        assertEquals("合计：￥266.0", text(cashier, R.id.tv_money));
        // One more MPOS at the cashier (the second row, after the paper): the server's cart takes
        // the count, and the total is that of both rows, 68.00 + 3 x 99.00.
        RecyclerView lines = cashier.findViewById(R.id.recyclerView);
        ViewGroup mposCounter = rowOf(lines, "蓝牙MPOS B2").itemView.findViewById(R.id.custom_cart);
        mposCounter.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> "合计：￥365.0".equals(text(cashier, R.id.tv_money)));
        // The paper row sits first in the cashier's list.
        assertEquals(0, rowOf(lines, "POS打印纸（50卷）").getAdapterPosition());

        // Pick the second address from the address list.
        cashier.findViewById(R.id.rl_address).performClick();
        // The address list is started for a result; the test builds it from that intent and later
        // hands its result back with receiveResult.
        Intent pick = shadowOf(cashier).getNextStartedActivityForResult().intent;
        AdressListActivity list = Robolectric.buildActivity(AdressListActivity.class, pick).setup().get();
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        // Settling lets the list lay out, so the second row's view holder exists before it is
        // clicked.
        AppTestSupport.settle();
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(cashier).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(text(cashier, R.id.tv1).contains("建国路88号"));

        // Paying creates the order; the cashier closes and starts the pay page, with the new order
        // number as an extra.
        cashier.findViewById(R.id.tv_pay).performClick();
        AppTestSupport.waitFor(() -> cashier.isFinishing());
        Intent payIntent = shadowOf(cashier).getNextStartedActivity();
        String orderNo = payIntent.getStringExtra("orderNo");

        // The pay page leads to Alipay's gateway; the stand-in SDK answers "not paid".
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, payUnpaid(payIntent)).setup().get();
        // The order detail loads asynchronously; once it shows this order number, its tip and
        // amount (365.00) describe the unpaid order.
        AppTestSupport.waitFor(() -> orderNo.equals(text(order, R.id.vtv3)));
        assertEquals("等待买家付款", text(order, R.id.tv_tip));
        assertEquals("￥365.00", text(order, R.id.vtv));

        // My orders: the new order waits under 待付款; cancelling it moves it to closed.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // "0" is the unpaid tab's fragment argument; tv_lian on the row asks to cancel, and the
        // confirmation dialog sends the request.
        RecyclerView unpaidRows = page(orders, "待付款", "0", orderNo);
        tap(unpaidRows, indexOf(unpaidRows, orderNo), R.id.tv_lian);
        confirmDialog();
        AppTestSupport.waitFor(() -> indexOf(unpaidRows, orderNo) < 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        // A fresh orders screen on the 全部 tab (empty status argument) shows the same order, now
        // closed.
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView all = page(again, "全部", "", orderNo);
        RecyclerView.ViewHolder closed = all.findViewHolderForAdapterPosition(indexOf(all, orderNo));
        assertEquals("已关闭", ((TextView) closed.itemView.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void buyNowAfterLeavingTheCart() {
        // Opens product 101 directly; this account's cart already holds two goods.
        ProductDetailActivity detail = openDetail(101);
        detail.findViewById(R.id.tv_right_base_activity).performClick();
        // The controller is kept so the cart can be destroyed later, before the pay result
        // arrives.
        ActivityController<CartActivity> cartScreen = Robolectric.buildActivity(CartActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        CartActivity cart = cartScreen.get();
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        tap(rows, rowOf(rows, "智能码牌 C3").getAdapterPosition(), R.id.cb);
        // With one row ticked, the cart's title-bar button deletes it after the dialog is
        // confirmed, which leaves one row.
        cart.findViewById(R.id.tv_right_base_activity).performClick();
        confirmDialog();
        AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        cartScreen.pause().stop().destroy();

        // Buy now: two of the goods, ordered straight away.
        detail.findViewById(R.id.tv_buy_now).performClick();
        CashierActivity cashier = launch(detail, CashierActivity.class);
        AppTestSupport.waitFor(() -> "张伟 13800138000".equals(text(cashier, R.id.tv)));
        RecyclerView goods = cashier.findViewById(R.id.recyclerView);
        // Settle so the single goods row is laid out; one tap on its counter makes two, 2 x 199.00
        // = 398.0.
        AppTestSupport.settle();
        ViewGroup counter = goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.custom_cart);
        counter.getChildAt(2).performClick();
        assertEquals("合计：￥398.0", text(cashier, R.id.tv_money));
        cashier.findViewById(R.id.tv_pay).performClick();
        AppTestSupport.waitFor(() -> cashier.isFinishing());
        Intent payIntent = shadowOf(cashier).getNextStartedActivity();
        // The pay page's HTML data states the amount due with two decimals.
        assertTrue(payIntent.getStringExtra("data").contains("应付金额：￥398.00"));

        // The unpaid answer also tells the cart, closed by now, to reload.
        payUnpaid(payIntent);
        // Every log under the EventBus tag must be below ERROR, so the message sent toward the
        // destroyed cart must not be logged as an error.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertTrue(item.msg, item.type < Log.ERROR);
        }
    }

    @Test
    public void checksBeforeSending() {
        // This account has an empty cart and no saved address.
        logIn("13800138002");
        ProductDetailActivity detail = openDetail(101);
        detail.findViewById(R.id.tv_right_base_activity).performClick();
        CartActivity cart = launch(detail, CartActivity.class);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(cart.findViewById(R.id.recyclerView)).contains("暂无商品哦"));
        // Checkout with nothing ticked only shows a toast; no screen is started.
        cart.findViewById(R.id.tv_sub).performClick();
        assertEquals("您还未选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // No address yet: the cashier asks for one and sends nothing.
        detail.findViewById(R.id.tv_buy_now).performClick();
        CashierActivity cashier = launch(detail, CashierActivity.class);
        // Buy now still opens the cashier, which shows its no-address view once the address
        // request comes back empty.
        AppTestSupport.waitFor(() -> cashier.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE);
        AppTestSupport.settle();
        cashier.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Settling before the check lets any delayed start show up, so the null really means
        // nothing was sent.
        AppTestSupport.settle();
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void orderListConfirmReceiptAndPay() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // "2" is the shipped tab's argument; this order comes with the backend's data.
        RecyclerView shipped = page(orders, "待收货", "2", "SO202611200002");
        // The row lists both of the order's goods.
        ListView goods = shipped.findViewHolderForAdapterPosition(indexOf(shipped, "SO202611200002"))
                .itemView.findViewById(R.id.listView);
        // One child view per goods in the row's inner list; the count relies on the layout that
        // page settled.
        assertEquals(2, goods.getChildCount());
        // On this page tv_com confirms receipt; after the dialog the order leaves the page, so
        // indexOf answers -1.
        tap(shipped, indexOf(shipped, "SO202611200002"), R.id.tv_com);
        confirmDialog();
        AppTestSupport.waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, indexOf(shipped, "SO202611200002"));

        RecyclerView unpaid = page(orders, "待付款", "0", "SO202612100004");
        tap(unpaid, indexOf(unpaid, "SO202612100004"), R.id.tv_com);
        // On an unpaid order the same button starts the pay page, but not at once, hence the wait
        // for a started activity.
        AppTestSupport.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        payUnpaid(shadowOf(orders).getNextStartedActivity());
        // Left unpaid, the order stays first on the unpaid page.
        assertEquals(0, indexOf(unpaid, "SO202612100004"));
    }

    // ---- helpers ----

    private static ProductDetailActivity openDetail(int id) {
        // The product id goes in the "id" extra; a shown price marks the detail as loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", id);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> text(detail, R.id.tv_price).startsWith("￥"));
        return detail;
    }

    /**
     * The pay page sends the order to the gateway its form names; the Alipay SDK takes that over
     * and answers. Returns the screen the pay page opens as it closes.
     */
    private static Intent payUnpaid(Intent payIntent) {
        // Built from the cashier's intent; its "data" extra is HTML whose form action is the
        // gateway URL.
        H5PayDemoActivity pay = Robolectric.buildActivity(H5PayDemoActivity.class, payIntent).setup().get();
        WebView web = pay.findViewById(R.id.web);
        String gateway = Jsoup.parse(payIntent.getStringExtra("data")).select("form").attr("action");
        // Feeding that URL to the page's WebViewClient hands the payment to the Alipay SDK; the
        // answer is unpaid, so the page closes and opens the order detail for the same order.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gateway);
        AppTestSupport.waitFor(() -> pay.isFinishing());
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(payIntent.getStringExtra("orderNo"), next.getStringExtra("orderNo"));
        return next;
    }

    /**
     * Takes the next intent queued by from and asserts its target class, so a wrong screen fails
     * here; then builds that screen through its full setup lifecycle.
     */
    private static <T extends Activity> T launch(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Settles first so rows are bound, then scans only attached children for an exact tv_name
     * match; a row not laid out is not found and fails with an AssertionError.
     */
    private static RecyclerView.ViewHolder rowOf(RecyclerView rv, String name) {
        AppTestSupport.settle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return rv.getChildViewHolder(row);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the tab with this title and waits for the order among the rows its page loads. */
    private static RecyclerView page(MyOrderActivity activity, String title, String status, String orderNo) {
        // Waits for all five tabs, then selects each tab whose text equals the title.
        TabLayout tabs = activity.findViewById(R.id.xTab);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 5);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        // find answers null until the fragment with this status argument has a view, so this waits
        // for the tab's page to exist, then for the order to load into it.
        AppTestSupport.waitFor(() -> find(activity, status) != null);
        RecyclerView rows = find(activity, status).getView().findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> indexOf(rows, orderNo) >= 0);
        AppTestSupport.settle();
        return rows;
    }

    /**
     * Matches on the fragment's "type" argument and requires a created view; returns null
     * otherwise.
     */
    private static OrderPageFragment find(MyOrderActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPageFragment && status.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return (OrderPageFragment) f;
            }
        }
        return null;
    }

    /**
     * Walks the adapter's items from 0 and stops at the first null item; returns -1 when the order
     * is absent, for example after it moved to another status.
     */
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
        // The tap goes to the RecyclerView at the child's centre, in the list's own coordinates: a
        // child at window (300, 900) in a list at (0, 200), sized 100 x 40, gives (350, 720).
        View child = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(childId);
        int[] at = new int[2];
        int[] base = new int[2];
        child.getLocationInWindow(at);
        rv.getLocationInWindow(base);
        float x = at[0] - base[0] + child.getWidth() / 2f;
        float y = at[1] - base[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, then up 50 ms later on the same spot; settling afterwards runs whatever work the
        // click posts.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.settle();
    }

    private static void confirmDialog() {
        // The latest dialog is taken as the confirmation; its positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
