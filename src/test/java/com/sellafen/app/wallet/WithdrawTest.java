/*
 * Tests withdrawing from the "我的" tab against the backend: the fee preview, checks on the amount,
 * the pay-password dialog, the detail screen and the month's records. The static helpers meTab,
 * typePayPassword and screen are also used by AccountsTest. meTab stores a token, opens
 * MainActivity on the "tag5" tab and returns its fragment once data has loaded. A withdrawal opens
 * TixianActivity, takes the pay password through the dialog and then opens TixianDetailActivity,
 * and a new TixianActivity shows the lower balance. The records screen lists the withdrawal and
 * reloads for the month chosen in its picker.
 */
package com.sellafen.app.wallet;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.CommonWebActivity;
import com.sellafen.app.activity.TixianActivity;
import com.sellafen.app.activity.TixianDetailActivity;
import com.sellafen.app.activity.TixianRecordActivity;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.FragmentTabHost;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Withdrawing from the "我的" tab: amount checks, pay password, detail and the month's records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test talks to the backend that AppTestSupport starts.
        AppTestSupport.startBackend();
    }

    /** Logs the mobile in through the stored token and opens the "我的" tab once its data is in. */
    static Fragment meTab(String mobile) {
        // The token is stored before MainActivity is built, so the activity starts logged in as
        // this mobile.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTabByTag("tag5");
        AppTestSupport.settle();
        // The fragment is looked up by the same tag the tab host was switched to.
        return main.getSupportFragmentManager().findFragmentByTag("tag5");
    }

    static void typePayPassword(Dialog dialog, String digits) {
        PassWordLayout layout = dialog.getWindow().findViewById(R.id.passLayout);
        for (char c : digits.toCharArray()) {
            // Each digit is sent as its key code by offset from KEYCODE_0, so '6' becomes
            // KEYCODE_6; only ACTION_DOWN events are sent, and only the digits '0' to '9' map to
            // digit keys.
            layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    static String screen(Activity activity) {
        // Joins every text on the window into one string, usable both for contains checks and as a
        // failure message.
        return AppTestSupport.texts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void withdrawsAndSeesTheRecordAndItsDetail() {
        Fragment me = meTab("13800138000");
        me.getView().findViewById(R.id.tv_tixian).performClick();
        Intent open = shadowOf(me.getActivity()).getNextStartedActivity();
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class, open).setup().get();
        AppTestSupport.settle();
        assertTrue(screen(tixian), screen(tixian).contains("10560.50元"));
        assertTrue(screen(tixian).contains("zhangwei@alipay.example"));

        // "." alone doesn't parse: the fee shows as for empty text
        ((EditText) tixian.findViewById(R.id.ed)).setText(".");
        // The empty-text case shows a fee of "0元".
        assertEquals("0元", ((TextView) tixian.findViewById(R.id.tv_fuwu)).getText().toString());
        ((EditText) tixian.findViewById(R.id.ed)).setText("100");
        // fee preview: round(100 x 0.006, 2) + 3.00
        assertEquals("3.6元", ((TextView) tixian.findViewById(R.id.tv_fuwu)).getText().toString());
        tixian.findViewById(R.id.tv_tixian).performClick();
        typePayPassword(ShadowDialog.getLatestDialog(), "123456");
        AppTestSupport.waitFor(tixian::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        TixianDetailActivity detail = Robolectric.buildActivity(TixianDetailActivity.class,
                shadowOf(tixian).getNextStartedActivity()).setup().get();
        // The detail shows the amount and the 3.6 fee with two decimals.
        assertTrue(screen(detail), screen(detail).contains("￥100.00"));
        assertTrue(screen(detail).contains("￥3.60"));

        TixianActivity again = Robolectric.buildActivity(TixianActivity.class).setup().get();
        AppTestSupport.settle();
        // The reloaded balance is 10560.50 − 100 = 10460.50, so the 3.60 fee is not taken from the
        // shown balance.
        assertTrue(screen(again), screen(again).contains("10460.50元"));

        again.findViewById(R.id.tv_right_base_activity).performClick();
        TixianRecordActivity records = Robolectric.buildActivity(TixianRecordActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        AppTestSupport.settle();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        View first = list.getChildAt(0);
        List<String> row = texts(first);
        // Entries 0, 1 and 3 of the row's texts are the title, amount and status; entry 2 is
        // skipped.
        assertEquals("提现至支付宝 100.0 审核中", row.get(0) + " " + row.get(1) + " " + row.get(3));
        first.performClick();
        // The detail is started only after a wait, and peek leaves the intent in place for
        // getNextStartedActivity to take.
        AppTestSupport.waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        TixianDetailActivity recordDetail = Robolectric.buildActivity(TixianDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertTrue(screen(recordDetail), screen(recordDetail).contains("400-800-1234"));
        assertTrue(screen(recordDetail).contains("￥100.00"));

        // The month picker reloads from page 1 and replaces the rows.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        records.findViewById(R.id.tv_date).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        // The picker is laid over the activity's content, so its wheels and confirm button are
        // searched for in the decor view.
        View confirm = collect(records.getWindow().getDecorView(), wheels);
        pick(wheels.get(0), last.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added: a MONTH of 2 is picked as 3 and shown as
        // "03".
        pick(wheels.get(1), last.get(Calendar.MONTH) + 1);
        confirm.performClick();
        AppTestSupport.settle();
        String month = String.format("%d年%02d月提现", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        assertEquals(month, ((TextView) records.findViewById(R.id.tv)).getText().toString());
        // In a list's text form entries are separated by ", ", so "100.0," matches this month's
        // amount entry; its absence shows the rows were replaced.
        assertFalse(screen(records).contains("100.0,"));
    }

    @Test
    public void badAmountsShowTheTipAndSendNothing() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        AppTestSupport.settle();
        // The cases are empty, zero, three decimals, a lone ".", and one cent over the loaded
        // balance of 10560.50.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "提现金额不能为0"}, {"1.234", "金额格式不对"}, {".", "金额格式不对"},
                {"10560.51", "提现金额大于余额"}};
        for (String[] c : cases) {
            ((EditText) tixian.findViewById(R.id.ed)).setText(c[0]);
            // Clearing toasts before each click keeps a toast left from an earlier case from
            // passing this one.
            ShadowToast.reset();
            tixian.findViewById(R.id.tv_tixian).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // No case got as far as the pay-password dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void amountWithoutALoadedBalanceSendsNothing() {
        // Not signed in, so the balance never arrives.
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        AppTestSupport.settle();
        ((EditText) tixian.findViewById(R.id.ed)).setText("100");
        // With no balance loaded, 100 previews a fee of "0元", not the 3.6元 shown once the balance
        // has loaded.
        assertEquals("0元", ((TextView) tixian.findViewById(R.id.tv_fuwu)).getText().toString());
        tixian.findViewById(R.id.tv_tixian).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(tixian.isFinishing());
    }

    @Test
    public void thirdWrongPayPasswordOpensTheLockedPage() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        AppTestSupport.settle();
        ((EditText) tixian.findViewById(R.id.ed)).setText("100");
        for (int i = 0; i < 2; i++) {
            tixian.findViewById(R.id.tv_tixian).performClick();
            Dialog password = ShadowDialog.getLatestDialog();
            // Toasts are cleared before typing, so the second try waits for its own "支付密码错误" toast
            // rather than the first one's.
            ShadowToast.reset();
            typePayPassword(password, "654321");
            AppTestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
            password.findViewById(R.id.iv_close).performClick();
        }
        // Two wrong tries start nothing; getNextStartedActivity also uses up any intent it
        // returns.
        assertNull(shadowOf(tixian).getNextStartedActivity());

        tixian.findViewById(R.id.tv_tixian).performClick();
        typePayPassword(ShadowDialog.getLatestDialog(), "654321");
        // The third wrong password in a row opens CommonWebActivity with a url extra instead of
        // only showing a toast.
        AppTestSupport.waitFor(() -> shadowOf(tixian).peekNextStartedActivity() != null);
        Intent web = shadowOf(tixian).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example/pay-password-locked", web.getStringExtra("url"));
    }

    private static List<String> texts(View view) {
        return AppTestSupport.texts(view);
    }

    /** Collects the picker's wheels and returns its confirm button. */
    private static View collect(View view, List<NumberPicker> wheels) {
        // A NumberPicker is collected but not walked into, so its inner views are not searched for
        // the confirm button.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
            return null;
        }
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = collect(((ViewGroup) view).getChildAt(i), wheels);
                // Every child is still walked so all wheels get collected, but the first "确定"
                // found in tree order is kept.
                found = found != null ? found : v;
            }
        }
        return found;
    }

    private static void pick(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not call the value-change listener, so the test calls it
        // through the shadow with the old and new values.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
