/*
 * Tests the settle account, bank card and real-name flows by driving the screens the user opens
 * and reading codes from BackendServer. The first test goes from the "我的" tab through
 * MyInfoActivity to ChangBankActivity: it gets past the image-code dialog, enters the SMS code and
 * binds the account, then deletes a card from MyBankCardActivity with the pay password. The second
 * test runs real-name verification from the same tab, queueing each result with
 * CloudRealIdentityTrigger.setNextResultForTest. Both tests reuse WithdrawTest's helpers to log
 * in, read a screen's text and type the pay password.
 */
package com.sellafen.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.ChangBankActivity;
import com.sellafen.app.activity.MyBankCardActivity;
import com.sellafen.app.activity.MyInfoActivity;
import com.sellafen.app.activity.RealAuthActivity;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settle (Alipay) account, bank cards and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test talks to the backend that AppTestSupport starts.
        AppTestSupport.startBackend();
    }

    @Test
    public void bindsAlipayWithSmsCodeAndDeletesACardWithThePayPassword() {
        Fragment me = WithdrawTest.meTab("13800138000");
        me.getView().findViewById(R.id.tv_ll).performClick();
        // The controller is kept so the info screen can be paused and resumed after binding, which
        // makes it show the new account.
        ActivityController<MyInfoActivity> infoController = Robolectric.buildActivity(MyInfoActivity.class,
                shadowOf(me.getActivity()).getNextStartedActivity()).setup();
        MyInfoActivity info = infoController.get();
        info.findViewById(R.id.tv_chang).performClick();
        ChangBankActivity bind = Robolectric.buildActivity(ChangBankActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ViewPager pages = bind.findViewById(R.id.viewPager);
        bind.findViewById(R.id.tv_next).performClick();
        // With an empty account the pager refuses to move, and a toast asks for the Alipay
        // account.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getCurrentItem());
        ((EditText) bind.findViewById(R.id.ed)).setText("new@alipay.example");
        bind.findViewById(R.id.tv_next).performClick();
        assertEquals(1, pages.getCurrentItem());

        // Asking for an SMS code first opens the image-code dialog; settle() lets it appear before
        // it is read.
        bind.findViewById(R.id.count).performClick();
        AppTestSupport.settle();
        Dialog captcha = ShadowDialog.getLatestDialog();
        // A wrong image code gets the server's tip and no SMS; the dialog shows a new image.
        String first = BackendServer.lastCaptchaCode();
        ((EditText) captcha.findViewById(R.id.ed_tu)).setText("abcd");
        captcha.findViewById(R.id.tv_next_dialog).performClick();
        // first is read before the wrong code is sent, so a changed value shows the server made a
        // new image; waiting on it keeps the toast check behind the server's reply.
        AppTestSupport.waitFor(() -> !first.equals(BackendServer.lastCaptchaCode()));
        AppTestSupport.settle();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // A null last SMS code shows that the wrong image code did not send an SMS.
        assertNull(BackendServer.lastSmsCode());
        ((EditText) captcha.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        captcha.findViewById(R.id.tv_next_dialog).performClick();
        // The right image code closes the dialog, and BackendServer then holds the SMS code.
        AppTestSupport.waitFor(() -> !captcha.isShowing());
        ((EditText) bind.findViewById(R.id.ed_code)).setText("000000".equals(BackendServer.lastSmsCode()) ? "111111" : "000000");
        bind.findViewById(R.id.tv_bind).performClick();
        AppTestSupport.settle();
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong SMS code leaves the bind screen open.
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.ed_code)).setText(BackendServer.lastSmsCode());
        bind.findViewById(R.id.tv_bind).performClick();
        AppTestSupport.waitFor(bind::isFinishing);
        assertEquals("结算账户绑定成功", ShadowToast.getTextOfLatestToast());
        infoController.pause().resume();
        assertTrue(WithdrawTest.screen(info).contains("new@alipay.example"));

        assertTrue(AppTestSupport.texts(info.findViewById(R.id.rl_cardList)).contains("我的银行卡"));
        info.findViewById(R.id.rl_cardList).performClick();
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AppTestSupport.settle();
        assertTrue(WithdrawTest.screen(cards).contains("6225880123456789"));
        // The first row's delete is tapped through the list's touch handling, which opens the
        // pay-password dialog.
        tapDelete(cards.findViewById(R.id.recyclerView), 0);
        Dialog password = ShadowDialog.getLatestDialog();
        WithdrawTest.typePayPassword(password, "654321");
        AppTestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong pay password keeps the dialog open; the test closes it and taps delete again for
        // a new dialog.
        assertTrue(password.isShowing());
        password.findViewById(R.id.iv_close).performClick();
        tapDelete(cards.findViewById(R.id.recyclerView), 0);
        WithdrawTest.typePayPassword(ShadowDialog.getLatestDialog(), "123456");
        AppTestSupport.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.settle();
        // The card in the first row is gone and the other card is still listed.
        assertFalse(WithdrawTest.screen(cards).contains("6225880123456789"));
        assertTrue(WithdrawTest.screen(cards).contains("6222020200112233445"));
    }

    @Test
    public void realNameVerificationFromTheMeTab() {
        // This mobile is an unverified user with no withdraw password set.
        Fragment me = WithdrawTest.meTab("13800138002");
        View view = me.getView();
        assertTrue(AppTestSupport.texts(view).contains("未实名认证"));
        // Withdrawing without a withdraw password only shows a toast.
        view.findViewById(R.id.tv_tixian).performClick();
        assertEquals("请先去设置提现密码", ShadowToast.getTextOfLatestToast());

        // The identity stand-in answers "not verified" (cancelled): only a tip, nothing reported.
        view.findViewById(R.id.rl4).performClick();
        AppTestSupport.settle();
        assertEquals("认证被取消了", ShadowToast.getTextOfLatestToast());

        // "我的信息" of an unverified user asks through MainActivity's dialog; a pass stores isReal.
        view.findViewById(R.id.tv_ll).performClick();
        // takeResult hands a queued result to one start() and then clears it, so AUDIT_PASS is
        // queued again before each verification.
        CloudRealIdentityTrigger.setNextResultForTest(ALRealIdentityResult.AUDIT_PASS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        // The dialog's pass is seen only through the "isReal" flag stored in SPUtils.
        AppTestSupport.waitFor(() -> (Boolean) SPUtils.get(me.getContext(), "isReal", false));
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

        // The tab's own path reports the ticket and reloads: now verified, rl4 shows the status.
        CloudRealIdentityTrigger.setNextResultForTest(ALRealIdentityResult.AUDIT_PASS);
        view.findViewById(R.id.rl4).performClick();
        // The first rl4 tap verifies; the wait lasts until the reloaded tab no longer shows
        // "未实名认证".
        AppTestSupport.waitFor(() -> !AppTestSupport.texts(view).contains("未实名认证"));
        // Once verified, rl4 opens RealAuthActivity instead of starting verification.
        view.findViewById(R.id.rl4).performClick();
        Intent open = shadowOf(me.getActivity()).getNextStartedActivity();
        RealAuthActivity auth = Robolectric.buildActivity(RealAuthActivity.class, open).setup().get();
        // The verified user's name must appear on the auth screen; the whole screen text is the
        // failure message.
        assertTrue(WithdrawTest.screen(auth), WithdrawTest.screen(auth).contains("刘洋"));
    }

    /** Taps the row's "删除" the way a finger does: the list's touch listener reports it. */
    private static void tapDelete(RecyclerView list, int row) {
        View delete = list.getChildAt(row).findViewById(R.id.tv2);
        int[] at = new int[2];
        int[] origin = new int[2];
        delete.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Converts the button's window position into the list's coordinates and aims at its
        // centre: a button at x 900 in a list at x 0 with width 120 gets x 960.
        float x = at[0] - origin[0] + delete.getWidth() / 2f;
        float y = at[1] - origin[1] + delete.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up go to the RecyclerView at the same point, 10 ms apart, so its touch listener
        // sees a tap rather than the button getting a click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.settle();
    }
}
