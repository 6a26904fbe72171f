/*
 * Drives the account screens through Robolectric against the test backend. Each test checks the UI
 * reaction, such as toasts, pager pages and finishing activities. It also checks the backend's
 * effect, usually by logging in or checking a pay password again afterwards. setUp resets the
 * backend, and tearDown destroys every activity that start registered. Replies arrive on
 * background threads, so steps that wait on a request use waitFor or settle before asserting.
 * pageOf scopes lookups to one pager page because pages reuse view ids.
 */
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
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in and keeping the account secure: login, settings, log out, login and pay passwords, about us. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The account used throughout; its starting login and pay passwords, as the tests below show,
     * are both 123456.
     */
    private static final String MOBILE = "13800138000";
    /**
     * Prompts that tell the pay-password pages apart; box finds a page by these texts because
     * every page uses the passLayout id.
     */
    private static final String OLD_PAY = "请输入原支付密码";
    private static final String NEW_PAY = "请设置新的支付密码";
    private static final String AGAIN_PAY = "请再次输入支付密码";

    /** Activities started here; destroyed after each test so none stays on the EventBus. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Destroyed newest first, so a screen opened from another goes before the one that opened
        // it.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).destroy();
        }
        STARTED.clear();
    }

    @Test
    public void wrongPasswordStaysThenRightOneLandsOnMain() {
        // The main screen's cover view is clickable while logged out; its click starts
        // LoginActivity, which is built here from that very intent.
        MainActivity main = start(MainActivity.class, null);
        AppTestSupport.settle();
        View cover = main.findViewById(R.id.myTextView);
        assertTrue(cover.isClickable());
        cover.performClick();
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        // Login draws its own header, so the base title bar is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.toolbar_base_activity).getVisibility());

        // A wrong password leaves the login screen open, still on pager page 0.
        submit(login, MOBILE, "654321", true);
        AppTestSupport.waitFor(() -> "账号或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(0, ((CustomViewPager) login.findViewById(R.id.viewPager)).getCurrentItem());

        submit(login, MOBILE, "123456", true);
        // Success finishes login, stores a token, makes the already-open main screen's cover
        // unclickable, and starts a new main screen that is logged in too.
        AppTestSupport.waitFor(login::isFinishing);
        assertFalse(((String) SPUtils.get(login, "token", "")).isEmpty());
        assertFalse(cover.isClickable());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(start(MainActivity.class, next).findViewById(R.id.myTextView).isClickable());
    }

    @Test
    public void loginInputRulesShowTipsAndSendNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        // Each case breaks one rule: an empty mobile, a ten-digit mobile, and a valid mobile with
        // the agreement unticked. agree is false only for the valid mobile. settle gives any
        // request time to run, and the token staying empty shows no login went through.
        String[][] cases = {{"", "请输入用户名"}, {"1380013800", "手机号格式不正确"}, {MOBILE, "请阅读并同意用户协议和隐私政策"}};
        for (String[] c : cases) {
            submit(login, c[0], "123456", !MOBILE.equals(c[0]));
            AppTestSupport.settle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get(login, "token", ""));

        assertEquals("用户注册协议", opened(login, R.id.TextView2));
        assertEquals("隐私政策", opened(login, R.id.tv_4));
    }

    @Test
    public void serverAsksForImageCaptchaAfterFailures() {
        LoginActivity login = start(LoginActivity.class, null);
        View row = login.findViewById(R.id.ll_yan);
        // Three wrong passwords; the toast is reset each time so the wait sees that attempt's own
        // reply.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            submit(login, MOBILE, "000000", true);
            AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        // The captcha row appears only on the next attempt, which fails with the captcha prompt
        // even though its password is right.
        assertEquals(View.GONE, row.getVisibility());
        submit(login, MOBILE, "123456", true);
        AppTestSupport.waitFor(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());

        // The code is read from the backend, since the image can't be read in the test.
        type(login, R.id.ed_tu, BackendServer.lastCaptchaCode());
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(login::isFinishing);
    }

    @Test
    public void resetThroughSmsCodeSwapsThePassword() {
        LoginActivity login = start(LoginActivity.class, null);
        CustomViewPager pager = login.findViewById(R.id.viewPager);
        // tv2 switches to the reset page, index 1; the mobile goes into that page's ed_name
        // because the login page has a view with the same id.
        login.findViewById(R.id.tv2).performClick();
        assertEquals(1, pager.getCurrentItem());
        ((EditText) pageOf(login.findViewById(R.id.tv_next)).findViewById(R.id.ed_name)).setText(MOBILE);
        login.findViewById(R.id.tv_getCode).performClick();
        // The SMS code is sent only after the image captcha dialog is answered.
        answerCaptchaDialog();
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_code, BackendServer.lastSmsCode());
        login.findViewById(R.id.tv_next).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 2);
        type(login, R.id.ed_pwd, "abc789");
        type(login, R.id.ed_pwd_repeat, "abc789");
        login.findViewById(R.id.tv_setPwd).performClick();
        // A successful reset returns the pager to the login page, index 0.
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Afterwards the old password fails and the new one logs in.
        assertFalse(logIn("123456"));
        assertTrue(logIn("abc789"));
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
        // CLEAR_TASK drops the back stack, and the main screen already open turns its cover
        // clickable again.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.findViewById(R.id.myTextView).isClickable());

        // Opened again, the app no longer gets the account's data.
        List<String> shown = AppTestSupport.texts(meTab().getWindow().getDecorView());
        // shown is passed as the message, so a failure lists every text on screen; the profile
        // name the backend serves for this account must be gone.
        assertFalse(shown.toString(), shown.contains("张伟"));
    }

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() {
        // Logs in by storing a backend-issued token, without the login screen.
        useToken(MOBILE);
        // Reaches the screen as a user would: the me tab, settings through rl3, then rl2.
        EditPsdActivity edit = open(open(meTab(), R.id.rl3, SettingActivity.class), R.id.rl2, EditPsdActivity.class);
        type(edit, R.id.ed, "111111");
        type(edit, R.id.ed1, "abc789");
        type(edit, R.id.ed2, "abc789");
        edit.findViewById(R.id.tv_comfirm).performClick();
        AppTestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password keeps the edit screen open.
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
        useToken(MOBILE);
        // With a pay password set, the pay screen starts on page 0 and asks for the old one.
        PayPsdActivity pay = open(open(meTab(), R.id.rl3, SettingActivity.class), R.id.rl3, PayPsdActivity.class);
        CustomViewPager pager = pay.findViewById(R.id.vp);
        // A wrong old password keeps page 0 and empties the box for a retry.
        enter(pay, OLD_PAY, "111111");
        AppTestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("", box(pay, OLD_PAY).getPassString());
        enter(pay, OLD_PAY, "123456");
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 1);

        enter(pay, NEW_PAY, "654321");
        // The mismatch toast is checked right after enter's settle, without waitFor, and the pager
        // stays on page 1.
        enter(pay, AGAIN_PAY, "654320");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getCurrentItem());
        setPayPassword(pay, "654321");
        assertTrue(checks("654321"));
        assertFalse(checks("123456"));
    }

    @Test
    public void forgottenPayPasswordIsResetThroughIdentityAndSms() {
        useToken(MOBILE);
        PayPsdActivity pay = open(open(meTab(), R.id.rl3, SettingActivity.class), R.id.rl3, PayPsdActivity.class);
        // Forget is started for a result; its intent is kept so the result can be delivered back
        // to pay later.
        pay.findViewById(R.id.tv_forget).performClick();
        Intent forgetIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        ForgetPayPsdActivity forget = start(ForgetPayPsdActivity.class, forgetIntent);
        CustomViewPager pager = forget.findViewById(R.id.vp);
        // Next with empty fields asks for the name first.
        forget.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed, "张伟");
        type(forget, R.id.ed1, "110101199003070000");
        forget.findViewById(R.id.tv_next).performClick();
        // An identity number that doesn't match the name fails and stays on page 0; the matching
        // number then moves on.
        AppTestSupport.waitFor(() -> "姓名与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pager.getCurrentItem());
        type(forget, R.id.ed1, "110101199003071234");
        forget.findViewById(R.id.tv_next).performClick();
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 1);

        forget.findViewById(R.id.count).performClick();
        // The count button asks for the image captcha first; the SMS code then goes into ed1 of
        // count's page, since page 0 has its own ed1.
        answerCaptchaDialog();
        ((EditText) pageOf(forget.findViewById(R.id.count)).findViewById(R.id.ed1)).setText(BackendServer.lastSmsCode());
        forget.findViewById(R.id.tv_next2).performClick();
        AppTestSupport.waitFor(forget::isFinishing);
        // ForgetPayPsdActivity finishes with result code 3.
        assertEquals(3, shadowOf(forget).getResultCode());

        // The result is handed to pay explicitly, and pay then moves to the new-password page,
        // index 1.
        shadowOf(pay).receiveResult(forgetIntent, 3, shadowOf(forget).getResultIntent());
        assertEquals(1, ((CustomViewPager) pay.findViewById(R.id.vp)).getCurrentItem());
        setPayPassword(pay, "246810");
        assertTrue(checks("246810"));
    }

    @Test
    public void firstPayPasswordIsSetWithoutAnOldOne() {
        // This account has no pay password yet: settings offers to set one, and the pay screen
        // opens straight on page 1.
        useToken("13800138001");
        SettingActivity settings = open(meTab(), R.id.rl3, SettingActivity.class);
        assertEquals("设置支付密码", ((TextView) settings.findViewById(R.id.tv)).getText().toString());
        PayPsdActivity pay = open(settings, R.id.rl3, PayPsdActivity.class);
        assertEquals(1, ((CustomViewPager) pay.findViewById(R.id.vp)).getCurrentItem());
        setPayPassword(pay, "135790");
        assertTrue(checks("135790"));
    }

    @Test
    public void aboutUsShowsVersionAndItsTwoPages() {
        useToken(MOBILE);
        AboutUsActivity about = open(meTab(), R.id.rl2, AboutUsActivity.class);
        List<String> shown = AppTestSupport.texts(about.getWindow().getDecorView());
        // shown is the message, so a failure lists what the screen showed.
        assertTrue(shown.toString(), shown.contains("版本号：1.0.5") && shown.contains("© 2026 合伙人平台 版权所有"));
        assertEquals("隐私政策", opened(about, R.id.tv1));
        assertEquals("用户注册协议", opened(about, R.id.tv2));
    }

    /**
     * Every built controller is recorded so tearDown can destroy it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * The token goes where the app reads it, the same key the logout test expects to be emptied.
     */
    private static void useToken(String mobile) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
    }

    /** The app opened on its 我的 tab, its profile loaded (or refused). */
    private static MainActivity meTab() {
        MainActivity main = start(MainActivity.class, null);
        // Reset first so a timeout toast from earlier doesn't end the wait below.
        ShadowToast.reset();
        ((FragmentTabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTabByTag("tag5");
        // Waits until the profile has filled tv_id_code or the backend has refused the token.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.tv_id_code) != null
                && ((TextView) main.findViewById(R.id.tv_id_code)).length() > 0
                || "登录超时，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the start queued, so open sees only the one its click makes.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start opened by itself
        }
        return main;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // Asserts the click started the expected screen before building it from that intent, so a
        // wrong id fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * The mobile goes into ed_name on the page holding ed_psd; the checkbox is set each time so an
     * earlier tick doesn't carry over.
     */
    private static void submit(LoginActivity login, String mobile, String password, boolean agree) {
        ((EditText) pageOf(login.findViewById(R.id.ed_psd)).findViewById(R.id.ed_name)).setText(mobile);
        type(login, R.id.ed_psd, password);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(agree);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** Logs in on a fresh login screen; true when it gets through. */
    private static boolean logIn(String password) {
        // Reset first, so the previous toast doesn't end the wait early; the wait ends on a finish
        // or on any toast.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class, null);
        submit(login, MOBILE, password, true);
        AppTestSupport.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    /** Types the image captcha into the dialog that asks for it and sends the SMS code. */
    private static void answerCaptchaDialog() {
        // Waits for a dialog that has ed_tu, since another dialog may be the latest; the helper
        // returns once the dialog closes after sending.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ed_tu) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        dialog.findViewById(R.id.tv_next_dialog).performClick();
        AppTestSupport.waitFor(() -> !dialog.isShowing());
    }

    private static void setPayPassword(PayPsdActivity pay, String digits) {
        // Both pages get the same digits; success finishes the pay screen with a toast.
        enter(pay, NEW_PAY, digits);
        enter(pay, AGAIN_PAY, digits);
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** Whether a fresh pay password screen accepts this one as the old pay password. */
    private static boolean checks(String digits) {
        ShadowToast.reset();
        // isHavePwd true makes the screen ask for the old password on page 0.
        PayPsdActivity pay = start(PayPsdActivity.class, new Intent().putExtra("isHavePwd", true));
        CustomViewPager pager = pay.findViewById(R.id.vp);
        enter(pay, OLD_PAY, digits);
        // Page 1 means accepted; a toast with no page change means refused.
        AppTestSupport.waitFor(() -> pager.getCurrentItem() == 1 || ShadowToast.getTextOfLatestToast() != null);
        return pager.getCurrentItem() == 1;
    }

    /** The six-digit box on the pay password page with this prompt. */
    private static PassWordLayout box(PayPsdActivity pay, String prompt) {
        ViewGroup pager = pay.findViewById(R.id.vp);
        // Pages are matched by their visible texts; an unmatched prompt fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppTestSupport.texts(pager.getChildAt(i)).contains(prompt)) {
                return pager.getChildAt(i).findViewById(R.id.passLayout);
            }
        }
        throw new AssertionError("no page " + prompt);
    }

    private static void enter(PayPsdActivity pay, String prompt, String digits) {
        // Commits all digits at once through the input connection, as the keyboard would; six
        // digits fire onFinished, which drives the page.
        box(pay, prompt).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        AppTestSupport.settle();
    }

    private static String opened(Activity from, int id) {
        from.findViewById(id).performClick();
        // peek waits without taking the intent, so the following get still returns it.
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return ((XuZhiBean) shadowOf(from).getNextStartedActivity().getSerializableExtra("data")).getTitle();
    }

    /** The pager page holding the view; the pages share some view ids. */
    private static View pageOf(View view) {
        // Climbs parents until reaching the pager's direct child, the page.
        while (!(view.getParent() instanceof CustomViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
