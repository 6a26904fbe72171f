package com.sellafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.AboutUsActivity;
import com.sellafen.app.activity.EditPsdActivity;
import com.sellafen.app.activity.ForgetPayPsdActivity;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.PayPsdActivity;
import com.sellafen.app.activity.SettingActivity;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.CustomViewPager;
import com.sellafen.app.widget.FragmentTabHost;
import com.sellafen.app.widget.PassWordLayout;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Keeping the account secure from the 我的 tab: settings, log out, login and pay passwords, about us. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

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
    public void logOutClearsTheToken() {
        assertTrue(logIn("123456"));
        MainActivity main = meTab();
        SettingActivity settings = open(main, R.id.rl3, SettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        assertEquals("", SPUtils.get(settings, "token", ""));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.findViewById(R.id.myTextView).isClickable());

        // Opened again, the app no longer gets the account's data.
        List<String> shown = AppTestSupport.texts(meTab().getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("张伟"));
    }

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        SettingActivity settings = open(meTab(), R.id.rl3, SettingActivity.class);
        EditPsdActivity edit = open(settings, R.id.rl2, EditPsdActivity.class);
        type(edit, R.id.ed, "111111");
        type(edit, R.id.ed1, "abc789");
        type(edit, R.id.ed2, "abc789");
        edit.findViewById(R.id.tv_comfirm).performClick();
        AppTestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        type(edit, R.id.ed, "123456");
        edit.findViewById(R.id.tv_comfirm).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(logIn("123456"));
        assertTrue(logIn("abc789"));
    }

    @Test
    public void changedPayPasswordIsTheOneTheNextCheckAccepts() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        SettingActivity settings = open(meTab(), R.id.rl3, SettingActivity.class);
        PayPsdActivity pay = open(settings, R.id.rl3, PayPsdActivity.class);
        CustomViewPager pager = pay.findViewById(R.id.vp);

        enter(pay, "请输入原支付密码", "111111");
        AppTestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("", box(pay, "请输入原支付密码").getPassString());
        enter(pay, "请输入原支付密码", "123456");
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 1);

        enter(pay, "请设置新的支付密码", "654321");
        enter(pay, "请再次输入支付密码", "654320");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getCurrentItem());
        enter(pay, "请设置新的支付密码", "654321");
        enter(pay, "请再次输入支付密码", "654321");
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        assertTrue(checks("654321"));
        assertFalse(checks("123456"));
    }

    @Test
    public void forgottenPayPasswordIsResetThroughIdentityAndSms() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        PayPsdActivity pay = open(open(meTab(), R.id.rl3, SettingActivity.class), R.id.rl3, PayPsdActivity.class);
        pay.findViewById(R.id.tv_forget).performClick();
        Intent forgetIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        ForgetPayPsdActivity forget = start(ForgetPayPsdActivity.class, forgetIntent);
        CustomViewPager pager = forget.findViewById(R.id.vp);

        forget.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed, "张伟");
        type(forget, R.id.ed1, "110101199003070000");
        forget.findViewById(R.id.tv_next).performClick();
        AppTestSupport.waitFor(() -> "姓名与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());
        type(forget, R.id.ed1, "110101199003071234");
        forget.findViewById(R.id.tv_next).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 1);

        forget.findViewById(R.id.count).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ed_tu) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        dialog.findViewById(R.id.tv_next_dialog).performClick();
        AppTestSupport.waitFor(() -> !dialog.isShowing());
        ((EditText) pageOf(forget.findViewById(R.id.count)).findViewById(R.id.ed1)).setText(BackendServer.lastSmsCode());
        forget.findViewById(R.id.tv_next2).performClick();
        AppTestSupport.waitFor(forget::isFinishing);
        assertEquals(3, shadowOf(forget).getResultCode());

        shadowOf(pay).receiveResult(forgetIntent, 3, shadowOf(forget).getResultIntent());
        assertEquals(1, ((CustomViewPager) pay.findViewById(R.id.vp)).getCurrentItem());
        enter(pay, "请设置新的支付密码", "246810");
        enter(pay, "请再次输入支付密码", "246810");
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(checks("246810"));
    }

    @Test
    public void aboutUsShowsVersionAndItsTwoPages() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        AboutUsActivity about = open(meTab(), R.id.rl2, AboutUsActivity.class);
        List<String> shown = AppTestSupport.texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("版本号：1.0.5") && shown.contains("© 2026 合伙人平台 版权所有"));
        assertEquals("隐私政策", opened(about, R.id.tv1));
        assertEquals("用户注册协议", opened(about, R.id.tv2));
    }

    /** The app opened on its 我的 tab, its profile loaded. */
    private static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, null);
        ((FragmentTabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTabByTag("tag5");
        AppTestSupport.settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start opened on its own
        }
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Logs in on the login screen; true when it gets through. */
    private static boolean logIn(String password) {
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.ed_psd, password);
        ((EditText) pageOf(login.findViewById(R.id.ed_psd)).findViewById(R.id.ed_name)).setText("13800138000");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    /** Whether a fresh pay password screen accepts this one as the old pay password. */
    private static boolean checks(String digits) {
        ShadowToast.reset();
        Intent intent = new Intent().putExtra("isHavePwd", true);
        PayPsdActivity pay = start(PayPsdActivity.class, intent);
        CustomViewPager pager = pay.findViewById(R.id.vp);
        enter(pay, "请输入原支付密码", digits);
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 1 || ShadowToast.getTextOfLatestToast() != null);
        return pager.getCurrentItem() == 1;
    }

    /** The six-digit box on the pay password page with this prompt. */
    private static PassWordLayout box(PayPsdActivity pay, String prompt) {
        ViewGroup pager = pay.findViewById(R.id.vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (AppTestSupport.texts(page).contains(prompt)) {
                return page.findViewById(R.id.passLayout);
            }
        }
        throw new AssertionError("no page " + prompt);
    }

    private static void enter(PayPsdActivity pay, String prompt, String digits) {
        box(pay, prompt).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        AppTestSupport.settle();
    }

    private static String opened(Activity from, int id) {
        from.findViewById(id).performClick();
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return ((XuZhiBean) shadowOf(from).getNextStartedActivity().getSerializableExtra("data")).getTitle();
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
}
