package com.sellafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.WebActivity;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CustomViewPager;
import com.sellafen.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in: the password page, its input rules, the image captcha, and the SMS password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Activities started here; destroyed after each test so none stays on the EventBus. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).destroy();
        }
        STARTED.clear();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    @Test
    public void wrongPasswordStaysThenRightOneLandsOnMain() {
        MainActivity main = start(MainActivity.class, null);
        AppTestSupport.settle();
        View cover = main.findViewById(R.id.myTextView);
        assertTrue(cover.isClickable());
        cover.performClick();
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());

        submit(login, "13800138000", "654321", true);
        AppTestSupport.waitFor(() -> "账号或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(0, ((CustomViewPager) login.findViewById(R.id.viewPager)).getCurrentItem());

        submit(login, "13800138000", "123456", true);
        AppTestSupport.waitFor(login::isFinishing);
        assertFalse(((String) SPUtils.get(login, "token", "")).isEmpty());
        assertFalse(cover.isClickable());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity landed = start(MainActivity.class, next);
        assertFalse(landed.findViewById(R.id.myTextView).isClickable());
    }

    @Test
    public void inputRulesShowTipsAndSendNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        String[][] cases = {{"", "请输入用户名"}, {"1380013800", "手机号格式不正确"}, {"13800138000", "请阅读并同意用户协议和隐私政策"}};
        for (String[] c : cases) {
            submit(login, c[0], "123456", !c[0].equals("13800138000"));
            AppTestSupport.settle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get(login, "token", ""));
        assertNull(shadowOf(login).getNextStartedActivity());

        // The agreement links open their texts.
        assertEquals("用户注册协议", openedText(login, R.id.TextView2));
        assertEquals("隐私政策", openedText(login, R.id.tv_4));
    }

    @Test
    public void serverAsksForImageCaptchaAfterFailures() {
        LoginActivity login = start(LoginActivity.class, null);
        View row = login.findViewById(R.id.ll_yan);
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            submit(login, "13800138000", "000000", true);
            AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(View.GONE, row.getVisibility());
        submit(login, "13800138000", "123456", true);
        AppTestSupport.waitFor(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_tu, BackendServer.lastCaptchaCode());
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(login::isFinishing);
    }

    @Test
    public void resetThroughSmsCodeSwapsThePassword() {
        LoginActivity login = start(LoginActivity.class, null);
        CustomViewPager pager = login.findViewById(R.id.viewPager);
        login.findViewById(R.id.tv2).performClick();
        assertEquals(1, pager.getCurrentItem());
        ((EditText) pageOf(login.findViewById(R.id.tv_next)).findViewById(R.id.ed_name)).setText("13800138000");
        login.findViewById(R.id.tv_getCode).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ed_tu) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        dialog.findViewById(R.id.tv_next_dialog).performClick();
        AppTestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_code, BackendServer.lastSmsCode());
        login.findViewById(R.id.tv_next).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 2);
        type(login, R.id.ed_pwd, "abc789");
        type(login, R.id.ed_pwd_repeat, "abc789");
        login.findViewById(R.id.tv_setPwd).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        submit(login, "13800138000", "123456", true);
        AppTestSupport.waitFor(() -> "账号或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(login, "13800138000", "abc789", true);
        AppTestSupport.waitFor(login::isFinishing);
    }

    private static void submit(LoginActivity login, String mobile, String password, boolean agree) {
        ((EditText) pageOf(login.findViewById(R.id.ed_psd)).findViewById(R.id.ed_name)).setText(mobile);
        type(login, R.id.ed_psd, password);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(agree);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** The pager page holding the view; the pages share some view ids. */
    private static View pageOf(View view) {
        while (!(view.getParent() instanceof CustomViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String openedText(LoginActivity login, int link) {
        login.findViewById(link).performClick();
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return ((XuZhiBean) intent.getSerializableExtra("data")).getTitle();
    }
}
