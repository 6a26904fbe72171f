/*
 * Exercises cycle-gift redemption for one seeded account. The path runs from the goods grid to the
 * detail's quantity wheel, the cashier's pay-password dialog, and then the records screen with its
 * channel filter. Each screen is built from the intent the previous one started, read from its
 * shadow. The password is typed as digit key events into PassWordLayout. The records page is
 * checked through its adapter's beans, not through laid-out views, and at the end it must leave
 * the default EventBus once its activity is destroyed.
 */
package com.sellafen.app.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.CirCashierActivity;
import com.sellafen.app.activity.CirDetailActivity;
import com.sellafen.app.activity.CirRecordActivity;
import com.sellafen.app.activity.CirculateActivity;
import com.sellafen.app.activity.OrderDetailActivity;
import com.sellafen.app.bean.CycleListbean;
import com.sellafen.app.doubledatepicker.TimeUtil;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.PassWordLayout;
import com.sellafen.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Cycle gifts: picking a quantity on the detail, redeeming it with the RSA-encrypted pay password
 * and finding it among the redeemed records. Goods 301 comes in lots of 2 units, 7 still free.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleRedeemTest {
    /**
     * The same name appears in the grid and in the record rows, where it is matched as the first
     * part of the row string.
     */
    private static final String GOODS = "电签POS S1 周期赠送";

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
    }

    @Test
    public void redeemPickedOptionAndFindItInRecords() {
        CirculateActivity grid = Robolectric.buildActivity(CirculateActivity.class).setup().get();
        RecyclerView goods = grid.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> goods.getChildCount() > 0);
        assertTrue(AppTestSupport.texts(goods.getChildAt(0)).containsAll(java.util.Arrays.asList(GOODS, "10", "1", "7")));
        goods.getChildAt(0).performClick();
        CirDetailActivity detail = openDetail(next(grid));

        // The picker options map to lots of 2: option n gives (n + 1) × 2 units, so option 1 gives
        // 4 units, option 3 gives 8, and the default option 0 gives 2.
        pick(detail, 1);
        assertEquals("4台", text(detail, R.id.tv4));
        detail.findViewById(R.id.tv_dui).performClick();
        CirCashierActivity cashier = Robolectric.buildActivity(CirCashierActivity.class, next(detail)).setup().get();
        AppTestSupport.waitFor(() -> cashier.findViewById(R.id.rl_address).getVisibility() == View.VISIBLE);
        assertEquals("4台", text(cashier, R.id.tv_number));
        // The lot count shows 2, since 4 units at 2 per lot make two lots.
        assertEquals("×2", text(cashier, R.id.custom_cart));

        // The seeded account's correct pay password, so the redemption succeeds.
        pay(cashier, "123456");
        AppTestSupport.waitFor(cashier::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // On success the cashier starts the order detail and finishes itself.
        assertEquals(OrderDetailActivity.class.getName(), next(cashier).getComponent().getClassName());

        grid.findViewById(R.id.tv_right_base_activity).performClick();
        ActivityController<CirRecordActivity> records = Robolectric.buildActivity(CirRecordActivity.class, next(grid)).setup();
        // Page "0" is found by its "type" argument among the fragments the records screen has
        // added.
        Fragment redeemed = page(records.get(), "0");
        String today = TimeUtil.getCurData();
        // Rows carry only the date of addTime, so the new record is matched against today's date
        // from TimeUtil.
        AppTestSupport.waitFor(() -> recordRows(redeemed).contains(GOODS + " " + today + " 4"));

        // The channel filter reloads the pages with the chosen channel only.
        AppTestSupport.settle();
        records.get().findViewById(R.id.tv_right_base_activity).performClick();
        RecyclerView channels = findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AppTestSupport.waitFor(() -> channels.getChildCount() > 2);
        // Picks the third channel. Its name becomes the title action's text, and the pages reload
        // with it.
        channels.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> "蓝牙MPOS".equals(text(records.get(), R.id.tv_right_base_activity)));
        // The earlier redemption belongs to another channel, so its row must disappear. Every
        // remaining row must start with the chosen name.
        AppTestSupport.waitFor(() -> !recordRows(redeemed).contains(GOODS + " " + today + " 4"));
        for (String row : recordRows(redeemed)) {
            assertTrue(row, row.startsWith("蓝牙MPOS"));
        }

        // Closed, its pages stop listening for the filter.
        records.pause().stop().destroy();
        // Destroying the activity must remove the page fragment from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(redeemed));
    }

    @Test
    public void pickOverExchangeableAmountIsRefused() {
        CirDetailActivity detail = openDetail(new Intent(RuntimeEnvironment.getApplication(), CirDetailActivity.class)
                .putExtra("id", 301));
        // Option 3 gives 8 units, above the 7 still free. The detail refuses with a toast and
        // starts nothing.
        pick(detail, 3);
        assertEquals("8台", text(detail, R.id.tv4));
        detail.findViewById(R.id.tv_dui).performClick();
        assertEquals("您提交的数量超过可兑换数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void wrongPayPasswordShowsServerTipAndRedeemsNothing() {
        CirDetailActivity detail = openDetail(new Intent(RuntimeEnvironment.getApplication(), CirDetailActivity.class)
                .putExtra("id", 301));
        // Without a pick, the default of 2 units is redeemed.
        detail.findViewById(R.id.tv_dui).performClick();
        CirCashierActivity cashier = Robolectric.buildActivity(CirCashierActivity.class, next(detail)).setup().get();
        AppTestSupport.waitFor(() -> cashier.findViewById(R.id.rl_address).getVisibility() == View.VISIBLE);

        // Not the account's pay password. The backend's message is shown as a toast and the
        // cashier stays open.
        pay(cashier, "654321");
        AppTestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
        CirDetailActivity again = openDetail(new Intent(RuntimeEnvironment.getApplication(), CirDetailActivity.class)
                .putExtra("id", 301));
        // tv3 still shows 7 on a fresh detail, so nothing was taken from the free count.
        assertEquals("7", text(again, R.id.tv3));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CirDetailActivity openDetail(Intent intent) {
        CirDetailActivity detail = Robolectric.buildActivity(CirDetailActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> text(detail, R.id.tv4).length() > 0);
        // Every fresh detail starts at the default option of 2 units, one lot.
        assertEquals("2台", text(detail, R.id.tv4));
        return detail;
    }

    /** Opens the quantity picker, turns its wheel to the option and confirms. */
    private static void pick(CirDetailActivity detail, int option) {
        detail.findViewById(R.id.ll).performClick();
        // The wheel is searched for by type anywhere in the activity's window, not by id.
        View picker = detail.getWindow().getDecorView();
        findPicker(picker).setValue(option);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    private static void pay(CirCashierActivity cashier, String password) {
        cashier.findViewById(R.id.tv_dui).performClick();
        PassWordLayout box = ShadowDialog.getLatestDialog().findViewById(R.id.passLayout);
        for (char c : password.toCharArray()) {
            // KEYCODE_0 plus the digit gives that digit's key, so '5' gives KEYCODE_0 + 5, which
            // is KEYCODE_5. Only the characters '0' to '9' map correctly.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    private static Fragment page(CirRecordActivity records, String type) {
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("type"))) {
                return page;
            }
        }
        // Null when no added fragment has this type.
        return null;
    }

    /** The page's rows as "name addTime units", the date part of addTime only. */
    private static java.util.List<String> recordRows(Fragment page) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) findRecycler(page.getView()).getAdapter();
        java.util.List<String> rows = new java.util.ArrayList<>();
        // Reads items until getItem gives null past the last one, so every loaded item counts,
        // whether laid out or not.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            CycleListbean.ExchangeListBean row = (CycleListbean.ExchangeListBean) adapter.getItem(i);
            // An addTime shorter than 10 characters would throw here.
            rows.add(row.getGoodsName() + " " + row.getAddTime().substring(0, 10) + " " + row.getExchangeTotalNum());
        }
        return rows;
    }

    private static NumberPicker findPicker(View view) {
        return (NumberPicker) find(view, NumberPicker.class);
    }

    private static RecyclerView findRecycler(View view) {
        return (RecyclerView) find(view, RecyclerView.class);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match of the
     * type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
