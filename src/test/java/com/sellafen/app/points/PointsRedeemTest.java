/*
 * Tests redeeming points goods: from "我的积分" through the goods list and detail to the points
 * cashier, where pay() types the six-digit password key by key into the dialog. Each screen is
 * built by hand from the intent the previous one recorded, after its own request has been awaited.
 * The tests also cover a wrong password, a missing address, and the points bill loading a date
 * range after one that failed.
 */
package com.sellafen.app.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.CashierInActivity;
import com.sellafen.app.activity.InProductActivity;
import com.sellafen.app.activity.IntegralActivity;
import com.sellafen.app.activity.IntegralBillActivity;
import com.sellafen.app.activity.MyIntegralActivity;
import com.sellafen.app.activity.OrderDetailActivity;
import com.sellafen.app.bean.MyIntegralBean;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.PassWordLayout;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Points: redeeming a points goods from "我的积分" through the goods list, the detail and the
 * points cashier, paid with the RSA-encrypted pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsRedeemTest {
    /**
     * The remark a redemption adds to the bill list; rows with it are counted before and after.
     */
    private static final String REMARK = "积分兑换-电签POS S1 兑换券";

    @Before
    public void setUp() {
        // Resets backend data, so the balance starts at 3300 in every test.
        AppTestSupport.startBackend();
    }

    @Test
    public void redeemLowersBalanceAndAddsBillRow() {
        // A valid token for 13800138000 goes in before any screen is built.
        logIn("13800138000");
        MyIntegralActivity my = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView balance = my.findViewById(R.id.tv);
        // Waiting for the starting balance means the screen's first request has returned.
        AppTestSupport.waitFor(() -> "3300".equals(balance.getText().toString()));
        // Counting first keeps the check relative: the redemption must add exactly one row with
        // this remark.
        int rowsBefore = rows(my, REMARK);

        my.findViewById(R.id.tv_dui).performClick();
        IntegralActivity goods = Robolectric.buildActivity(IntegralActivity.class, next(my)).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Waits for the goods to be laid out; row 0 is the goods redeemed.
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // openCashier waits for the detail, taps "立即兑换" and builds the cashier from its intent.
        CashierInActivity cashier = openCashier(next(goods));

        // 123456 is the account's pay password; the wrong-password test uses 654321.
        pay(cashier, "123456");
        AppTestSupport.waitFor(() -> cashier.isFinishing());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // A successful redemption opens the order detail.
        assertEquals(OrderDetailActivity.class.getName(), next(cashier).getComponent().getClassName());
        // The "bill" event reloads the open points screens.
        AppTestSupport.waitFor(() -> "2500".equals(balance.getText().toString()));
        AppTestSupport.waitFor(() -> rows(my, REMARK) == rowsBefore + 1);
        TextView goodsBalance = goods.findViewById(R.id.tv);
        // The goods list's own balance updates too, since the event reaches every open points
        // screen.
        AppTestSupport.waitFor(() -> "2500".equals(goodsBalance.getText().toString()));
    }

    @Test
    public void wrongPayPasswordShowsServerTipAndChangesNothing() {
        logIn("13800138000");
        // Goods 201 is opened directly, skipping the balance and goods list screens.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), InProductActivity.class).putExtra("id", 201);
        CashierInActivity cashier = openCashier(detail);

        Dialog dialog = pay(cashier, "654321");
        AppTestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The password dialog closes after the refused payment.
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(cashier).getNextStartedActivity());
        MyIntegralActivity my = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // Waiting for bill rows means the fresh screen has loaded before the balance is read.
        AppTestSupport.waitFor(() -> rows(my, null) > 0);
        // Still 3300: the refused payment spent nothing.
        assertEquals("3300", ((TextView) my.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void payWithoutAddressAsksForOneAndOpensNoDialog() {
        // Account 13800138002 has no delivery address.
        logIn("13800138002");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), InProductActivity.class).putExtra("id", 201);
        CashierInActivity cashier = openCashier(detail);
        // The no-address hint shows once the cashier's address request has returned.
        AppTestSupport.waitFor(() -> cashier.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE);

        cashier.findViewById(R.id.tv_pay).performClick();
        // The check is synchronous, so the toast is asserted at once and the pay dialog is never
        // created.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pointsBillLoadsARangeAfterAFailedOne() {
        logIn("13800138000");
        IntegralBillActivity bill = Robolectric.buildActivity(IntegralBillActivity.class).setup().get();
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        // Lets the first load finish, so the failing range is the only request in flight.
        AppTestSupport.settle();
        // A range that fails on an expired session doesn't block the next one.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        // The range is picked on the dialog's wheels and confirmed while the token is broken.
        AppTestSupport.pickRange(bill.findViewById(R.id.bt), "2026-11-01", "2026-12-11");
        AppTestSupport.waitFor(() -> "登录超时，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // logIn restores a valid token before the same range is asked for again.
        logIn("13800138000");
        AppTestSupport.pickRange(bill.findViewById(R.id.bt), "2026-11-01", "2026-12-11");
        // Item 19 present means at least 20 rows were loaded for the range.
        AppTestSupport.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getItem(19) != null);
    }

    private static void logIn(String mobile) {
        // SPUtils stores the token the app's requests use.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
    }

    private static Intent next(Activity activity) {
        // Robolectric records started intents; the caller builds the next screen from this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the goods detail from its intent, waits for it and taps "立即兑换". */
    private static CashierInActivity openCashier(Intent detailIntent) {
        InProductActivity detail = Robolectric.buildActivity(InProductActivity.class, detailIntent).setup().get();
        TextView name = detail.findViewById(R.id.tv);
        // The goods name fills in when the detail request returns; "立即兑换" is tapped only after
        // that.
        AppTestSupport.waitFor(() -> name.getText().length() > 0);
        detail.findViewById(R.id.tv_buy_now).performClick();
        CashierInActivity cashier = Robolectric.buildActivity(CashierInActivity.class, next(detail)).setup().get();
        // Lets the cashier's address and goods requests finish before callers inspect or pay.
        AppTestSupport.settle();
        return cashier;
    }

    /** Taps pay and types the six digits into the password dialog. */
    private static Dialog pay(CashierInActivity cashier, String password) {
        cashier.findViewById(R.id.tv_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be open; the no-address case shows no dialog.
        assertTrue(dialog.isShowing());
        PassWordLayout box = dialog.findViewById(R.id.passLayout);
        for (char c : password.toCharArray()) {
            // Maps each digit to its key code: for '5', KEYCODE_0 (7) + 5 = 12, which is
            // KEYCODE_5; only ACTION_DOWN events are sent.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
        return dialog;
    }

    /** The bill rows on "我的积分" with this remark (all rows for null). */
    private static int rows(MyIntegralActivity my, String remark) {
        // Reads the bill rows from the adapter's data, not from laid-out views.
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) my.findViewById(R.id.recyclerView)).getAdapter();
        int n = 0;
        // BaseQuickAdapter.getItem returns null past the data, which ends the count.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            // A null remark counts every row; otherwise only rows whose remark equals it.
            if (remark == null || remark.equals(((MyIntegralBean.PointListListBean) adapter.getItem(i)).getRemark())) {
                n++;
            }
        }
        return n;
    }
}
